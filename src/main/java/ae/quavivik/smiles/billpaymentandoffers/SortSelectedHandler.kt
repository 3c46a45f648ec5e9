/*
 * Callable object that, given a chosen sort option, launches a coroutine in the supplied scope
 * which passes it to the view model and then hides the bottom sheet.
 */
package ae.quavivik.smiles.billpaymentandoffers

import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SortSelectedHandler(
    private val coroutineScope: CoroutineScope,
    private val viewModel: BillPaymentAndOffersViewModel,
    private val bottomSheetState: ModalBottomSheetState
) : (SortingList) -> Unit {
    override fun invoke(sortingList: SortingList) {
        // The invoke call does not wait for the sheet to finish hiding.
        coroutineScope.launch {
            selectSortAndHide(
                viewModel = viewModel,
                sortingList = sortingList,
                bottomSheetState = bottomSheetState
            )
        }
    }
}
