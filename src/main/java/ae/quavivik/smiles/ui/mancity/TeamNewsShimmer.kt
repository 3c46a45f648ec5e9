/*
 * Draws a loading placeholder for a horizontal news list: a title and subtitle shimmer above a
 * scrolling row of twelve card shapes. Every shape is painted with the one brush the caller passes
 * in, so animating that brush animates the whole placeholder together.
 */
package ae.quavivik.smiles.ui.mancity

import ae.quavivik.smiles.ui.shimmer.TitleSubTitleShimmer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
fun TeamNewsShimmerList(brush: Brush) {
    Column(
        modifier = Modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleSubTitleShimmer(brush)
        // The 16dp content padding insets the first and last cards without clipping them while
        // scrolling.
        LazyRow(
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Twelve cards at 148dp wide with eleven 16dp gaps span 1952dp, plus 32dp of padding.
            items(12) {
                Column(
                    modifier = Modifier.width(width = 148.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Clipping first keeps the brush fill inside the 16dp rounded corners, and the
                    // empty content lambda leaves only the modifiers to paint.
                    Box(
                        modifier = Modifier
                            .clip(shape = RoundedCornerShape(size = 16.dp))
                            .border(
                                width = 1.dp,
                                brush = brush,
                                shape = RoundedCornerShape(size = 16.dp)
                            )
                            .background(brush = brush)
                            .height(height = 132.dp)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    )
                    {
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    // A Spacer with a background stands in for a text line: 20dp tall and 90% of
                    // the 148dp column, about 133dp, centred by the column.
                    Spacer(
                        modifier = Modifier
                            .height(height = 20.dp)
                            .fillMaxWidth(0.9f)
                            .background(
                                brush = brush
                            ),
                    )
                }
            }
        }
    }
}
