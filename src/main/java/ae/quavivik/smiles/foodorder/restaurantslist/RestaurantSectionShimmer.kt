/*
 * Draws a loading placeholder for a restaurant section: a panel rounded at the top, holding a
 * title and subtitle placeholder and then a scrolling row of six placeholder cards. A single
 * brush, passed in by the caller, paints the panel, the title block and every logo box and bar, so
 * the caller sets the shimmer look for all shapes at once. The layout is fixed, keeps no state and
 * does not depend on data.
 */
package ae.quavivik.smiles.foodorder.restaurantslist

import ae.quavivik.smiles.ui.shimmer.TitleSubTitleShimmer
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/**
 * The opt-in is needed because the cards use animateItemPlacement, which the foundation library
 * marks as experimental. The brush has no default, so every caller must pass one.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RestaurantSectionShimmer(
    modifier: Modifier = Modifier,
    brush: Brush
) {

    // The caller's modifier comes before fillMaxWidth and the background, so any padding it adds
    // lies outside the painted panel. Only the top two corners are rounded at 25dp, and the bottom
    // edge stays square.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(brush, RoundedCornerShape(25.dp, 25.dp, 0.dp, 0.dp))
    ) {

        // The 16dp vertical padding is inside the painted panel, so the panel shows 16dp above the
        // title block and 16dp below the card row.
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            //Title + Subtitle
            TitleSubTitleShimmer(brush = brush)

            // The 16dp horizontal padding insets the first and last card from the panel edges.
            // spacedBy adds 12dp only between neighbouring cards.
            LazyRow(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Six cards are always emitted, whatever the screen width, and any that do not fit
                // are reached by scrolling.
                items(6) {
                    // When a card's placement in the row changes, it moves to the new spot over a
                    // 250ms tween.
                    Row(
                        modifier = Modifier
                            .animateItemPlacement(animationSpec = tween(250)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The column takes its width from the largest intrinsic width among its
                        // children. Every fillMaxWidth inside it, including the 0.9 fractions, is
                        // measured against that width.
                        Column(
                            modifier = Modifier
                                .width(IntrinsicSize.Max),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            //Rest Logo
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(IntrinsicSize.Max)
                                    .border(1.dp, brush, RoundedCornerShape(16.dp))
                                    .background(brush, RoundedCornerShape(16.dp))
                                    .clip(RoundedCornerShape(16.dp))
                            )

                            // Below the logo, the text placeholders always stack to 68dp: an 8dp
                            // gap, the 16dp delivery-time bar, 4dp, the 20dp name bar, 4dp, and
                            // the 16dp row.
                            Spacer(modifier = Modifier.height(8.dp))

                            //How Long To Del
                            Spacer(
                                modifier = Modifier
                                    .height(16.dp)
                                    .fillMaxWidth(0.9f)
                                    .background(
                                        brush = brush,
                                        shape = RoundedCornerShape(20.dp)
                                    )
                            )

                            Spacer(modifier = Modifier.height(4.dp))

                            //Rest Name
                            Spacer(
                                modifier = Modifier
                                    .height(20.dp)
                                    .fillMaxWidth(0.9f)
                                    .background(
                                        brush = brush,
                                        shape = RoundedCornerShape(20.dp)
                                    )
                            )

                            // In the final row, padding comes before fillMaxWidth(0.4f) and the
                            // background. Each 0.4 fraction is therefore taken of the width left
                            // after the 5dp inset, and the inset is not painted. The end inset on
                            // the cuisines bar and the start inset on the delivery bar leave a
                            // 10dp gap between them.
                            Spacer(modifier = Modifier.height(4.dp))

                            //Row
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ){
                                //Cuisines
                                Spacer(
                                    modifier = Modifier
                                        .height(16.dp)
                                        .padding(end = 5.dp)
                                        .fillMaxWidth(0.4f)
                                        .background(
                                            brush = brush,
                                            shape = RoundedCornerShape(20.dp)
                                        )
                                )
                                //Delivery Cost
                                Spacer(
                                    modifier = Modifier
                                        .height(16.dp)
                                        .padding(start = 5.dp)
                                        .fillMaxWidth(0.4f)
                                        .background(
                                            brush = brush,
                                            shape = RoundedCornerShape(20.dp)
                                        )
                                )
                            }
                            //End of Row
                        }
                    }
                }
            }
        }

    }
}
