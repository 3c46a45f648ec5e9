/*
 * Draws a loading placeholder for a horizontally scrolling strip of cards. It shows optional title
 * and subtitle bars above a fixed-height horizontal grid of blank card shapes. Every shape is
 * painted with the caller's brush, so any shimmer motion comes from how the caller builds and
 * updates that brush. The number of placeholders and how they split into rows come from the
 * parameters.
 */
package ae.quavivik.smiles.basecompose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/**
 * The grid holds itemsCount identical cards spread over gridSpanCount rows; GridCells.Fixed needs
 * a positive row count. With itemsCount of zero the grid still takes its full 120dp height but
 * draws nothing.
 */
@Composable
fun HorizontalShimmerItem(
    gridSpanCount: Int = 1,
    itemsCount: Int = 6,
    showTitle: Boolean = false,
    showSubTitle: Boolean = false,
    brush: Brush
) {
    Column(
        modifier = Modifier.padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showTitle) {
            // The padding comes before clip and background, so the 8dp margin stays transparent
            // and only the inset rounded 10dp bar is filled with the brush.
            Box(
                modifier = Modifier
                    .padding(top = 8.dp, start = 8.dp, end = 8.dp)
                    .clip(shape = RoundedCornerShape(8.dp))
                    .background(brush = brush)
                    .fillMaxWidth()
                    .height(10.dp)
                    .fillMaxWidth()
                    .align(alignment = Alignment.Start)
            )
        }
        if (showSubTitle) {
            // The subtitle bar is sized to 70% of the available width, so it reads as shorter than
            // the title bar.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 8.dp)
                    .clip(shape = RoundedCornerShape(8.dp))
                    .background(brush = brush)
                    .fillMaxWidth(0.7f)
                    .height(10.dp)
                    .fillMaxWidth()
                    .align(alignment = Alignment.Start)
            )
        }
        // The 120dp height is shared by the rows after the 8dp gaps. For example, with 2 rows each
        // row gets (120 - 8) / 2 = 56dp. Items fill each column top to bottom before moving right,
        // so 6 items in 2 rows make 3 columns.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(gridSpanCount),
            modifier = Modifier
                .height(120.dp),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                items(itemsCount) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // This is the 80x100dp image block. Clipping before background limits
                            // the brush to the 12dp rounded corners.
                            Box(
                                modifier = Modifier
                                    .clip(shape = RoundedCornerShape(12.dp))
                                    .background(brush = brush)
                                    .width(80.dp)
                                    .height(100.dp)
                                    .fillMaxWidth()
                                    .align(alignment = Alignment.CenterHorizontally),
                                contentAlignment = Alignment.Center
                            ) {}
                            // This is the 80x20dp caption block under the image. Its 8dp top
                            // padding sits outside the clipped shape and stays unpainted.
                            Box(
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .clip(shape = RoundedCornerShape(12.dp))
                                    .background(brush = brush)
                                    .width(80.dp)
                                    .height(20.dp)
                                    .fillMaxWidth()
                                    .align(alignment = Alignment.CenterHorizontally),
                                contentAlignment = Alignment.Center
                            ) {}
                        }
                    }
                }
            }
        )
    }
}
