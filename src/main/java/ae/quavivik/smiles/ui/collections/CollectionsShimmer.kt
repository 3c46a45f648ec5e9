/*
 * Draws the loading placeholder for a collections row with the caller's brush, which it shares
 * with TitleSubTitleShimmer so every shape shimmers alike. The placeholder cards are 140 by 180dp
 * with 12dp corners, the same as the image part of CollectionsListItem.
 */
package ae.quavivik.smiles.ui.collections

import ae.quavivik.smiles.ui.shimmer.TitleSubTitleShimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/** Placeholder of a collections row while it loads: a title bar and four cards. */
@Composable
fun CollectionsShimmerList(brush: Brush) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleSubTitleShimmer(brush)
        Spacer(Modifier.height(16.dp))
        // Four fixed cards with 16dp at each end and between cards make 4×140 + 3×16 + 2×16 =
        // 640dp of content, so on a narrower screen the last cards scroll into view.
        LazyRow(
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(4) {
                // The clip comes before the background, so the brush paints only inside the
                // rounded shape.
                Spacer(
                    modifier = Modifier
                        .size(width = 140.dp, height = 180.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(brush = brush)
                )
            }
        }
    }
}
