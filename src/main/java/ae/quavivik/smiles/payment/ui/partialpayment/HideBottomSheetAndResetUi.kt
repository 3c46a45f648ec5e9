/*
 * Hides the payment bottom sheet from a coroutine and notifies the view model, then drops the
 * loading, error and internet-warning flags so the screen stops showing them.
 */
package ae.quavivik.smiles.payment.ui.partialpayment

import ae.quavivik.smiles.payment.ui.ui.PaymentBottomSheetTypes
import ae.quavivik.smiles.payment.viewmodels.PartialPaymentViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

suspend fun hideBottomSheetAndResetUi(
    currentBottomSheetType: MutableState<PaymentBottomSheetTypes>,
    modalBottomSheetState: ModalBottomSheetState,
    viewModel: PartialPaymentViewModel,
) {
    currentBottomSheetType.value = PaymentBottomSheetTypes.NONE
    // Suspends until the sheet finishes closing; if the coroutine is cancelled here, the view
    // model call and the state reset are skipped.
    modalBottomSheetState.hide()
    viewModel.dismissCreditCardsSelectionBottomSheet()
    // Clears the first two flags and the seventh; the other fields keep their values
    viewModel.mutablePaymentScreenUIState.update {
        it.copy(isLoading = false, showError = false, isInternetWarningVisible = false)
    }
}
