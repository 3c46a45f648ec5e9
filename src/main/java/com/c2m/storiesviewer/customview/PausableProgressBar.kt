package com.c2m.storiesviewer.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.c2m.storiesviewer.R
import com.c2m.storiesviewer.storyanim.PausableScaleAnimation

class PausableProgressBar(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callback interface for callback of start and finish progress
     */
    interface Callback {
        /**
         * Called when start progress
         */
        fun onStartProgress()

        /**
         * Called when finish progress
         */
        fun onFinishProgress()
    }

    companion object

    /**
     * Progress animation
     */
    private var animation: PausableScaleAnimation? = null

    /**
     * Progress duration
     */
    private var duration = 4000L

    /**
     * Whether the progress animation has started
     */
    private var isStarted = false

    /**
     * Rtl flag
     */
    private var rtl = false

    /**
     * Instance of [Callback]
     */
    private var callback: Callback? = null

    /**
     * First progress view
     */
    private var frontProgressView: View? = null

    /**
     * Second progress view
     */
    private var maxProgressView: View? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.pausable_progress, this)
        // find frontProgressView & maxProgressView
        frontProgressView = findViewById(R.id.front_progress)
        maxProgressView = findViewById(R.id.max_progress)
    }

    /**
     * A function to finish progress
     * @param isMax the param to determine whether the max progress view will be visible
     */
    private fun finishProgress(isMax: Boolean) {
        if (isMax) {
            // Only the max case recolours the overlay. For min it is just hidden.
            maxProgressView!!.setBackgroundResource(R.color.progress_max_active)
        }
        maxProgressView!!.visibility = if (isMax) VISIBLE else GONE
        if (animation == null) return
        // The listener is removed before cancel() because cancel() on a running animation fires
        // onAnimationEnd. Keeping it would call onFinishProgress twice.
        animation!!.setAnimationListener(null)
        animation!!.cancel()
        if (callback != null) {
            callback!!.onFinishProgress()
        }
    }

    /**
     * Clear progress, by clearing its animation listener, canceling the animation and setting animation to null
     */
    fun clear() {
        if (animation == null) return
        animation!!.setAnimationListener(null)
        animation!!.cancel()
        // With animation null, pause, resume and the setDuration restart all do nothing until
        // startProgress runs again.
        animation = null
    }

    /**
     * Pause progress animation
     */
    fun pauseProgress() {
        if (animation != null) animation!!.pause()
    }

    /**
     * Resume progress animation
     */
    fun resumeProgress() {
        if (animation != null) animation!!.resume()
    }

    /**
     * Set progress callback
     */
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Set progress animation duration
     */
    fun setDuration(duration: Long) {
        this.duration = duration
        // A new duration applies only by restarting from zero. If no animation exists, the value
        // waits for the next startProgress.
        if (animation != null) {
            animation = null
            startProgress()
        }
    }

    /**
     * Set progress to max, cancel the animation and call the finish callback
     */
    fun setMax() {
        finishProgress(true)
    }

    /**
     * Set progress to max instantly, without calling the callback
     */
    fun setMaxWithoutCallback() {
        maxProgressView!!.setBackgroundResource(R.color.progress_max_active)
        maxProgressView!!.visibility = VISIBLE
        if (animation == null) return
        animation!!.setAnimationListener(null)
        animation!!.cancel()
    }

    /**
     * Reset progress to min, cancel the animation and call the finish callback
     */
    fun setMin() {
        finishProgress(false)
    }

    /**
     * Set progress to min instantly, without calling the callback
     */
    fun setMinWithoutCallback() {
        // Unlike setMin, the overlay stays visible, tinted with the secondary colour, and no
        // callback fires.
        maxProgressView!!.setBackgroundResource(R.color.progress_secondary)
        maxProgressView!!.visibility = VISIBLE
        if (animation == null) return
        animation!!.setAnimationListener(null)
        animation!!.cancel()
    }

    /**
     * Set progress direction to be right to left
     */
    fun setProgressDirection(rtl: Boolean) {
        this.rtl = rtl
    }

    /**
     * Start progress animation
     */
    fun startProgress() {
        // The full-width overlay is hidden so the growing front view can be seen.
        maxProgressView!!.visibility = GONE
        isStarted = false
        // A zero or negative duration is replaced by 4000 ms, and the field keeps that value.
        if (duration <= 0L) duration = 4000L // default duration
        // Width scales from 0 to 1 and height stays at 1. The pivot is at x = 0, so the bar grows
        // from the left edge. In RTL the pivot is at 100% of the width, so it grows from the
        // right.
        animation = if (!rtl) {
            PausableScaleAnimation(
                0f,
                1f,
                1f,
                1f,
                Animation.ABSOLUTE,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f
            )
        } else {
            PausableScaleAnimation(
                0f,
                1f,
                1f,
                1f,
                Animation.RELATIVE_TO_SELF,
                1f,
                Animation.RELATIVE_TO_SELF,
                1f
            )
        }
        animation!!.duration = duration
        animation!!.interpolator = LinearInterpolator()
        animation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // Resetting the flag lets the next run fire onStartProgress again.
                isStarted = false
                if (callback != null) {
                    callback!!.onFinishProgress()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {
                // onStartProgress fires at most once per run, even if onAnimationStart is
                // delivered more than once.
                if (isStarted) return
                isStarted = true
                frontProgressView!!.visibility = VISIBLE
                if (callback != null) {
                    callback!!.onStartProgress()
                }
            }
        })
        // The front view keeps its full width after the animation ends.
        animation!!.fillAfter = true
        frontProgressView!!.startAnimation(animation)
    }
}
