/*
 * Callable object that, given the chosen filter list, launches a coroutine in the supplied scope
 * which applies the filters to the view model and then hides the bottom sheet.
 */
package ae.quavivik.smiles.billpaymentandoffers

import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FiltersSelectedHandler(
    private val coroutineScope: CoroutineScope,
    private val viewModel: BillPaymentAndOffersViewModel,
    private val bottomSheetState: ModalBottomSheetState
) : (List<SubCategoryType>) -> Unit {
    override fun invoke(filters: List<SubCategoryType>) {
        // Launching is needed because hiding the sheet suspends while it animates.
        coroutineScope.launch {
            applyFiltersAndHide(
                viewModel = viewModel,
                filters = filters,
                bottomSheetState = bottomSheetState
            )
        }
    }
}
