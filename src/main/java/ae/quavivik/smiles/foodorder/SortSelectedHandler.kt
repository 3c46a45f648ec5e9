/*
 * Handles a chosen sorting option. In one launched coroutine it passes the option to the view
 * model, clears the sort-sheet flag, and then hides the bottom sheet.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SortSelectedHandler(
    private val coroutineScope: CoroutineScope,
    private val viewModel: FoodOrderViewModel,
    private val isSortTypeBottomSheet: MutableState<Boolean>,
    private val bottomSheetState: ModalBottomSheetState
) : Function1<SortingList, Unit> {
    override operator fun invoke(sortingList: SortingList) {
        // A coroutine is launched because hide suspends. These steps run in order, so the flag is
        // already false before the sheet begins to hide.
        coroutineScope.launch {
            viewModel.onFilterSortSelected(sortingList)
            isSortTypeBottomSheet.value = false
            bottomSheetState.hide()
        }
    }
}
