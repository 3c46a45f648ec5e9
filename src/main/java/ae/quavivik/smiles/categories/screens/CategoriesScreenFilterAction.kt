/*
 * Click handler that the filter control can use as a plain no-argument function; each call asks
 * the view model to update its filter selection and then to act on the filters click.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.ui.CategoriesBottomSheetType
import ae.quavivik.smiles.ui.offers.OffersFilterUiState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class CategoriesScreenFilterAction(
  val viewModel: CategoriesViewModel,
  val coroutineScope: CoroutineScope,
  val filterOffersSortUiState: OffersFilterUiState,
  val isSortTypeBottomSheet: MutableState<CategoriesBottomSheetType>,
  val bottomSheetState: ModalBottomSheetState
) : () -> Unit{
  override fun invoke() {
    // updateFilterSelected runs before showFiltersClicked, so the selection is updated before the
    // click is handled.
    viewModel.updateFilterSelected()
    viewModel.showFiltersClicked()
  }

}
