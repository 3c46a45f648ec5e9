/*
 * Turns a filter tap into view-model calls. As a plain no-argument function object, it can be
 * passed wherever a click callback is expected, and each invocation forwards to the view model.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel
import ae.quavivik.smiles.ui.offers.OffersFilterUiState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class FilterSortClick(
    private val viewModel: SubscriptionScreenViewModel,
    private val coroutineScope: CoroutineScope,
    private val filterOffersSortUiState: OffersFilterUiState,
    private val isSortTypeBottomSheet: MutableState<SubscriptionBottomSheetType>,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // Marks the filter as selected first, so showFiltersClicked runs after that state update
        // within the same call.
        viewModel.updateFilterSelected()
        viewModel.showFiltersClicked()
    }
}
