/*
 * A suspending helper that resets the tracked sheet type to NONE, animates the sheet closed, and
 * then tells the view model that the card selection sheet is dismissed.
 */
package ae.quavivik.smiles.payment.ui.partialpayment

import ae.quavivik.smiles.payment.ui.ui.PaymentBottomSheetTypes
import ae.quavivik.smiles.payment.viewmodels.PartialPaymentViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

suspend fun hideBottomSheet(
    currentBottomSheetType: MutableState<PaymentBottomSheetTypes>,
    modalBottomSheetState: ModalBottomSheetState,
    viewModel: PartialPaymentViewModel
) {
    currentBottomSheetType.value = PaymentBottomSheetTypes.NONE
    modalBottomSheetState.hide()
    viewModel.dismissCreditCardsSelectionBottomSheet()
}
