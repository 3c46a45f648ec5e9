/*
 * Listener that enables the button returned by the layer's findButton() when an animation ends;
 * the start, cancel and repeat callbacks do nothing.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.animation.Animator

internal class AnimationEndEnabler(private val layer: ResettableLayer) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        layer.findButton().isEnabled = true
    }
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
