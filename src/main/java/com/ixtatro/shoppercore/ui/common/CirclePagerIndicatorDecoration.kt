/*
 * Reserves a band of indicatorHeight under each item. After the items are drawn, it paints one dot
 * per adapter item, centred in that band at the bottom of the list. Sizes are dp values scaled by
 * display density. Nothing is drawn for zero or one item.
 */
package com.ixtatro.shoppercore.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws one dot per page under a horizontal pager list, the current page's dot in the theme's
 * primary colour.
 */
class CirclePagerIndicatorDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val indicatorHeight = (16 * density).toInt()
    private val radius = 3 * density
    private val itemPadding = 8 * density

    private val activeColor: Int = resolveColor(context, android.R.attr.colorPrimary, Color.DKGRAY)
    private val inactiveColor: Int = Color.LTGRAY

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        if (itemCount <= 1) return
        // Example at density 1 with 3 items: 3 dots of 6 px plus 2 gaps of 8 px give 34 px, so the
        // first centre sits at (width - 34) / 2 + 3.
        val totalLength = radius * 2 * itemCount + itemPadding * (itemCount - 1)
        var x = (parent.width - totalLength) / 2f + radius
        val y = parent.height - indicatorHeight / 2f
        // Only a LinearLayoutManager yields the first visible item. With any other layout manager,
        // NO_POSITION matches no index and every dot stays grey.
        val active = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
            ?: RecyclerView.NO_POSITION
        for (i in 0 until itemCount) {
            paint.color = if (i == active) activeColor else inactiveColor
            c.drawCircle(x, y, radius, paint)
            x += radius * 2 + itemPadding
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = indicatorHeight
    }

    private companion object {
        fun resolveColor(context: Context, attr: Int, fallback: Int): Int {
            val value = TypedValue()
            return if (context.theme.resolveAttribute(attr, value, true)) {
                // A nonzero resourceId means the attribute names a colour resource; otherwise
                // value.data holds the colour itself. When the theme has no colorPrimary, the
                // fallback is used.
                if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
            } else fallback
        }
    }
}
