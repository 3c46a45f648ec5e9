/*
 * Renders one collection as a clickable column 140dp wide: a cropped image loaded by AsyncImage,
 * an 8dp gap, then the title. The whole column is the click target, so a tap on the image or on
 * the title sends the same id and link.
 */
package ae.quavivik.smiles.ui.collections

import ae.quavivik.smiles.core.models.collections.Collection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

/**
 * One collection card: image and title. A click passes the collection's id and redirection link
 * (empty strings when absent).
 */
@Composable
fun CollectionsListItem(collection: Collection, onCollectionClicked: (id: String, link: String) -> Unit) {
    // A null id or redirectionUrl becomes an empty string, so the callback gets non-null values;
    // for example, id "7" with no link calls onCollectionClicked("7", "").
    Column(
        modifier = Modifier
            .width(140.dp)
            .clickable { onCollectionClicked(collection.id ?: "", collection.redirectionUrl ?: "") }
    ) {
        // The image keeps the card's 140dp width at a height of 180dp, crops to fill that box and
        // is clipped to 12dp corners; the title doubles as its content description.
        AsyncImage(
            model = collection.imageUrl,
            contentDescription = collection.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(width = 140.dp, height = 180.dp)
                .clip(RoundedCornerShape(12.dp))
        )
        Spacer(Modifier.height(8.dp))
        // A null title shows as empty text, and longer titles stop at two lines with an ellipsis.
        Text(
            text = collection.title ?: "",
            fontSize = 14.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
