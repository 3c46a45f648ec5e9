/*
 * A callback object that takes a chosen credit card and launches hideBottomSheetAndResetUi in the
 * supplied scope, closing the sheet and clearing the loading, error and internet-warning flags.
 */
package ae.quavivik.smiles.payment.ui.partialpayment

import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.payment.ui.ui.PaymentBottomSheetTypes
import ae.quavivik.smiles.payment.viewmodels.PartialPaymentViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnCreditCardSelected(
    val coroutineScope: CoroutineScope,
    val currentBottomSheetType: MutableState<PaymentBottomSheetTypes>,
    val modalBottomSheetState: ModalBottomSheetState,
    val viewModel: PartialPaymentViewModel
) :
    (CreditCard) -> Unit {
    override fun invoke(card: CreditCard) {
        // launch is needed because the helper suspends while the sheet animates, whereas invoke
        // itself cannot suspend.
        coroutineScope.launch {
            hideBottomSheetAndResetUi(
                currentBottomSheetType,
                modalBottomSheetState,
                viewModel,
            )
        }
    }
}
