/*
 * No-argument click handler for the sort control that callers can pass wherever a () -> Unit is
 * expected; each call only calls the view model's showSortClicked.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.ui.CategoriesBottomSheetType
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class CategoriesScreenSortAction(
  val viewModel: CategoriesViewModel,
  val coroutineScope: CoroutineScope,
  val isSortTypeBottomSheet: MutableState<CategoriesBottomSheetType>,
  val bottomSheetState: ModalBottomSheetState
) : () -> Unit{
  override fun invoke() {
    viewModel.showSortClicked()
  }

}
