/*
 * Wraps DealsOffer in a lazy-list item content lambda, and passes the captured view model through
 * when the item composes.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.smilesexplorer.viewmodels.UnSubscriptionScreenViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

fun dealsOfferItem(
    viewModel: UnSubscriptionScreenViewModel
): @Composable LazyItemScope.() -> Unit = {
    DealsOffer(viewModel)
}
