/*
 * Draws loading skeletons for an offers section in Compose and paints every placeholder block with
 * the brush the caller passes in. OffersSectionShimmer hands off to ShimmerGridItem.
 * ShimmerGridItem stacks a title and subtitle placeholder, a single row of four pill-shaped filter
 * placeholders, and three offer card placeholders. Every shape except the avatar circle shares the
 * one Brush, so an animated brush sweeps across the whole skeleton in step. No state is held, and
 * all sizes are fixed dp values.
 */
package ae.quavivik.smiles.ui.offers

import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.shimmer.TitleSubTitleShimmer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * An empty 82 by 32 dp rounded pill. The clip comes before the background, so the brush fills only
 * the rounded shape.
 */
@Composable
fun FilterShimmer(brush: Brush) {
    Box(
        modifier = Modifier
            .clip(
                shape = RoundedCornerShape(
                    bottomEnd = 8.dp,
                    bottomStart = 8.dp,
                    topStart = 8.dp,
                    topEnd = 8.dp
                )
            )
            .background(brush = brush)
            .width(82.dp)
            .height(32.dp),
        contentAlignment = Alignment.Center
    ) {}
}

@Composable
fun OfferItemShimmer(brush: Brush){
    // The 16 dp horizontal padding insets the card from the screen edges. The 8 dp vertical
    // padding separates it from the cards stacked above and below.
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The border and the fill both use the brush. The clip keeps the fill inside the same 12
        // dp corners as the border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    brush = brush,
                    shape = RoundedCornerShape(12.dp)
                )
                .clip(RoundedCornerShape(12.dp))
                .background(brush = brush),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This Box overlaps its children. The 144 dp banner is drawn first, and the circle
            // layer is drawn over it.
            Box {
                //----------------- rounded big box top ---------------//
                Box(
                    modifier = Modifier
                        .background(brush = brush)
                        .fillMaxWidth()
                        .height(144.dp)
                        .clip(RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp))
                )
                //--------------- circle ---------------//
                Box(
                    modifier = Modifier
                        .padding(
                            top = 116.dp,
                            bottom = 16.dp
                        )
                ) {
                    // The 116 dp top padding places the 56 dp circle at 116 to 172 dp, so it
                    // straddles the banner's lower edge: 28 dp on the banner and 28 dp below it.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The circle uses a fixed grey color resource instead of the brush, so it
                        // stays static while the surrounding blocks shimmer.
                        Box(
                            modifier = Modifier
                                .padding(start = 16.dp)
                                //Circle size
                                .width(56.dp)
                                .height(56.dp)
                                .clip(CircleShape)
                                .background(colorResource(id = R.color.greyishThree))
                        )
                    }
                }
            }
            // The title, subtitle and last line take 30%, 60% and 90% of the width left after 16
            // dp on each side. This gives staggered line lengths.
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //---------- title ------------//
                Spacer(
                    Modifier
                        .height(20.dp)
                        .fillMaxWidth(0.3f)
                        .background(
                            brush = brush,
                            shape = RoundedCornerShape(20.dp)
                        )
                )
                // Leaves a 10 dp gap between the title bar and the subtitle bar.
                Spacer(Modifier.height(10.dp))
                //---------- subTitle ------------//
                Spacer(
                    Modifier
                        .height(20.dp)
                        .fillMaxWidth(0.6f)
                        .background(
                            brush = brush,
                            shape = RoundedCornerShape(20.dp)
                        )
                )
                // The 16 dp top and bottom padding sets the space below the subtitle and at the
                // card's bottom edge.
                Row(
                    modifier = Modifier
                        .padding(
                            top = 16.dp,
                            bottom = 16.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(
                        Modifier
                            .height(20.dp)
                            .fillMaxWidth(0.9f)
                            .background(
                                brush = brush,
                                shape = RoundedCornerShape(20.dp)
                            )
                    )
                }
            }
        }
    }
}

/**
 * Entry point for the section skeleton; only the brush is passed on to ShimmerGridItem.
 */
@Composable
fun OffersSectionShimmer(
    brush: Brush,
    modifier: Modifier = Modifier,
) {
    ShimmerGridItem(brush)
}

@Composable
fun ShimmerGridItem(brush: Brush) {
    Column(
        modifier = Modifier
            .padding(top = 24.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading placeholder comes first, above the filter row.
        TitleSubTitleShimmer(brush)
        // Fixed(1) gives one horizontal line of filters. The 75.8 dp height minus 32 dp of
        // vertical padding leaves 43.8 dp for the row, which fits the 32 dp pill.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(1),
            modifier = Modifier
                .height(75.8.dp)
                .padding(top = 16.dp, bottom = 16.dp),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Always four filter placeholders, whatever the real filter count.
            items(4) {
                FilterShimmer(brush)
            }
        }

        // Three stacked card placeholders. Each card's 8 dp vertical padding puts 16 dp between
        // neighbours.
        repeat(3) {
            OfferItemShimmer(brush)
        }
    }
}
