/*
 * Applies the chosen filters and then closes the modal bottom sheet. Both steps run in one
 * coroutine on the given scope, which the suspending hide call needs.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType
import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FiltersSelectAction(
    private val scope: CoroutineScope,
    private val viewModel: SubscriptionScreenViewModel,
    private val bottomSheetState: ModalBottomSheetState,
) : Function1<List<SubCategoryType>, Unit> {
    override fun invoke(filters: List<SubCategoryType>) {
        scope.launch {
            // ArrayList copies the incoming list, so the view model gets its own mutable list
            // rather than the caller's list.
            viewModel.onFiltersSelected(ArrayList(filters))
            bottomSheetState.hide()
        }
    }
}
