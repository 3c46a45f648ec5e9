/*
 * Opens the payment bottom sheet in promo-code mode when invoked, doing the work in a coroutine
 * because showing the sheet suspends.
 */
package ae.quavivik.smiles.payment.ui.paymentlist

import ae.quavivik.smiles.payment.ui.ui.PaymentBottomSheetTypes
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowPromoCodeBottomSheetAction(
    private val coroutineScope: CoroutineScope,
    private val currentBottomSheetType: MutableState<PaymentBottomSheetTypes>,
    private val bottomSheetState: ModalBottomSheetState
): () -> Unit {

      override fun invoke() {
          coroutineScope.launch {
              // The type is set before show() so the sheet opens with promo-code content.
              currentBottomSheetType.value = PaymentBottomSheetTypes.PROMO_CODE
              bottomSheetState.show()
          }
      }
}
