/*
 * Builds four text boxes in a row at construction and rewrites them through showTime, which splits
 * a millisecond count into days, hours, minutes and seconds. startCountDown replaces any running
 * CountDownTimer with a new one that ticks each second, updates the boxes and calls the listener.
 * cancelCountDownTimer, which also runs on detach, stops it. initTimerLayout and setCustomTypeface
 * only restyle the boxes, so they can be called before or after a countdown starts.
 */
package ae.quavivik.smiles.kt.utility.fliptimer

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Countdown shown as digit boxes (days, hours, minutes, seconds), ticking every second until
 * the given time has run out. Colours come from [FlipTimerData]; the listener hears when less
 * than a minute is left and when the count reaches zero.
 */
class CountDownClock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface CountdownCallBack {
        fun countdownAboutToFinish()
        fun countdownFinished()
    }

    /**
     * Indexes 0 to 3 hold days, hours, minutes and seconds, the same order showTime writes them
     * in.
     */
    private val units = List(4) { TextView(context) }
    private var countDownTimer: CountDownTimer? = null
    private var listener: CountdownCallBack? = null
    /**
     * Each start resets this, so the under-a-minute callback fires at most once per countdown.
     */
    private var aboutToFinishSent = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // This is 2 dp in pixels, so each box gets 2 dp side margins, 4 dp side padding and 2 dp
        // top and bottom padding.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()
        units.forEach { unit ->
            unit.gravity = Gravity.CENTER
            unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            unit.setPadding(margin * 2, margin, margin * 2, margin)
            addView(unit, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(margin, 0, margin, 0)
            })
        }
        showTime(0L)
    }

    /** Applies the banner's colours to the digit boxes. */
    fun initTimerLayout(flipTimerData: FlipTimerData?) {
        flipTimerData ?: return
        flipTimerData.bannerExpiryTimerTextColor?.let { color -> units.forEach { it.setTextColor(color) } }
        // Upper colours take precedence and bottom colours are used only when the upper array is
        // null, so an empty upper array leaves the backgrounds unchanged.
        val boxColors = flipTimerData.bannerExpiryTimerUpperBoxColor ?: flipTimerData.bannerExpiryTimerBottomBoxColor
        boxColors?.takeIf { it.isNotEmpty() }?.let { colors ->
            units.forEach { unit ->
                unit.background = if (colors.size > 1) {
                    GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                } else {
                    GradientDrawable().apply { setColor(colors[0]) }
                }
            }
        }
    }

    fun setCustomTypeface(typeface: Typeface) {
        units.forEach { it.typeface = typeface }
    }

    fun setCountdownListener(countdownCallBack: CountdownCallBack?) {
        listener = countdownCallBack
    }

    /** Starts (or restarts) counting down [timeToNextEvent] milliseconds. */
    fun startCountDown(timeToNextEvent: Long) {
        // Cancelling first stops an earlier timer from writing to the same boxes when the
        // countdown is restarted.
        countDownTimer?.cancel()
        aboutToFinishSent = false
        // Zero or negative time shows 00 in every box and reports finished at once, without the
        // about-to-finish call.
        if (timeToNextEvent <= 0) {
            showTime(0L)
            listener?.countdownFinished()
            return
        }
        showTime(timeToNextEvent)
        countDownTimer = object : CountDownTimer(timeToNextEvent, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                showTime(millisUntilFinished)
                // A countdown started with 30 000 ms left is already under the 60 000 ms threshold
                // on its first tick, so the warning comes right away.
                if (!aboutToFinishSent && millisUntilFinished <= ABOUT_TO_FINISH_MS) {
                    aboutToFinishSent = true
                    listener?.countdownAboutToFinish()
                }
            }

            override fun onFinish() {
                showTime(0L)
                listener?.countdownFinished()
            }
        }.start()
    }

    fun cancelCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun showTime(millis: Long) {
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        // For example, 90 061 000 ms gives 1 day, then 25 hours mod 24 = 1, 1501 minutes mod 60 =
        // 1 and 90 061 seconds mod 60 = 1, shown as 01 01 01 01.
        val hours = TimeUnit.MILLISECONDS.toHours(millis) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        listOf(days, hours, minutes, seconds).forEachIndexed { index, value ->
            units[index].text = String.format(Locale.ENGLISH, "%02d", value)
        }
    }

    /**
     * Nothing restarts the timer on reattach, so a reattached view keeps its last shown time until
     * startCountDown is called again.
     */
    override fun onDetachedFromWindow() {
        cancelCountDownTimer()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val ABOUT_TO_FINISH_MS = 60_000L
    }
}
