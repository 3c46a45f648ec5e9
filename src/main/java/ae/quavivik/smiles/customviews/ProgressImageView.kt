package ae.quavivik.smiles.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The profile photo of the edit-profile header, ringed by the profile's completion:
 * setValue(percent) draws an arc of that share of the ring from the top, clockwise.
 */
class ProgressImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val strokeWidth = 3 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ProgressImageView.strokeWidth
        color = Color.rgb(0, 150, 136)
    }
    private val bounds = RectF()

    private var percent = 0

    fun setValue(percent: Int) {
        this.percent = percent.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        bounds.set(half, half, width - half, height - half)
        canvas.drawArc(bounds, -90f, 360f * percent / 100, false, paint)
    }
}
