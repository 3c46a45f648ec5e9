/*
 * Reports a chosen collector, typed as Object, along with its list position.
 */
package com.ixtatro.shoppercore.interfaces;

public interface CollectorSelectionListener {
    void onCollectorSelected(Object collectorModel, int position);
}
