/*
 * Draws a loading placeholder for the top-offers section: a full-width block with rounded top
 * corners that holds a title/subtitle placeholder, then a rounded card with a row of dots near its
 * top. Every shape is painted with the one brush the caller passes in, so whatever that brush
 * draws, such as a moving gradient, shows on all the pieces together.
 */
package ae.quavivik.smiles.ui.foodorder

import ae.quavivik.smiles.ui.shimmer.TitleSubTitleShimmer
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

@Composable
fun TodaysTopOffersShimmer(brush: Brush) {
    // Only the top corners are rounded, at 25dp, so the block's bottom edge stays square.
    Box(
        modifier = Modifier
            .background(
                brush = brush,
                shape = RoundedCornerShape(
                    topStart = 25.dp,
                    topEnd = 25.dp
                )
            )
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(vertical =  16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleSubTitleShimmer(brush)
            // Padding comes before fillMaxWidth and background, so the card is inset 16dp on the
            // start side and at the top but reaches the end edge, and the padding area itself is
            // left unpainted.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp)
                    .fillMaxWidth()
                    .height(112.dp)
                    .background(brush, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .padding(top = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // At 20dp wide and 8dp tall, CircleShape draws a pill rather than a circle,
                    // and it leads the row of round dots.
                    Spacer(
                        modifier = Modifier
                            .padding(end = 3.dp)
                            .height(8.dp)
                            .width(20.dp)
                            .background(brush, CircleShape)
                    )
                    // Each dot carries 3dp on both sides, and the pill has 3dp at its end, so
                    // neighbouring shapes sit 6dp apart and the whole row is 20 + 3 + 4 × 14 =
                    // 79dp wide.
                    repeat(4) {
                        Spacer(
                            modifier = Modifier
                                .padding(start = 3.dp, end = 3.dp)
                                .height(8.dp)
                                .width(8.dp)
                                .background(brush, CircleShape)
                        )
                    }
                }
            }
        }
    }
}
