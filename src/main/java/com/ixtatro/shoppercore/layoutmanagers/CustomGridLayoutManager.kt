package com.ixtatro.shoppercore.layoutmanagers

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid layout manager for lists whose data is replaced while they scroll (search results): it
 * turns off predictive animations and survives the "inconsistency detected" layout error that a
 * list changed under the layout pass can cause, instead of crashing.
 */
class CustomGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun supportsPredictiveItemAnimations(): Boolean = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("CustomGridLayoutManager", "list changed during layout", e)
        }
    }
}
