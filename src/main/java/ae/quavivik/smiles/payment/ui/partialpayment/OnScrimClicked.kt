/*
 * A scrim-tap callback object that launches dismissSheetAndResetUi in the given coroutine scope,
 * so tapping outside closes the sheet and also clears the loading, error and internet-warning
 * flags.
 */
package ae.quavivik.smiles.payment.ui.partialpayment

import ae.quavivik.smiles.payment.ui.ui.PaymentBottomSheetTypes
import ae.quavivik.smiles.payment.viewmodels.PartialPaymentViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnScrimClicked(
    val coroutineScope: CoroutineScope,
    val currentBottomSheetType: MutableState<PaymentBottomSheetTypes>,
    val modalBottomSheetState: ModalBottomSheetState,
    val viewModel: PartialPaymentViewModel
) : () -> Unit {
    override fun invoke() {
        // invoke returns before the sheet has finished hiding.
        coroutineScope.launch {
            dismissSheetAndResetUi(
                currentBottomSheetType,
                modalBottomSheetState,
                viewModel
            )
        }
    }
}
