/*
 * Handles a confirmed filter list. Inside a coroutine launched on the given scope, it hands the
 * view model a copy of the chosen sub-categories and then hides the modal bottom sheet.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class CategoriesScreenFiltersSelected(
  val coroutineScope: CoroutineScope,
  val viewModel: CategoriesViewModel,
  val bottomSheetState: ModalBottomSheetState
) : (List<SubCategoryType>) -> Unit{
  override fun invoke(filtersList: List<SubCategoryType>) {
    // hide() is a suspend call, so the work runs in a launched coroutine and invoke itself returns
    // at once.
    coroutineScope.launch {
      // ArrayList(...) passes the view model a new list, so its edits never reach the caller's
      // list.
      viewModel.onFiltersSelected(ArrayList(filtersList))
      bottomSheetState.hide()
    }
  }
}
