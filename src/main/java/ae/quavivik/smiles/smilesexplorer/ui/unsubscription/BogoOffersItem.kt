/*
 * Wraps BogoOffers in a content lambda for a lazy-list item, capturing the view model.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.smilesexplorer.viewmodels.UnSubscriptionScreenViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

fun bogoOffersItem(
    viewModel: UnSubscriptionScreenViewModel
): @Composable LazyItemScope.() -> Unit = {
    BogoOffers(viewModel, IgnoreOfferDetailClick)
}
