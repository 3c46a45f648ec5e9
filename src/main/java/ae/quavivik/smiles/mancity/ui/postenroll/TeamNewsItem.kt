/*
 * Draws one clickable news card, 148dp wide, as a column: a cropped image, then a one-line title,
 * then a description of up to three lines. Tapping passes the item's redirection URL to
 * onItemClick.
 */
package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.theme.Default_Text
import ae.quavivik.smiles.basecompose.theme.gray
import ae.quavivik.smiles.basecompose.theme.lightGray
import ae.quavivik.smiles.core.models.mancity.TeamNews
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

@Composable
fun TeamNewsItem(teamNews: TeamNews, onItemClick: (String) -> Unit) {
    Column(
        modifier = Modifier
            .width(148.dp)
            .clickable {
                // A tap on an item whose redirectionUrl is null does nothing, so the callback only
                // ever receives a non-null URL.
                teamNews.redirectionUrl?.let {
                    onItemClick(it)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image fills the card width at a fixed 132dp height and is cropped to fill that box.
        // The border and the clip use the same 16dp radius, so the outline follows the clipped
        // corners.
        AsyncImage(
            model = teamNews.imageUrl,
            contentDescription = "team's image",
            modifier = Modifier
                .fillMaxWidth()
                .height(132.dp)
                .border(1.dp, lightGray, shape = RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop
        )
        // Reading the title through rememberUpdatedState means each recomposition uses the current
        // teamNews.title.
        val title by rememberUpdatedState(teamNews.title)
        // A null title shows as an empty string. For example, a 25-character title becomes its
        // first 20 characters plus "...", 23 in all. maxLines = 1 can still cut it further if it
        // does not fit the width.
        BaseText(
            Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            // Titles longer than 20 characters are cut and end with "..."
            title?.let { if (it.length > 20) "${it.take(20)}..." else it } ?: "",
            Default_Text,
            FontWeight.Medium,
            fontSize = 14.sp,
            maxLines = 1,
            textAlign = TextAlign.Start
        )

        // Leading and trailing whitespace is trimmed from the description. A null description
        // shows as empty text.
        BaseText(
            Modifier.padding(vertical = 4.dp),
            text = teamNews.description?.trim() ?: "",
            color = gray,
            fontSize = 14.sp,
            maxLines = 3,
            textAlign = TextAlign.Left
        )
    }
}
