/*
 * Draws a loading placeholder for a pre-enrollment screen out of plain Compose shapes: spacers and
 * boxes filled with the caller's brush or with gray stand in for an image, title text, buttons,
 * bullet lines and a disclaimer. PreEnrollmentShimmer stacks a rounded header card above a sign-up
 * section and reuses BottomTextButtonShimmer and TitleSubTitleShimmer for repeated pieces. No
 * state is kept. The brush is passed down from the caller to most pieces, except the bottom
 * button, which is built with its own GrayBrush.
 */
package ae.quavivik.smiles.ui.mancity

import ae.quavivik.smiles.ui.shimmer.GrayBrush
import ae.quavivik.smiles.ui.shimmer.TitleSubTitleShimmer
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Draws one rounded bar as a button placeholder, with 40dp of unpainted space below it because the
 * bottom padding comes before the size and background modifiers.
 */
@Composable
fun BottomTextButtonShimmer(brush: Brush) {
    // The spacer's own align(CenterHorizontally) overrides this column's Start alignment, so the
    // bar is centred within the column.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //button
        Spacer(
            Modifier
                .fillMaxWidth(.4f)
                .align(alignment = Alignment.CenterHorizontally)
                .padding(bottom = 40.dp)
                .width(145.dp)
                .height(48.dp)
                .background(
                    brush = brush,
                    shape = RoundedCornerShape(20.dp)
                )
        )


    }
}

/**
 * Has no loading logic of its own. The caller decides when to show it, and animating the brush is
 * what makes the shapes shimmer.
 */
