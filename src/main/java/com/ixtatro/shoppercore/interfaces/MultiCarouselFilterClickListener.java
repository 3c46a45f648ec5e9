/*
 * Reports a filter click in a multi-carousel by its position.
 */
package com.ixtatro.shoppercore.interfaces;

public interface MultiCarouselFilterClickListener {
    void onFilterClicked(int position);
}
