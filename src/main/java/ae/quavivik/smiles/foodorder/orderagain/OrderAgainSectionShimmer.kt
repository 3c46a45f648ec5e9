/*
 * Draws a loading placeholder for an order-again section: a card with rounded top corners holding
 * a title and subtitle skeleton followed by a horizontally scrolling row of six item tiles. Every
 * filled shape, the card itself included, is painted with the single brush the caller passes in,
 * so the caller alone decides how the placeholder looks. OrderAgainSectionShimmer places
 * SmallerTitleSubTitleShimmer first, then the tiles below it. Neither function holds any state.
 */
package ae.quavivik.smiles.foodorder.orderagain

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/**
 * The opt-in is required because animateItemPlacement below is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrderAgainSectionShimmer(brush: Brush) {
    // The card is painted with the same brush as the shapes inside it. Only the top corners are
    // rounded (25dp), and the bottom stays square.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = brush,
                shape = RoundedCornerShape(
                    topStart = 25.dp,
                    topEnd = 25.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding adds up: this 16dp, plus the LazyRow's horizontal 16dp, puts the tiles 32dp in
        // from the card edge. The title's own 16dp start padding does the same for the heading.
        Column(modifier = Modifier.padding(16.dp)) {
            SmallerTitleSubTitleShimmer(brush)
            LazyRow(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // A single shape instance is built once and shared by every tile's image box.
                val shape = RoundedCornerShape(16.dp)
                // The count is fixed at six regardless of screen width. The row is 6 × 132dp + 5 ×
                // 12dp spacing = 852dp wide, so it scrolls on most screens.
                items(6) {
                    // The 24dp bottom padding is the gap between the tiles and the card's lower
                    // edge.
                    Row(
                        modifier = Modifier
                            .padding(bottom = 24.dp)
                            .animateItemPlacement(animationSpec = tween(250))
                    ) {
                        // Fractional widths inside a tile are taken from this fixed 132dp. For
                        // example, 0.9f gives about 118.8dp.
                        Column(modifier = Modifier.width(132.dp)) {
                            // The 116dp box stands in for the item image.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(116.dp)
                                    .background(
                                        shape = shape, brush = brush
                                    )
                                    .clip(shape)
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            // A 16dp bar for a single line of text.
                            Spacer(
                                modifier = Modifier
                                    .height(16.dp)
                                    .fillMaxWidth(0.9f)
                                    .background(
                                        shape = RoundedCornerShape(20.dp), brush = brush
                                    )
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // A 32dp bar, tall enough for two lines of text.
                            Spacer(
                                modifier = Modifier
                                    .height(32.dp)
                                    .fillMaxWidth(0.9f)
                                    .background(
                                        shape = RoundedCornerShape(20.dp), brush = brush
                                    )
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // In a Row, each child is measured against the space still left, so
                            // the two pills come out different widths. The first gets (132 − 5) ×
                            // 0.4 ≈ 50.8dp plus its 5dp padding, about 55.8dp. The second gets
                            // (76.2 − 5) × 0.4 ≈ 28.5dp. The padding sits outside the background,
                            // which leaves a visible gap.
                            Row {
                                Spacer(
                                    modifier = Modifier
                                        .height(18.dp)
                                        .padding(end = 5.dp)
                                        .fillMaxWidth(.4f)
                                        .background(
                                            shape = RoundedCornerShape(20.dp), brush = brush
                                        )
                                )
                                Spacer(
                                    modifier = Modifier
                                        .height(18.dp)
                                        .padding(start = 5.dp)
                                        .fillMaxWidth(.4f)
                                        .background(
                                            shape = RoundedCornerShape(20.dp), brush = brush
                                        )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Skeleton of a heading: a wide title line, with a short bar at its right end and a shorter
 * subtitle bar beneath it.
 */
@Composable
fun SmallerTitleSubTitleShimmer(brush: Brush) {
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 46dp height matches the content exactly: 26 + 4 + 16.
        Column(
            modifier = Modifier
                .height(46.dp)
                .fillMaxWidth()
        ) {
            // The three children split the width in sequence. With 300dp available, the bar takes
            // 35% (105dp). The unpainted spacer takes 75% of the remaining 195dp (146.25dp). The
            // last bar fills the final 48.75dp.
            Row() {
                Spacer(
                    modifier = Modifier
                        .height(26.dp)
                        .fillMaxWidth(.35f)
                        .background(
                            shape = RoundedCornerShape(10.dp),
                            brush = brush
                        )
                )
                // There is no background here, so this spacer is only empty space between the two
                // painted bars.
                Spacer(
                    modifier = Modifier
                        .height(26.dp)
                        .fillMaxWidth(.75f)
                )
                Spacer(
                    modifier = Modifier
                        .height(14.dp)
                        .fillMaxWidth()
                        .background(
                            shape = RoundedCornerShape(10.dp),
                            brush = brush
                        )
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // The subtitle bar is 40% of the column width.
            Spacer(
                modifier = Modifier
                    .height(16.dp)
                    .fillMaxWidth(.4f)
                    .background(
                        shape = RoundedCornerShape(10.dp),
                        brush = brush
                    )
            )
        }
    }
}
