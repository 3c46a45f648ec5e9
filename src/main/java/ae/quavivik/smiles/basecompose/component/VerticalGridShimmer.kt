/*
 * Draws a skeleton layout while content loads. A Column stacks the optional title bar, then the
 * optional subtitle bar, then a lazy grid with a fixed number of columns and identical cards.
 * Every block is filled with the same brush from the caller, so all of them show whatever that
 * brush paints at the same moment. No state is kept, and the output depends only on the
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/**
 * Loading placeholder: optional title and subtitle bars above a grid of
 * [itemsCount] shimmer cards, each painted with [brush].
 */
@Composable
fun VerticalGridShimmer(
    gridSpanCount: Int = 2,
    itemsCount: Int = 6,
    showTitle: Boolean = false,
    showSubTitle: Boolean = false,
    brush: Brush
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(bottom = 12.dp)
    ) {
        if (showTitle) {
            // Padding comes before clip, so the 8dp insets stay transparent and only the 10dp-high
            // bar inside them is rounded and filled.
            Box(modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(brush)
                .fillMaxWidth()
                .height(10.dp)
                .fillMaxWidth()
                .align(Alignment.Start)) { }
        }
        if (showSubTitle){
            // The 0.7 fraction applies after the 8dp padding, so with 360dp available the bar is
            // (360 − 16) × 0.7 ≈ 241dp wide. The later fillMaxWidth only fills that narrowed
            // width.
            Box(modifier = Modifier.padding(8.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(brush)
                .fillMaxWidth(0.7f)
                .height(10.dp)
                .fillMaxWidth()
                .align(Alignment.Start)) { }
        }
        // GridCells.Fixed splits the width into gridSpanCount equal columns with 4dp gaps. With
        // the defaults of 2 columns and 6 items, the grid shows three rows of two cards. The count
        // must be positive.
        LazyVerticalGrid(
            columns = GridCells.Fixed(gridSpanCount),
            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The item index is unused, so every card is identical, and an itemsCount of zero
            // leaves the grid empty.
            items(itemsCount) {
                Row (horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Column(
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp), verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally) {

                        Box(modifier = Modifier.clip(RoundedCornerShape(12.dp))
                            .background(brush)
                            .height(120.dp)
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally),contentAlignment = Alignment.Center){ }
                        // Padding also comes before clip here, leaving an 8dp unfilled gap between
                        // the 120dp image block and this 20dp text bar.
                        Box(modifier = Modifier.padding(top=8.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(brush)
                            .height(20.dp)
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally),contentAlignment = Alignment.Center){ }
                    }
                }
            }
        }
    }
}
