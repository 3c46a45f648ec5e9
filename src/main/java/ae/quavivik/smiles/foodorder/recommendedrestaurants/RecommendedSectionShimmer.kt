/*
 * Draws a loading placeholder for a recommended-restaurants section and paints every block with
 * the caller's brush, so the whole placeholder shares one fill. RecommendedSectionShimmer fills a
 * full-width box whose top corners are rounded. Inside it, the title placeholder from
 * RecommendedSectionTitle sits above a horizontal row of six identical card placeholders. No state
 * is kept; the brush is the only input and is handed down unchanged to every painted piece.
 */
package ae.quavivik.smiles.foodorder.recommendedrestaurants

import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

@Composable
fun RecommendedSectionShimmer(brush: Brush) {
    // The outer box is painted with the brush too, so the cards and title bars are drawn on top of
    // a brush-filled surface rather than a plain one.
    Box(
        Modifier
            .fillMaxWidth()
            .background(
                brush,
                RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp)
            ),
        contentAlignment = Alignment.TopStart
    ){
        Column {
            RecommendedSectionTitle(brush)
            // The 16dp side padding lines the first card up with the title's 16dp start padding,
            // and each pair of cards is spaced 12dp apart.
            LazyRow(modifier = Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)){
                // The count is fixed at six and no keys are given, so the row always shows the
                // same six placeholders whatever real data arrives later.
                items(6){
                    val shape = RoundedCornerShape(16.dp)
                    // The placement animation runs only when an item's position in the lazy row
                    // changes; the 28dp bottom padding leaves room below the cards.
                    Row(modifier = Modifier.padding(bottom = 28.dp).animateItemPlacement(
                        animationSpec = tween(250),
                    ), verticalAlignment = Alignment.Top) {
                        // Every card is 169dp wide, so the width fractions below resolve against
                        // that value; for example, 0.9f gives about 152dp per text bar.
                        Column (modifier = Modifier.width(169.dp)){
                            Box(modifier = Modifier
                                .fillMaxWidth()
                                .height(152.dp)
                                .background(
                                    brush, RoundedCornerShape(8.dp)
                                )
                                .clip(shape))
                            Spacer(modifier = Modifier.height(12.dp))
                            // These three bars stand in for lines of text: one 16dp bar followed
                            // by two 12dp bars, separated by 6dp gaps.
                            Spacer(
                                modifier = Modifier
                                    .height(16.dp)
                                    .fillMaxWidth(0.9f)
                                    .background(brush, RoundedCornerShape(20.dp))
                            )
                            Spacer(modifier = Modifier.height(6.dp))
                            Spacer(
                                modifier = Modifier
                                    .height(12.dp)
                                    .fillMaxWidth(0.9f)
                                    .background(brush, RoundedCornerShape(20.dp))
                            )
                            Spacer(modifier = Modifier.height(6.dp))
                            Spacer(
                                modifier = Modifier
                                    .height(12.dp)
                                    .fillMaxWidth(0.9f)
                                    .background(brush, RoundedCornerShape(20.dp))
                            )
                            Spacer(modifier = Modifier.height(6.dp))
                            // Each pill's padding is applied outside its background, so the 5dp
                            // end and 5dp start padding leave an unpainted 10dp gap between the
                            // two pills.
                            Row (modifier = Modifier.padding(top = 4.dp), verticalAlignment = Alignment.Top){
                                Spacer(
                                    modifier = Modifier
                                        .height(16.dp)
                                        .padding(end = 5.dp)
                                        .fillMaxWidth(0.4f)
                                        .background(brush, RoundedCornerShape(20.dp))
                                )
                                Spacer(
                                    modifier = Modifier
                                        .height(16.dp)
                                        .padding(start = 5.dp)
                                        .fillMaxWidth(0.4f)
                                        .background(brush, RoundedCornerShape(20.dp))
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun RecommendedSectionTitle(brush:Brush) {
    // The 30dp top padding puts space between the box's rounded top edge and the first title bar.
    Column(modifier = Modifier.padding(start = 16.dp, top= 30.dp, end= 16.dp, bottom = 16.dp)) {
        // With top alignment, the shorter 14dp bar lines up with the top edge of the 26dp heading
        // bar.
        Row (verticalAlignment = Alignment.Top){
            Spacer(
                modifier = Modifier
                    .height(26.dp)
                    .fillMaxWidth(0.65f)
                    .background(brush, RoundedCornerShape(10.dp))
            )

            // This spacer has no background, so it only separates the two painted bars.
            Spacer(
                modifier = Modifier
                    .height(4.dp)
                    .fillMaxWidth(0.5f)
            )

            Spacer(
                modifier = Modifier
                    .height(14.dp)
                    .fillMaxWidth()
                    .background(brush, RoundedCornerShape(10.dp))
            )
        }
        // The unpainted 10dp spacer separates the heading row from the shorter 35%-width bar
        // beneath it.
        Spacer(modifier = Modifier
            .height(10.dp).fillMaxWidth())
        Spacer(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth(0.35f)
                .background(brush, RoundedCornerShape(10.dp))
        )
    }
}
