/*
 * Closes the card bottom sheet without starting a payment. It runs the same three closing steps,
 * in the same order, as the card-selection and pay-without-card actions, inside a coroutine
 * because hide() suspends.
 */
package ae.quavivik.smiles.payment.ui.paymentlist

import ae.quavivik.smiles.payment.ui.ui.PaymentBottomSheetTypes
import ae.quavivik.smiles.payment.viewmodels.PaymentListViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DismissBottomSheetAction(
    private val coroutineScope: CoroutineScope,
    private val currentBottomSheetType: MutableState<PaymentBottomSheetTypes>,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val viewModel: PaymentListViewModel,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // The type is reset first, so it is already NONE even if the hide animation is
            // interrupted and the coroutine ends before the view model call.
            currentBottomSheetType.value = PaymentBottomSheetTypes.NONE
            modalBottomSheetState.hide()
            viewModel.dismissCreditCardsSelectionBottomSheet()
        }
    }
}
