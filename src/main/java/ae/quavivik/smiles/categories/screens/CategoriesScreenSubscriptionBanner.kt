/*
 * Composable list item that renders the subscription banner for a given section and ad. Its
 * callback is a CategoriesScreenNavigateToSubscription built from the same Context, so tapping the
 * banner opens the subscription screen. The LazyItemScope parameter is not used.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.core.models.home.getads.AdModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.smilesubscription.NewSmileSubscriptionBanner
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CategoriesScreenSubscriptionBanner(
    private val section: SectionDetails,
    private val adModel: AdModel,
    private val context: Context,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        NewSmileSubscriptionBanner(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 16.dp
            ),
            section = section, adModel = adModel,
            callback = CategoriesScreenNavigateToSubscription(context)
        )
    }
}
