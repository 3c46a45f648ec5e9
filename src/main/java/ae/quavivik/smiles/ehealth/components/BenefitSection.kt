/*
 * Renders one BenefitModel as a vertical block on the benefits background colour: an image loaded
 * from its URL, then a title, then a centred description. A missing title or description becomes
 * an empty string, so each slot is still laid out whatever the model holds.
 */
package ae.quavivik.smiles.ehealth.components

import ae.quavivik.smiles.core.models.ehealth.BenefitModel
import ae.quavivik.smiles.ehealth.R
import ae.quavivik.smiles.ehealth.ui.HeaderTitle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun BenefitItem(item: BenefitModel) {
    Column(
        modifier = Modifier.background(colorResource(id = R.color.benefits_section_bg_color)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null contentDescription lets accessibility services treat the image as decorative.
        AsyncImage(
            model = item.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
        HeaderTitle(
            title = item.title ?: "",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            isCenter = true
        )
        // maxLines is raised from EhealthBaseText's default of one, so long descriptions wrap
        // instead of being clipped.
        EhealthBaseText(
            text = item.description ?: "",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            maxLines = Int.MAX_VALUE,
            textAlign = TextAlign.Center
        )

    }

}
