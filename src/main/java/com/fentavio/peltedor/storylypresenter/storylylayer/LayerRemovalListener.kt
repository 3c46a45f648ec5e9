/*
 * Listener for one layer view's animation: it prepares the view when the animation starts and
 * removes it from the owner's container when it ends, which Android also signals after a cancel.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class LayerRemovalListener(
    private val layerView: StoryLayerView,
    private val owner: LayerController
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        layerView.prepareAnimation()
    }

    override fun onAnimationEnd(animation: Animator) {
        owner.container.removeView(layerView)
    }
}
