package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws one straight line on a DrawScope (used by the order-tracking location divider).
 */
object LineDrawing {
    fun drawLine(
        drawScope: DrawScope,
        color: Color,
        start: Offset,
        end: Offset,
        strokeWidth: Float,
        pathEffect: PathEffect?
    ) {
        drawScope.drawLine(color = color, start = start, end = end, strokeWidth = strokeWidth, pathEffect = pathEffect)
    }
}
