/*
 * Renders the subscription banner as a lazy-list item with 16 dp of padding above and below. It
 * passes the section and ad model straight through and sends taps to SmileSubscriptionClickAction.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.home.getads.AdModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.smilesubscription.NewSmileSubscriptionBanner

import android.content.Context

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SmileSubscriptionBannerItem(
    private val section: SectionDetails,
    private val ad: AdModel,
    private val context: Context,
) {
    @Composable
    fun LazyItemScope.Content() {
        // A new click action is built on each recomposition. It holds only the context, so nothing
        // carries over between taps.
        NewSmileSubscriptionBanner(
            Modifier.padding(top = 16.dp, bottom = 16.dp),
            sectionModel = section,
            model = ad,
            onItemClick = SmileSubscriptionClickAction(context)
        )

    }
}
