/*
 * Collapses or expands a header from a view's vertical scroll offset, posting HeaderAnimation only
 * when the state changes. Receiving any HeaderAnimation from the bus, including its own, pauses
 * scroll handling for 200 ms.
 */
package com.ixtatro.shoppercore.interfaces

import android.os.Handler
import android.os.Looper
import android.view.View
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.HeaderAnimation
import com.squareup.otto.Subscribe as b_2

class NestedScrollListener : View.OnScrollChangeListener {
    private var isInProcess = false
    private var isCollapsed = false
    private var stopScrollListener = false

    /**
     * Otto subscriber method. It mutes onScrollChange right away, and the isInProcess flag keeps a
     * second event from scheduling another 200 ms reset.
     */
    @b_2
    fun animateHeader(animation: HeaderAnimation) {
        stopScrollListener = true
        if (isInProcess) return

        isInProcess = true
        Handler(Looper.getMainLooper()).postDelayed({
            stopScrollListener = false
            isInProcess = false
        }, 200)
    }

    init {
        BusProvider.getInstance().eventBus.register(this)
    }

    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (stopScrollListener) return

        // The gap between 25 and 120 holds the current state. For example, scrolling from 130 to
        // 60 keeps the header collapsed until scrollY falls to 25 or below.
        if (scrollY > 120) {
            if (!isCollapsed) {
                isCollapsed = true
                BusProvider.getInstance().eventBus.post(HeaderAnimation(true))
            }
        } else if (scrollY <= 25) {
            if (isCollapsed) {
                isCollapsed = false
                BusProvider.getInstance().eventBus.post(HeaderAnimation(false))
            }
        }
    }
}
