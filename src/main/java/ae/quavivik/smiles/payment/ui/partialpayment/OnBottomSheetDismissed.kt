/*
 * A callback object for sheet dismissal: invoking it launches a coroutine in the given scope that
 * runs hideBottomSheet, which leaves the loading and error flags untouched.
 */
package ae.quavivik.smiles.payment.ui.partialpayment

import ae.quavivik.smiles.payment.ui.ui.PaymentBottomSheetTypes
import ae.quavivik.smiles.payment.viewmodels.PartialPaymentViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnBottomSheetDismissed(
    val coroutineScope: CoroutineScope,
    val currentBottomSheetType: MutableState<PaymentBottomSheetTypes>,
    val modalBottomSheetState: ModalBottomSheetState,
    val viewModel: PartialPaymentViewModel
) :
    () -> Unit {
    override fun invoke() {
        // invoke returns at once, while the launched work runs later and stops if the scope is
        // cancelled.
        coroutineScope.launch {
            hideBottomSheet(
                currentBottomSheetType,
                modalBottomSheetState,
                viewModel
            )
        }
    }
}
