/*
 * Collapses or expands a header from RecyclerView scroll deltas by posting HeaderAnimation on the
 * event bus and calling the isCollapsed callback. After each onScrolled call the listener detaches
 * itself for 300 ms, which limits header decisions to about one per window.
 */
package com.ixtatro.shoppercore.interfaces

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.HeaderAnimation

class CustomScrollListener(
    private val isCollapsed: (Boolean) -> Unit = {}
) : RecyclerView.OnScrollListener() {

    // Removing and then re-adding this listener stops onScrolled from firing during the delay. The
    // listener is re-added on the main looper.
    private fun disableScroll(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(this)
        Handler(Looper.getMainLooper()).postDelayed({
            recyclerView.addOnScrollListener(this)
        }, 300)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        Log.d("ScrollingState", "State $newState")
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The cast throws if the RecyclerView uses a layout manager other than
        // LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val currentVisibleFirstItemPos = layoutManager.findFirstVisibleItemPosition()
        // Scrolling down past the first item collapses the header. For example, dy=1 with first
        // item 0 falls through to the expand branch, while dy=-1 at item 5 is ignored by the next
        // branch. dy=-5 at item 5, or dy=0, expands the header.
        if (dy > 0 && currentVisibleFirstItemPos > 0) {
            Log.d("Scrolling", "Collapsing: $dy, Position: $currentVisibleFirstItemPos")
            BusProvider.getInstance().eventBus.post(HeaderAnimation(true))
            isCollapsed.invoke(true)
        } else if (dy > -2 && dy != 0 && currentVisibleFirstItemPos != 0) {
            // Small upward scroll away from the top: leave the header as it is
        } else {
            Log.d("Scrolling", "Expanding: $dy, Position: $currentVisibleFirstItemPos")
            BusProvider.getInstance().eventBus.post(HeaderAnimation(false))
            isCollapsed.invoke(false)
        }

        Log.d("Scrolling", "Value: $dy, Position: $currentVisibleFirstItemPos")
        disableScroll(recyclerView)
    }
}
