package com.ixtatro.shoppercore.ui.adapter;

/**
 * Told which reason (its text) the shopper picked in a reasons list.
 */
public interface OnReasonChangeListener {
    void onReasonChange(String title);
}
