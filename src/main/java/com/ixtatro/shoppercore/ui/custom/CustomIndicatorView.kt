/*
 * A centred horizontal row with one dot view per item, built when attached to a RecyclerView and
 * recoloured from that list's scroll events. current holds the highlighted index, so repeated
 * scroll callbacks repaint and notify only on a change. Re-attaching rebuilds the dots and removes
 * the earlier scroll listener from the list passed in.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of dots for a horizontal list: one per item, the dot of the item in view highlighted.
 */
class CustomIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Told each time another item becomes the current one.
     */
    interface IndicatorChangeListener {
        fun onIndicatorChanged(position: Int)
    }

    private val dotSize = (6 * resources.displayMetrics.density).toInt()
    private val dotMargin = (3 * resources.displayMetrics.density).toInt()
    private val activeColor = resolvePrimary(context)
    /**
     * -1 means no dot is highlighted yet, so the first select always paints.
     */
    private var current = -1
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Shows count dots and follows the list's scrolling; the first item is current at the start.
     */
    fun attacheToRecyclerView(recyclerView: RecyclerView, count: Int, listener: IndicatorChangeListener?) {
        removeAllViews()
        // Reset so that select(0) below repaints the new dots even if 0 was current before.
        current = -1
        for (i in 0 until count) {
            val dot = View(context)
            val params = LayoutParams(dotSize, dotSize)
            params.setMargins(dotMargin, 0, dotMargin, 0)
            addView(dot, params)
        }
        // With one dot or none there is nothing to page through, so the row is hidden.
        visibility = if (count > 1) VISIBLE else GONE
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        val onScroll = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val manager = rv.layoutManager as? LinearLayoutManager ?: return
                // Prefers the first fully shown item and falls back to the first partly shown one,
                // for example when no item fits whole in the viewport.
                var position = manager.findFirstCompletelyVisibleItemPosition()
                if (position == RecyclerView.NO_POSITION) position = manager.findFirstVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) select(position, listener)
            }
        }
        scrollListener = onScroll
        recyclerView.addOnScrollListener(onScroll)
        // Highlights the first dot and notifies at once instead of waiting for a scroll.
        if (count > 0) select(0, listener)
    }

    private fun select(position: Int, listener: IndicatorChangeListener?) {
        // Ignores positions past the last dot, which arise when the list holds more items than
        // count.
        if (position == current || position >= childCount) return
        current = position
        for (i in 0 until childCount) {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.OVAL
            shape.setColor(if (i == position) activeColor else Color.LTGRAY)
            getChildAt(i).background = shape
        }
        listener?.onIndicatorChanged(position)
    }

    private fun resolvePrimary(context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)) {
            if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
        } else Color.DKGRAY
    }
}
