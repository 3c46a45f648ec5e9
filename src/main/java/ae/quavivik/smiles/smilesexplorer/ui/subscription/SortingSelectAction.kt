/*
 * Applies a chosen sort option. Inside one coroutine, it passes the selection to the view model,
 * records it as the current sort, and then hides the bottom sheet.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SortingSelectAction(
    private val scope: CoroutineScope,
    private val viewModel: SubscriptionScreenViewModel,
    private val bottomSheetState: ModalBottomSheetState,
) : Function1<SortingList, Unit> {
    override fun invoke(sorting: SortingList) {
        // The steps run in sequence, so the sheet starts hiding only after both view model calls
        // have returned.
        scope.launch {
            viewModel.onFilterSortSelected(sorting)
            viewModel.updateSelectedSort(sorting)
            bottomSheetState.hide()
        }
    }
}
