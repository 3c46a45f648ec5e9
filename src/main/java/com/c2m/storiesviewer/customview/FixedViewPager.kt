package com.c2m.storiesviewer.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that won't throw [pointerIndex out of range].
 */
class FixedViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Check if fake dragging equals false then try to intercept the touch event,
     * ignoring any [IllegalArgumentException] thrown while doing so
     * @param ev the touch event
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While fake dragging, the pager moves itself, so touches are not intercepted. An
        // IllegalArgumentException from the base class means no interception rather than a crash.
        return if (!isFakeDragging) {
            try {
                super.onInterceptTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                false
            }
        } else {
            false
        }
    }
}
