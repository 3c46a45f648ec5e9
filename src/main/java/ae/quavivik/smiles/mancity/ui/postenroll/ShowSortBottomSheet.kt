package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.ui.CategoriesBottomSheetType
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

/**
 * Shows the sort options bottom sheet.
 *
 * @param isSortTypeBottomSheet State that chooses which sheet to display
 * @param bottomSheetState Modal bottom sheet state controller
 */
class ShowSortBottomSheet(
    private val isSortTypeBottomSheet: MutableState<CategoriesBottomSheetType>,
    private val bottomSheetState: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        // Switched before show() so the shared sheet opens with sort options instead of whatever
        // type it showed last.
        isSortTypeBottomSheet.value = CategoriesBottomSheetType.SORT_BOTTOM_SHEET
        bottomSheetState.show()
    }
}
