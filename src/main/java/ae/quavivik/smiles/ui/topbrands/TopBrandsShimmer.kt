/*
 * Draws a loading placeholder for a brands section: a panel with rounded top corners filled with
 * the caller's brush, a title/subtitle shimmer, then a two-row horizontally scrolling grid of
 * twelve identical item placeholders. Each item is a gray circle above a thin bar, and that bar is
 * painted with the same brush as the panel and header.
 */
package ae.quavivik.smiles.ui.topbrands

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ae.quavivik.smiles.ui.shimmer.TitleSubTitleShimmer

@Composable
fun TopBrandsShimmerList(brush: Brush) {
    // Background comes before padding, so the brush also fills the 24dp top and 35dp bottom
    // padding.
    val modifier = Modifier
        .fillMaxWidth()
        .background(
            brush = brush, shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp,
            )
        ).padding(top = 24.dp, bottom = 35.dp)

    Box(modifier = modifier) {
        Column(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header Shimmer
            TitleSubTitleShimmer(brush)
            // Grid Shimmer Placeholder
            LazyHorizontalGrid(
                rows = GridCells.Fixed(2),
                modifier = Modifier
                    .height(250.dp),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Twelve items in two fixed rows make six 96dp columns; with 16dp gaps and 16dp
                // side padding the content is 688dp wide and scrolls on narrower screens.
                items(12) {
                    TopBrandsShimmerListItem(brush)
                }
            }
        }
    }
}

@Composable
fun TopBrandsShimmerListItem(brush: Brush) {
    // Within the 96dp column this gives a bar about 86dp wide and 10dp tall.
    val placeholderModifier = Modifier
        .height(10.dp)
        .fillMaxWidth(0.9f)
        .background(brush = brush)

    // A 50dp corner radius is more than half of 84dp, so the corners are clamped and the shape is
    // a full circle; clipping first keeps the gray inside it.
    val circularPlaceholderModifier = Modifier
        .size(84.dp)
        .clip(RoundedCornerShape(50.dp))
        .background(Color.Gray)

    Surface(color = Color.Transparent) {
        Column(
            modifier = Modifier.width(96.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Spacers, circle and bar total 114dp per item, so two rows fit in the 250dp grid
            // height.
            Spacer(Modifier.height(5.dp))
            Box(modifier = circularPlaceholderModifier) {}
            Spacer(Modifier.height(15.dp))

            Spacer(modifier = placeholderModifier)
        }
    }
}
