/*
 * Draws the connector between the start and end locations. It uses the order-tracking divider
 * color, a fixed stroke width of 5 and the path effect the caller supplies.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.basecompose.theme.dividerColorOrderTracking

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

import drawing.LineDrawing

private class FoodStartEndLocationDivider(
    private val pathEffect: PathEffect
) : (DrawScope) -> Unit {
    // Draws the connector line across the whole canvas, from its top-left to its bottom-right corner
    override fun invoke(drawScope: DrawScope) {
        // The end point is the canvas size. For example, a canvas 0 wide and 120 high gives a
        // vertical line from (0,0) to (0,120).
        LineDrawing.drawLine(
            drawScope,
            color = dividerColorOrderTracking,
            start = Offset(0F, 0F),
            end = Offset(drawScope.size.width, drawScope.size.height),
            strokeWidth = 5f,
            pathEffect = pathEffect
        )
    }
}
