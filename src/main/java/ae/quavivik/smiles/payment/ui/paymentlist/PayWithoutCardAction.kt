/*
 * Starts a payment with no chosen card and then closes the card bottom sheet. It keeps the same
 * order of steps as CreditCardSelectedAction, in a coroutine launched on the given scope.
 */
package ae.quavivik.smiles.payment.ui.paymentlist

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.payment.ui.ui.PaymentBottomSheetTypes
import ae.quavivik.smiles.payment.viewmodels.PaymentListViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PayWithoutCardAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: PaymentListViewModel,
    private val lifeStyleOffer: LifestyleOffer?,
    private val currentBottomSheetType: MutableState<PaymentBottomSheetTypes>,
    private val modalBottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // The arguments match the card path, except that the fixed value -1L takes the place
            // of a selected card's id. The offer id is null when no offer was given.
            viewModel.createPayment(viewModel.duration.value, -1L, 2, lifeStyleOffer?.offerId)
            currentBottomSheetType.value = PaymentBottomSheetTypes.NONE
            modalBottomSheetState.hide()
            viewModel.dismissCreditCardsSelectionBottomSheet()
        }
    }
}
