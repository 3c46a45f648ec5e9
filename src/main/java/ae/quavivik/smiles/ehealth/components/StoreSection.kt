/*
 * Renders a store promotion from an EHealthResult: a full-width banner image, then a padded column
 * holding the title, the description and a tappable icon image that opens the store link. Every
 * value is read straight from the result, and null title or description text falls back to empty
 * text.
 */
package ae.quavivik.smiles.ehealth.components

import ae.quavivik.smiles.core.models.ehealth.EHealthResult
import ae.quavivik.smiles.ehealth.ui.HeaderTitle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun StoreSection(result: EHealthResult) {
    // Read here during composition, because the onClick lambda below is not composable and cannot
    // read LocalUriHandler.current itself.
    val uriHandler = LocalUriHandler.current
    AsyncImage(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        model = result.storeImageUrl,
        contentDescription = null
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderTitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            title = result.storeTitle ?: ""
        )

        // Setting maxLines to Int.MAX_VALUE lets the description wrap to as many lines as it
        // needs, so it is never truncated.
        EhealthBaseText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            text = result.storeDescription.orEmpty(),
            maxLines = Int.MAX_VALUE
        )

        // The icon is always clickable, but when storeRedirectionUrl is null a tap does nothing.
        AsyncImage(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(1f)
                .clickable(
                    onClick = {
                        result.storeRedirectionUrl?.let { uriHandler.openUri(it) }
                    }
                ),
            model = result.storeIconUrl,
            contentDescription = null
        )
    }
}
