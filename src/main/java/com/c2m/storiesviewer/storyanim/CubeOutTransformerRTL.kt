package com.c2m.storiesviewer.storyanim

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Turns the pages of a [ViewPager2] like the outer faces of a cube. Pages rotate round the edge
 * they share with the page in view; with [rtl] the pages lie mirrored (page + 1 to the left), so
 * the edge and the turning direction are mirrored too.
 * @param distanceMultiplier camera distance in page widths, so the turned page is not clipped
 */
class CubeOutTransformerRTL(
    private val distanceMultiplier: Int,
    private val rtl: Boolean
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.cameraDistance = (page.width * distanceMultiplier).toFloat()
        if (abs(position) >= 1f) {
            // Off screen: reset so a recycled page comes back flat.
            page.rotationY = 0f
            page.pivotX = page.width * 0.5f
            return
        }
        // position < 0: the page leaving towards the previous side (left in LTR, right in RTL).
        val leavingToStart = position < 0f
        page.pivotX = if (leavingToStart != rtl) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = 90f * position * if (rtl) -1f else 1f
    }
}