@Composable
fun PreEnrollmentShimmer(brush: Brush) {
    // In this layout, padding placed before background is left unpainted. For example, the header
    // card's 16dp side padding keeps its fill inset from the screen edges.
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //header
        Column(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .background(
                    brush = brush,
                    shape = RoundedCornerShape(20.dp)
                )
                ,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            //image
            Box(
                Modifier
                    .padding(top = 40.dp, bottom = 24.dp)
                    .background(
                        brush = brush,
                        shape = RoundedCornerShape(50.dp)
                    )
                    .size(88.dp)
                    )

            //title/subtitle
            Box(
                modifier = Modifier.padding(start = 33.dp, end = 33.dp, bottom = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The extra parentheses around brush have no effect. The same brush is simply
                // handed to the shared title/subtitle placeholder.
                TitleSubTitleShimmer((brush))
            }
            //button
            Box(
                modifier = Modifier.padding(start = 35.dp, end = 35.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A Row measures each unweighted child against the width still left, so each
                // fillMaxWidth fraction below is a share of the remaining space, not of the full
                // row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center
                ) {

                    //play icon
                    Box(
                        Modifier
                            .padding(end = 4.dp)
                            .size(24.dp, 24.dp)
                            .background(
                                color = Color.Gray,
                                shape = RoundedCornerShape(50.dp)
                            )
                            )

                    //button
                    Spacer(
                        Modifier
                            .padding(start = 16.dp, end = 3.dp)
                            .height(20.dp)
                            .fillMaxWidth(.3F)
                            .background(
                                brush = brush,
                                shape = RoundedCornerShape(20.dp)
                            )
                    )
                    // This bar's 0.4 fraction applies to what is left after the play icon and the
                    // first bar, so it can end up narrower than 40% of the row.
                    Spacer(
                        Modifier
                            .padding(start = 16.dp, end = 3.dp)
                            .height(20.dp)
                            .fillMaxWidth(.4F)
                            .background(
                                brush = brush,
                                shape = RoundedCornerShape(20.dp)
                            )
                    )
                }
            }


            // bullet texts
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 35.dp, top = 40.dp, end = 35.dp, bottom = 32.dp)
                    .background(
                        brush = brush
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each bullet row is 40dp tall, set by the circle, plus 20dp of bottom padding.
                // With the column's 40dp top and 32dp bottom padding, the three rows take about
                // 252dp.
                Row(
                    Modifier
                        .padding(bottom = 20.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 50dp corner radius is more than half of 40dp, so the corners are shrunk to
                    // fit and the box renders as a circle.
                    Box(
                        Modifier
                            .size(40.dp, 40.dp)
                            .background(
                                color = Color.Gray,
                                shape = RoundedCornerShape(50.dp)
                            )
                            )

                    // Being measured after the circle, fillMaxWidth takes only the width left in
                    // the row. The 8dp start padding is the unpainted gap between the dot and the
                    // line.
                    Spacer(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .height(20.dp)
                            .fillMaxWidth()
                            .background(
                                color = Color.Yellow, shape = RoundedCornerShape(20.dp)
                            )
                    )
                }

                // The second bullet row has the same layout as the first: a 40dp circle followed
                // by a 20dp bar that fills the rest of the width.
                Row(
                    Modifier
                        .padding(bottom = 20.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Like the other bullet dots, this is filled with plain gray, not the brush,
                    // so it does not follow the brush's animation.
                    Box(
                        Modifier
                            .size(40.dp, 40.dp)
                            .background(
                                color = Color.Gray,
                                shape = RoundedCornerShape(50.dp)
                            )
                            )

                    // The bar's fill comes from the caller's brush, with 20dp rounded ends.
                    Spacer(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .height(20.dp)
                            .fillMaxWidth()
                            .background(
                                brush = brush,
                                shape = RoundedCornerShape(20.dp)
                            )
                    )
                }


                // The third bullet row repeats the same circle-and-bar layout. Its 20dp bottom
                // padding adds to the column's own 32dp bottom padding.
                Row(
                    Modifier
                        .padding(bottom = 20.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // As with the other dots, the 50dp radius exceeds half of 40dp, so this box
                    // draws as a circle.
                    Box(
                        Modifier
                            .size(40.dp, 40.dp)
                            .background(
                                color = Color.Gray,
                                shape = RoundedCornerShape(50.dp)
                            )
                            )

                    // Like the other bullet bars, it takes all the width left after the 40dp dot
                    // and the 8dp start gap.
                    Spacer(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .height(20.dp)
                            .fillMaxWidth()
                            .background(
                                brush = brush,
                                shape = RoundedCornerShape(20.dp)
                            )
                    )
                }
            }

            // The 40dp bottom padding here adds to the 40dp already reserved inside
            // BottomTextButtonShimmer, so the header card ends about 80dp below the bar.
            Box(
                modifier = Modifier.padding(bottom = 40.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // This call passes a fresh GrayBrush() rather than the brush parameter, so this
                // bar does not share the caller's fill.
                BottomTextButtonShimmer(GrayBrush())
            }
        }

        //sign up/disclaimer
        Column(
            Modifier
                .padding(start = 16.dp, end = 16.dp, top = 48.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The sign-up section opens with the shared title/subtitle placeholder, drawn with the
            // caller's brush.
            TitleSubTitleShimmer(brush)

            //text
            Column(
                Modifier
                    .padding(top = 15.dp, bottom = 20.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A Box places its children on top of one another at its alignment, so both rows
                // below start at the same top-left point.
                Box(
                    Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // wrapContentWidth after fillMaxWidth lets the row take only its content's
                    // width and centres it within the full width. Because the row wraps its
                    // content, SpaceBetween has no spare width to spread.
                    Row(
                        Modifier
                            .fillMaxWidth().wrapContentWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The placeholder sits to the left of the small gray dot, in this row's
                        // start-to-end order.
                        TitleSubTitleShimmer(brush)

                        // A 10dp radius is more than half of 17dp, so the dot draws round. Its 4dp
                        // and 16dp side paddings make it take 37dp of row width.
                        Box(
                            Modifier
                                .padding(start = 4.dp, end = 16.dp)
                                .size(17.dp)
                                .background(
                                    color = Color.Gray,
                                    shape = RoundedCornerShape(10.dp)
                                )
                                )

                    }

                    // This row uses the same wrapped, centred layout as the row above, and is
                    // placed at the same top-left point within the Box.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The shared title/subtitle placeholder again comes first in the row,
                        // drawn with the caller's brush.
                        TitleSubTitleShimmer(brush)

                        // Like the dot above, this is a gray 17dp dot drawn round, with 4dp of
                        // space before it and 16dp after it.
                        Box(
                            Modifier
                                .padding(start = 4.dp, end = 16.dp)
                                .size(17.dp)
                                .background(
                                    color = Color.Gray,
                                    shape = RoundedCornerShape(10.dp)
                                )
                                )

                    }

                }
            }

        }
    }
}
