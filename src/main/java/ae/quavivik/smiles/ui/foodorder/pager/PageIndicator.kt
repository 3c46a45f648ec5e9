/*
 * Draws pager dots whose width and colour animate towards the current page's values, so the
 * highlight slides from dot to dot as currentPage changes.
 */
package ae.quavivik.smiles.ui.foodorder.pager

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A row of pageCount dots for a pager. The current page's dot stretches to selectedWidth and takes
 * selectedColor; the change animates over animationDurationMillis.
 */
@Composable
fun PageIndicator(
    pageCount: Int,
    modifier: Modifier = Modifier,
    currentPage: Int,
    selectedColor: Color,
    unselectedColor: Color,
    dotSize: Dp = 8.dp,
    selectedWidth: Dp = 20.dp,
    spacing: Dp = 8.dp,
    animationDurationMillis: Int = 300,
) {
    // spacedBy keeps the gaps fixed while the widths change, so the row is wider than an all-dot
    // row by selectedWidth minus dotSize.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A currentPage outside 0 until pageCount leaves every dot unselected, and a pageCount of
        // zero or less draws an empty row.
        repeat(pageCount) { index ->
            val selected = index == currentPage
            // Each dot has its own animation state, so when the page moves from 1 to 2, dot 1
            // shrinks from 20dp to 8dp while dot 2 grows, over 300ms by default.
            val width by animateDpAsState(
                targetValue = if (selected) selectedWidth else dotSize,
                animationSpec = tween(animationDurationMillis),
                label = "indicatorWidth"
            )
            val color by animateColorAsState(
                targetValue = if (selected) selectedColor else unselectedColor,
                animationSpec = tween(animationDurationMillis),
                label = "indicatorColor"
            )
            // The height stays at dotSize while the width animates, so CircleShape makes the
            // selected dot a pill, and a dot of equal width and height a circle.
            Box(
                modifier = Modifier
                    .height(dotSize)
                    .width(width)
                    .background(color, CircleShape)
            )
        }
    }
}
