/*
 * Draws one offer as a 96dp-wide tile with a circular partner image, the offer title, the current
 * price or a free label, and the original price struck through. It holds no state and takes every
 * value from the OfferModel it is given, so the same offer always produces the same tile.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.basecompose.component.Text_Body_N_12
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.theme.collection_border
import ae.quavivik.smiles.basecompose.theme.gray
import ae.quavivik.smiles.basecompose.theme.manCityHeaderBg
import ae.quavivik.smiles.basecompose.theme.text_collections
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.smilesexplorer.R

import androidx.compose.foundation.border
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

@Composable
fun PickFreePassItem(
    mItem: OfferModel
) {
    Column(
        modifier = Modifier.width(96.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before clip, border and height, so the shape applies only to the inner
        // area. That leaves 96dp minus 12dp on each side, or 72dp wide, which matches the 72dp
        // height. The 50dp corner radius is capped at half of 72dp, so the result is a circle.
        // FillBounds stretches the image to fill that square without keeping its aspect ratio.
        AsyncImage(
            model = mItem.partnerImage,
            contentDescription = "Image of pick free pass",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 4.dp)
                .clip(RoundedCornerShape(50.dp))
                .border(1.dp, collection_border, RoundedCornerShape(50.dp))
                .height(72.dp),
            contentScale = ContentScale.FillBounds
        )

        // A null title renders as an empty string, and long titles are cut off at three lines.
        Text_Title_M_14(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp),
            text = mItem.offerTitle ?: "",
            maxLines = 3,
            color = text_collections,
        )
        // The dirham value goes through ValidationHelper twice. Only a result above zero is shown,
        // as the plain Double text with no currency, so 25 appears as "25.0". A result at or below
        // zero shows the free label instead.
        Text_Body_N_12(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 4.dp),
            text = if (ValidationHelper.toDoubleOrDefault(mItem.dirhamValue) > 0) {
                "${ValidationHelper.toDoubleOrDefault(mItem.dirhamValue)}"
            } else {
                stringResource(id = R.string.free_)
            },
            color = gray
        )
        // The original price always shows, bold and struck through, formatted into the amount_aed
        // string. It appears even when the line above shows the free label.
        Text_Body_N_12(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 4.dp),
            text = stringResource(
                id = R.string.amount_aed,
                ValidationHelper.formatTwoDecimals(mItem.originalDirhamValue)
            ),
            fontWeight = FontWeight.Bold,
            style = TextStyle(textDecoration = TextDecoration.LineThrough),
            color = manCityHeaderBg,
        )
    }
}
