package com.c2m.storiesviewer.storyanim

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation

/**
 * A [ScaleAnimation] that can be paused and resumed: while paused, its start time moves forward
 * with the clock, so the elapsed part stays where it was.
 */
class PausableScaleAnimation(
    fromX: Float,
    toX: Float,
    fromY: Float,
    toY: Float,
    pivotXType: Int,
    pivotXValue: Float,
    pivotYType: Int,
    pivotYValue: Float
) : ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue) {

    /** Time already run when the pause began (-1 until the first frame after pause()). */
    private var elapsedAtPause = -1L

    private var paused = false

    override fun getTransformation(
        currentTime: Long,
        outTransformation: Transformation,
        scale: Float
    ): Boolean {
        if (paused) {
            if (elapsedAtPause < 0L) {
                elapsedAtPause = if (startTime == Animation.START_ON_FIRST_FRAME.toLong()) 0L
                else currentTime - startTime
            }
            startTime = currentTime - elapsedAtPause
        }
        return super.getTransformation(currentTime, outTransformation, scale)
    }

    /** Freezes the animation at its current point. */
    fun pause() {
        if (paused) return
        elapsedAtPause = -1L
        paused = true
    }

    /** Continues the animation from where pause() froze it. */
    fun resume() {
        paused = false
    }
}
