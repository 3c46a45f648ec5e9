package ae.quavivik.smiles.customviews.luckywheelview

import ae.quavivik.smiles.customviews.luckywheelview.model.LuckyItem
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import kotlin.math.atan2
import kotlin.math.min

/** Told when a spin ends: the slice it stopped on (-1 for an untargeted spin) and whether that was the final, targeted stop. */
fun interface LuckyRoundItemSelectedListener {
    fun luckyRoundItemSelected(index: Int, isFinished: Boolean)
}

/**
 * A prize wheel: one pie slice per LuckyItem, drawn in item order clockwise from the top, with a
 * pointer image at the top and an optional image in the centre. startLuckyWheelWithTargetIndex
 * turns the wheel [round] full turns and stops with the target slice under the pointer; the stopped
 * slice is then painted in [winPieColor] when that colour is set.
 */
class LuckyWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pieView = PieView(context)
    private val centerImage = ImageView(context)

    /** The pointer drawn over the top of the wheel. */
    val ivCursorView: ImageView = ImageView(context)

    /** Full turns made before each stop. */
    var round: Int = 3

    /** Colour of the slice the wheel stopped on; 0 keeps the slice's own colour. */
    var winPieColor: Int = 0

    private var listener: LuckyRoundItemSelectedListener? = null
    private var animator: ValueAnimator? = null
    private var touchEnabled = true

    init {
        addView(pieView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(centerImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(ivCursorView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.TOP))
    }

    fun setData(items: List<LuckyItem>) {
        pieView.items = items.toList()
        pieView.winIndex = -1
        pieView.invalidate()
    }

    /** Replaces the slices and redraws, keeping the wheel's current angle. */
    fun reDrawWheel(items: List<LuckyItem>) {
        pieView.items = items.toList()
        pieView.winIndex = -1
        pieView.invalidate()
    }

    fun setLuckyWheelBackgrouldColor(color: Int) {
        pieView.backgroundPaint.color = color
        pieView.invalidate()
    }

    fun setLuckyWheelTextColor(color: Int) {
        pieView.defaultTextColor = color
        pieView.invalidate()
    }

    fun setBorderColor(color: Int) {
        pieView.borderPaint.color = color
        pieView.invalidate()
    }

    /** Width in dp of the lines between slices and around the wheel. */
    fun setEdgeWidth(width: Int) {
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), resources.displayMetrics)
        pieView.borderPaint.strokeWidth = px
        pieView.invalidate()
    }

    fun setLuckyWheelCenterImage(drawable: Drawable?) {
        centerImage.setImageDrawable(drawable)
    }

    fun setLuckyWheelCursorImage(@DrawableRes resId: Int) {
        ivCursorView.setBackgroundResource(resId)
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun setLuckyRoundItemSelectedListener(listener: LuckyRoundItemSelectedListener?) {
        this.listener = listener
    }

    fun makeRotateListenerNull() {
        listener = null
    }

    fun stopAnimation() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    /**
     * Spins [round] full turns and stops with the slice at index under the pointer, then reports
     * (index, true). With an index outside the slices it spins the turns only and reports
     * (-1, false).
     */
    fun startLuckyWheelWithTargetIndex(index: Int) {
        stopAnimation()
        val count = pieView.items.size
        val targeted = count > 0 && index in 0 until count
        pieView.winIndex = -1
        val start = pieView.rotation % 360f
        val turns = 360f * maxOf(round, 1)
        val end = if (targeted) {
            val sweep = 360f / count
            // Slice i spans [i*sweep, (i+1)*sweep) clockwise from the top; rotating the wheel by
            // -(centre of slice) brings that centre under the pointer.
            val targetAngle = (360f - (index * sweep + sweep / 2f)) % 360f
            var delta = targetAngle - start
            while (delta < 0f) delta += 360f
            start + turns + delta
        } else {
            start + turns
        }
        animator = ValueAnimator.ofFloat(start, end).apply {
            duration = (maxOf(round, 1) * 1000L).coerceAtMost(8000L)
            interpolator = DecelerateInterpolator()
            addUpdateListener { pieView.rotation = it.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    pieView.rotation = end % 360f
                    animator = null
                    if (targeted) {
                        pieView.winIndex = index
                        pieView.invalidate()
                    }
                    listener?.luckyRoundItemSelected(if (targeted) index else -1, targeted)
                }
            })
            start()
        }
    }

    private var touchStartAngle = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled || animator != null) return super.onTouchEvent(event)
        val angle = Math.toDegrees(atan2((event.y - height / 2f).toDouble(), (event.x - width / 2f).toDouble())).toFloat()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchStartAngle = angle
            MotionEvent.ACTION_MOVE -> {
                pieView.rotation = (pieView.rotation + angle - touchStartAngle) % 360f
                touchStartAngle = angle
            }
        }
        return true
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    /** The slices themselves; the whole view rotates to turn the wheel. */
    private inner class PieView(context: Context) : View(context) {
        var items: List<LuckyItem> = emptyList()
        var winIndex = -1
        var defaultTextColor = Color.BLACK
        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT; style = Paint.Style.FILL }
        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = 2f }
        private val slicePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
        private val bounds = RectF()
        private val iconRect = Rect()
        private val textPath = Path()

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val size = min(width, height).toFloat()
            if (size <= 0f) return
            val cx = width / 2f
            val cy = height / 2f
            val radius = size / 2f - borderPaint.strokeWidth
            canvas.drawCircle(cx, cy, size / 2f, backgroundPaint)
            if (items.isEmpty()) return
            bounds.set(cx - radius, cy - radius, cx + radius, cy + radius)
            val sweep = 360f / items.size
            items.forEachIndexed { i, item ->
                // Slices start at the top (-90 degrees) and run clockwise.
                val startAngle = -90f + i * sweep
                slicePaint.color = if (i == winIndex && winPieColor != 0) winPieColor else item.color
                canvas.drawArc(bounds, startAngle, sweep, true, slicePaint)
                canvas.drawArc(bounds, startAngle, sweep, true, borderPaint)
                drawText(canvas, item, startAngle, sweep, radius)
                drawIcon(canvas, item, startAngle + sweep / 2f, radius, cx, cy)
            }
            canvas.drawCircle(cx, cy, radius, borderPaint)
        }

        private fun drawText(canvas: Canvas, item: LuckyItem, startAngle: Float, sweep: Float, radius: Float) {
            val text = item.topText ?: return
            textPaint.color = if (item.titleTextColor != 0) item.titleTextColor else defaultTextColor
            textPaint.textSize = if (item.titleTextSize > 0f) item.titleTextSize
            else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
            item.titleTextTypeface?.let { textPaint.typeface = it }
            textPath.reset()
            textPath.addArc(bounds, startAngle, sweep)
            canvas.drawTextOnPath(text, textPath, 0f, radius / 6f, textPaint)
        }

        private fun drawIcon(canvas: Canvas, item: LuckyItem, midAngle: Float, radius: Float, cx: Float, cy: Float) {
            val icon = item.icon ?: return
            val iconSize = (radius / 4f).toInt()
            val rad = Math.toRadians(midAngle.toDouble())
            val x = (cx + radius / 2f * Math.cos(rad)).toInt()
            val y = (cy + radius / 2f * Math.sin(rad)).toInt()
            iconRect.set(x - iconSize / 2, y - iconSize / 2, x + iconSize / 2, y + iconSize / 2)
            canvas.drawBitmap(icon, null, iconRect, null)
        }
    }
}
