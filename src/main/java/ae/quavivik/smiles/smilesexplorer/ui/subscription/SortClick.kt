/*
 * Click callback object for the sort control. Each invocation makes a single call to the view
 * model to handle the show-sort action.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class SortClick(
    private val viewModel: SubscriptionScreenViewModel,
    private val coroutineScope: CoroutineScope,
    private val isSortTypeBottomSheet: MutableState<SubscriptionBottomSheetType>,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // Unlike FilterSortClick, no filter-selection update comes before this call.
        viewModel.showSortClicked()
    }
}
