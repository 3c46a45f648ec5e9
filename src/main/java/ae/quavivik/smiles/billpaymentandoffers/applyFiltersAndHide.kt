/*
 * Suspend helper that hands the view model a new ArrayList copy of the filters, then hides the
 * bottom sheet.
 */
package ae.quavivik.smiles.billpaymentandoffers

import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType
import androidx.compose.material.ModalBottomSheetState

suspend fun applyFiltersAndHide(
    viewModel: BillPaymentAndOffersViewModel,
    filters: List<SubCategoryType>,
    bottomSheetState: ModalBottomSheetState
) {
    viewModel.onFiltersSelected(ArrayList(filters))
    bottomSheetState.hide()
}
