/*
 * Rating dialog outcomes: the dialog was cancelled or the rating changed.
 */
package com.ixtatro.shoppercore.interfaces;

public interface RatingDialogListener {
    void onCanceled();
    void onRatingChanged();
}
