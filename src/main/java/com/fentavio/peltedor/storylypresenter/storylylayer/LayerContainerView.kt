/*
 * Hosts an ad view as a story layer and forwards pause, resume and layer maps to it.
 * applySafeFrame sizes the container from the layer item's width and height percentages of the
 * safe frame, then adds the ad view to fill it. clear empties the container and drops the ad view,
 * so the later pause, resume and setLayers calls do nothing.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import com.fentavio.peltedor.ad.PeltedorAdView
import com.fentavio.peltedor.data.AdComponent
import com.fentavio.peltedor.data.StoryItem
import kotlin.math.roundToInt

internal class LayerContainerView(
    context: Context
) : StoryLayerView(context) {

    internal lateinit var onUserActionClick: (storyItem: StoryItem?) -> Unit
    internal lateinit var onAdReady: (Int) -> Unit
    var peltedorAdConfig: AdComponent? = null
    var adView: PeltedorAdView? = null

    override fun pause() {
        adView?.pause()
    }

    override fun resume() {
        adView?.resume()
    }

    override fun clear() {
        super.clear()
        this.removeAllViews()
        // The click listener is detached and the ad view is reset before the reference is dropped.
        this.adView?.setOnActionClicked(null)
        this.adView?.reset()
        this.adView = null
    }

    override fun applySafeFrame(safeFrame: SafeFrame) {
        val frameWidth = safeFrame.width()
        val frameHeight = safeFrame.height()

        // Width and height are percentages of the safe frame, so a width of 100 fills the whole
        // frame width.
        val layoutParams = LayoutParams(
            (frameWidth * (peltedorLayerItem.width / 100)).roundToInt(),
            (frameHeight * (peltedorLayerItem.height / 100)).roundToInt()
        )
        layoutParams.marginStart = peltedorLayerItem.position().x
        layoutParams.topMargin = peltedorLayerItem.position().y

        this.layoutParams = layoutParams

        // Measures with no size constraint in either direction.
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

        // -1 is MATCH_PARENT, so the ad view fills the sized container.
        addView(adView, LayoutParams(-1, -1))
    }

    fun setLayers(layers: Map<String, View>) {
        adView?.setLayers(layers)
    }
}
