/*
 * A suspending helper that hides the payment bottom sheet and informs the view model, then clears
 * the loading, error and internet-warning flags in the screen state.
 */
package ae.quavivik.smiles.payment.ui.partialpayment

import ae.quavivik.smiles.payment.ui.ui.PaymentBottomSheetTypes
import ae.quavivik.smiles.payment.viewmodels.PartialPaymentViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

suspend fun dismissSheetAndResetUi(
    currentBottomSheetType: MutableState<PaymentBottomSheetTypes>,
    modalBottomSheetState: ModalBottomSheetState,
    viewModel: PartialPaymentViewModel
) {
    currentBottomSheetType.value = PaymentBottomSheetTypes.NONE
    // hide() suspends until the animation ends, and cancellation at this point skips the later
    // steps.
    modalBottomSheetState.hide()
    viewModel.dismissCreditCardsSelectionBottomSheet()
    // Clears the first two flags and the seventh; the other fields keep their values
    viewModel.mutablePaymentScreenUIState.update {
        // update applies copy atomically, so concurrent writes to the state are not lost.
        it.copy(isLoading = false, showError = false, isInternetWarningVisible = false)
    }
}
