/*
 * Small helpers for View height-change callbacks, a bold font on a TextView, and top-only padding.
 */
package com.ixtatro.shoppercore.ktx

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.ixtatro.shoppercore.R

/**
 * Calls listener only when the height differs from the previous layout, e.g. a change from 200 to
 * 240 px calls listener(240). Width-only changes are ignored.
 */
fun View.onHeightChange(listener: (Int) -> Unit) {
    addOnLayoutChangeListener { v, _, _, _, _, _, oldTop, _, oldBottom ->
        val newWidth = v.width
        val newHeight = v.height
        val oldHeight = oldBottom - oldTop
        if (newHeight != oldHeight) {
            listener.invoke(newHeight)
        }
    }
}

fun TextView.setFontBold(isBold: Boolean) {
    setTypeface(
        ResourcesCompat.getFont(context, R.font.eg_roboto_bold),
        if (isBold) Typeface.BOLD else Typeface.NORMAL
    )
}

/**
 * Left, right and bottom padding are set to 0.
 */
fun View.setTopPadding(padding: Int) = setPadding(0, padding, 0, 0)
