/*
 * Applies a chosen sort option. In a coroutine on the given scope, it passes the option to the
 * view model twice, first as the filter sort and then as the selected sort, and finally hides the
 * bottom sheet.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class CategoriesScreenSortSelected(
  val coroutineScope: CoroutineScope,
  val viewModel: CategoriesViewModel,
  val bottomSheetState: ModalBottomSheetState
) : (SortingList) -> Unit{
  override fun invoke(selectedSorting: SortingList) {
    coroutineScope.launch {
      viewModel.onFilterSortSelected(selectedSorting)
      viewModel.updateSelectedSort(selectedSorting)
      // The sheet closes only after both view model calls have returned.
      bottomSheetState.hide()
    }
  }

}
