/*
 * Renders the subscription list subtitle from the response's theme resources as centered text,
 * capped at three lines, with 32 dp padding on every side.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffersResponse
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun BodyContentSubtitleItem(
    subscriptionUIState: LifestyleOffersResponse,
    scope: LazyItemScope
) {

    Text_Headline_M_16(
        text = subscriptionUIState.themeResources?.lifestyleSubTitle,
        maxLines = 3,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(32.dp)
    )


}
