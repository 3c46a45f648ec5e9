package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel
import ae.quavivik.smiles.ui.CategoriesBottomSheetType
import ae.quavivik.smiles.ui.offers.OffersFilterUiState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

/**
 * Displays the category filter bottom sheet.
 *
 * @param filterOffersSortUiState UI state containing filter categories
 * @param viewModel Used to load filter list and update selection
 * @param isSortTypeBottomSheet Mutable state that selects the sheet type
 * @param bottomSheetState Modal bottom sheet state used to reveal the sheet
 */
class ShowFilterBottomSheet(
    private val filterOffersSortUiState: OffersFilterUiState,
    private val viewModel: ManCityViewModel,
    private val isSortTypeBottomSheet: MutableState<CategoriesBottomSheetType>,
    private val bottomSheetState: ModalBottomSheetState
) {
    /**
     * Suspends until the sheet is shown, so it must run in a coroutine. Filters load only when the
     * list is empty, so later opens reuse what is loaded.
     */
    suspend operator fun invoke() {
        // Lazily load filters only when the user opens this bottom sheet.
        if (filterOffersSortUiState.data.isEmpty()) {
            viewModel.getAllFilterSortList()
        }
        // Set before show() so the shared sheet opens with filter content, not the last type
        // shown.
        isSortTypeBottomSheet.value = CategoriesBottomSheetType.FILTER_BOTTOM_SHEET
        viewModel.updateFilterSelected()
        bottomSheetState.show()
    }
}
