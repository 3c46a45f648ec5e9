package ae.quavivik.smiles.ui.extensions

import ae.quavivik.smiles.ui.shimmer.GrayBrush
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Draws a dashed rounded-rectangle border of the given stroke width and colour around the content,
 * behind it. Dashes and gaps are 10 and 10 pixels.
 */
fun Modifier.dashedBorder(width: Dp, color: Color, cornerRadius: Dp): Modifier = drawBehind {
    val strokePx = width.toPx()
    val radiusPx = cornerRadius.toPx()
    drawRoundRect(
        color = color,
        style = Stroke(
            width = strokePx,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        ),
        cornerRadius = CornerRadius(radiusPx, radiusPx)
    )
}

/** Paints the element with the animated grey shimmer of the loading placeholders. */
fun Modifier.shimmerEffect(): Modifier = composed {
    background(GrayBrush())
}
