/*
 * Passes the chosen sort option to the view model first, then suspends while the bottom sheet
 * hides.
 */
package ae.quavivik.smiles.billpaymentandoffers

import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import androidx.compose.material.ModalBottomSheetState

suspend fun selectSortAndHide(
    viewModel: BillPaymentAndOffersViewModel,
    sortingList: SortingList,
    bottomSheetState: ModalBottomSheetState
) {
    viewModel.onFilterSortSelected(sortingList)
    bottomSheetState.hide()
}
