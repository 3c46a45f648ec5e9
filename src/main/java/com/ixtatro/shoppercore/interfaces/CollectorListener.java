/*
 * Reports a chosen collector, typed only as Object, or a back-arrow press.
 */
package com.ixtatro.shoppercore.interfaces;

public interface CollectorListener {

    void onCollectorSelected(Object collectorModel);
    void onBackArrowClicked();
}
