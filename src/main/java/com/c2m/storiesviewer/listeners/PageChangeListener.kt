package com.c2m.storiesviewer.listeners

import androidx.viewpager2.widget.ViewPager2

/**
 * Page callback that also reports a swipe the user abandoned: a drag that settles back on the
 * page it started from calls [onPageScrollCanceled].
 */
abstract class PageChangeListener : ViewPager2.OnPageChangeCallback() {

    private var selectedPage = 0
    private var pageBeforeDrag = -1

    override fun onPageSelected(position: Int) {
        selectedPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> pageBeforeDrag = selectedPage
            ViewPager2.SCROLL_STATE_IDLE -> {
                // Only a drag (not a programmatic scroll) can be cancelled.
                if (pageBeforeDrag >= 0 && pageBeforeDrag == selectedPage) onPageScrollCanceled()
                pageBeforeDrag = -1
            }
        }
    }

    /** Called when a drag ends on the page it started from. */
    abstract fun onPageScrollCanceled()
}
