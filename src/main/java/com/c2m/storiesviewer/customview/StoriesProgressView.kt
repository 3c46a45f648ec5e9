package com.c2m.storiesviewer.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of [PausableProgressBar]s, one per page of a story. The running bar fills over the page
 * duration; when it ends, the listener hears [StoriesListener.onNext] (or
 * [StoriesListener.onComplete] after the last bar).
 */
class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Events of the running story bar. */
    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private val progressBars = ArrayList<PausableProgressBar>()
    private var current = -1
    private var listener: StoriesListener? = null
    private var rtl = false
    private var isComplete = false
    /** Set by skip/reverse so the finish callback of the bar they end knows where to go. */
    private var isSkipStart = false
    private var isReverseStart = false

    init {
        orientation = HORIZONTAL
    }

    /** Index of the running bar, -1 before startStories. */
    val currentIndex: Int
        get() = current

    fun setStoriesListener(listener: StoriesListener?) {
        this.listener = listener
    }

    /** Bars fill from the right when [rtl] is set. */
    fun setProgressDirection(rtl: Boolean) {
        this.rtl = rtl
        progressBars.forEach { it.setProgressDirection(rtl) }
    }

    /** Builds [count] bars, each running for its duration in [durations] (ms). */
    fun setStoriesCountWithDurations(durations: LongArray) {
        removeAllViews()
        progressBars.clear()
        current = -1
        isComplete = false
        val gap = (4 * resources.displayMetrics.density).toInt()
        durations.forEachIndexed { i, duration ->
            val bar = PausableProgressBar(context)
            bar.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                if (i > 0) marginStart = gap
            }
            bar.setProgressDirection(rtl)
            bar.setDuration(duration)
            bar.setCallback(callbackFor(i))
            progressBars.add(bar)
            addView(bar)
        }
    }

    /** Changes the duration of bar [index] (e.g. once a video's length is known). */
    fun setStoryDuration(index: Int, duration: Long) {
        progressBars.getOrNull(index)?.setDuration(duration)
    }

    private fun callbackFor(index: Int) = object : PausableProgressBar.Callback {
        override fun onStartProgress() {
            current = index
        }

        override fun onFinishProgress() {
            if (isReverseStart) {
                // reverse(): this bar and the one before go back to empty, then the earlier one runs.
                isReverseStart = false
                progressBars[current].setMinWithoutCallback()
                if (current - 1 >= 0) {
                    progressBars[current - 1].setMinWithoutCallback()
                    progressBars[--current].startProgress()
                } else {
                    progressBars[current].startProgress()
                }
                listener?.onPrev()
                return
            }
            isSkipStart = false
            val next = current + 1
            if (next < progressBars.size) {
                listener?.onNext()
                progressBars[next].startProgress()
            } else {
                isComplete = true
                listener?.onComplete()
            }
        }
    }

    /**
     * Starts the bars at [from]: bars before it show full, the rest empty.
     */
    fun startStories(from: Int = 0) {
        if (progressBars.isEmpty()) return
        val start = from.coerceIn(0, progressBars.size - 1)
        for (i in progressBars.indices) {
            progressBars[i].clear()
            if (i < start) progressBars[i].setMaxWithoutCallback() else progressBars[i].setMinWithoutCallback()
        }
        isComplete = false
        current = start
        progressBars[start].startProgress()
    }

    /** Ends the running bar now and moves on. */
    fun skip() {
        if (isSkipStart || isReverseStart || isComplete || current < 0) return
        isSkipStart = true
        progressBars[current].setMax()
    }

    /** Goes back to the previous bar (or restarts the first). */
    fun reverse() {
        if (isSkipStart || isReverseStart || isComplete || current < 0) return
        isReverseStart = true
        progressBars[current].setMin()
    }

    fun pause() {
        progressBars.getOrNull(current)?.pauseProgress()
    }

    fun resume() {
        progressBars.getOrNull(current)?.resumeProgress()
    }

    /** Stops every bar; called when the page goes away. */
    fun destroy() {
        progressBars.forEach { it.clear() }
    }

}
