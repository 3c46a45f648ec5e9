/*
 * Draws a loading placeholder for a gamification card, painting every block, and the card
 * background itself, with the one brush the caller passes in, so a single animated brush makes the
 * whole layout shimmer together. GamificationSectionShimmer places a circular icon, then a column
 * of text bars above a single-row horizontal grid of three time blocks, then a square trailing
 * icon. The helper composables only emit fixed-size or fractional Spacers. No state is held here;
 * any motion comes from the brush.
 */
package ae.quavivik.smiles.home.birthdaygift.gamification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

@Composable
fun GamificationSectionShimmer(
    brush: Brush,
) {
    // The Box has a fixed 160dp height and no width modifier, so its width comes from the caller's
    // constraints.
    Box(
        modifier = Modifier
            .height(160.dp)
            .background(brush),
        contentAlignment = Alignment.TopStart
    ) {
        // The bottom padding is 5dp against 16dp on the other sides, which leaves more vertical
        // room for the grid below the text bars.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 5.dp),
        ) {
            SpinIcon(brush)
            // This Column has no weight, so the Row gives it the width left after SpinIcon. The
            // 45dp end padding is the only gap kept before ArrowIcon.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 45.dp, bottom = 0.dp)
            ) {
                // The text bars are emitted straight into this Column, so their fillMaxWidth
                // fractions are taken of the Column's inner width.
                TextInSpinLayout(brush)
                // Fixed(1) puts all items in one row. Each TimeLayout is 45dp of blocks plus an
                // 18dp label row, 63dp in total, which fits inside the 75dp height.
                LazyHorizontalGrid(
                    rows = GridCells.Fixed(1),
                    modifier = Modifier.height(75.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    // Each item is 32+4+32+4 = 72dp wide. Three items with two 2dp gaps need
                    // 220dp, and narrower space makes the grid scroll sideways.
                    items(3) {
                        TimeLayout(
                            brush = brush
                        )
                    }
                }
            }
            ArrowIcon(brush)
        }
    }

}

@Composable
fun ArrowIcon(brush: Brush) {
    Spacer(
        modifier = Modifier
            .height(32.dp)
            .width(32.dp)
            .background(brush, shape = RoundedCornerShape(10.dp))
    )
}

/**
 * The bars stack as 15+4+15+4+8+4+8+8 = 66dp tall, with widths of 60%, 30%, 70% and 20% of the
 * parent.
 */
@Composable
fun TextInSpinLayout(brush: Brush) {
    Spacer(
        modifier = Modifier
            .height(15.dp)
            .fillMaxWidth(0.6f)
            .background(brush, shape = RoundedCornerShape(20.dp))
    )
    Spacer(
        modifier = Modifier
            .height(4.dp)
    )
    Spacer(
        modifier = Modifier
            .height(15.dp)
            .fillMaxWidth(0.3f)
            .background(brush, shape = RoundedCornerShape(20.dp))
    )
    Spacer(
        modifier = Modifier
            .height(4.dp)
    )
    Spacer(
        modifier = Modifier
            .height(8.dp)
            .fillMaxWidth(0.7f)
            .background(brush, shape = RoundedCornerShape(20.dp))
    )
    Spacer(
        modifier = Modifier
            .height(4.dp)
    )
    Spacer(
        modifier = Modifier
            .height(8.dp)
            .fillMaxWidth(0.2f)
            .background(brush, shape = RoundedCornerShape(20.dp))
    )
    Spacer(
        modifier = Modifier
            .height(8.dp)
    )
}

@Composable
fun SpinIcon(brush: Brush) {
    Spacer(
        modifier = Modifier
            .height(44.dp)
            .width(44.dp)
            .background(brush, shape = CircleShape)
    )
}

/**
 * Two 32x45dp blocks are followed by a short label bar.
 */
@Composable
fun TimeLayout(brush: Brush) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(
                modifier = Modifier
                    .width(32.dp)
                    .height(45.dp)
                    .background(brush, shape = RoundedCornerShape(5.dp))
            )
            Spacer(
                modifier = Modifier
                    .width(4.dp)

            )
            Spacer(
                modifier = Modifier
                    .width(32.dp)
                    .height(45.dp)
                    .background(brush, shape = RoundedCornerShape(5.dp))
            )
            Spacer(
                modifier = Modifier
                    .width(4.dp)

            )
        }
        // The 4dp top padding inside the 18dp row leaves exactly 14dp, the height of the bar.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .height(18.dp)
                .padding(start = 10.dp, top = 4.dp)
        ) {
            Spacer(
                modifier = Modifier
                    .height(14.dp)
                    .width(50.dp)
                    .background(brush, shape = RoundedCornerShape(20.dp))
            )
        }
    }
}
