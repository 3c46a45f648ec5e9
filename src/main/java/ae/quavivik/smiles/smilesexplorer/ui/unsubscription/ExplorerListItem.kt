/*
 * Renders one offer as a fixed 96 dp wide column, with the partner image above the centred offer
 * title. Only the image takes taps, and it calls onItemClicked with no arguments, so the caller
 * must capture which offer was tapped.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.theme.collection_border
import ae.quavivik.smiles.basecompose.theme.text_collections
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

@Composable
fun ExplorerListItem(
    mItem: OfferModel,
    onItemClicked: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.width(96.dp)
    ) {
        // Padding comes before clip, so the 12 dp side insets stay outside the rounded image, and
        // the border reuses the clip shape so its outline follows the clipped edge. In the 96 dp
        // column this leaves a 72 by 72 dp box, and the 50 dp corners round it into a circle.
        // FillBounds stretches the image to that box.
        AsyncImage(
            model = mItem.partnerImage,
            contentDescription = "Image of Offer",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, bottom = 4.dp)
                .clip(RoundedCornerShape(50.dp))
                .border(
                    1.dp,
                    collection_border,
                    RoundedCornerShape(50.dp)
                )
                .height(72.dp)
                .clickable { onItemClicked.invoke() }
        )

        // A null title shows as an empty string. With no line limit, long titles wrap instead of
        // being cut, so item height grows with title length.
        Text_Title_M_14(
            modifier = Modifier.fillMaxWidth().padding(start = 2.dp, end = 2.dp),
            text = mItem.offerTitle ?: "",
            color = text_collections,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE
        )
    }
}
