/*
 * Starts a payment for the card the user picked and then closes the card bottom sheet. As a
 * (CreditCard) -> Unit, an instance works directly as the selection callback. invoke returns at
 * once, and the steps run in order in one coroutine on the given scope.
 */
package ae.quavivik.smiles.payment.ui.paymentlist

import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.payment.ui.ui.PaymentBottomSheetTypes
import ae.quavivik.smiles.payment.viewmodels.PaymentListViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CreditCardSelectedAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: PaymentListViewModel,
    private val lifeStyleOffer: LifestyleOffer?,
    private val currentBottomSheetType: MutableState<PaymentBottomSheetTypes>,
    private val modalBottomSheetState: ModalBottomSheetState,
) : (CreditCard) -> Unit {
    override fun invoke(selectedCreditCard: CreditCard) {
        coroutineScope.launch {
            viewModel.createPayment(
                viewModel.duration.value,
                selectedCreditCard.id,
                2,
                lifeStyleOffer?.offerId
            )
            currentBottomSheetType.value = PaymentBottomSheetTypes.NONE
            // hide() suspends until the sheet animation ends, so the view model hears of the
            // dismissal only after the sheet is gone.
            modalBottomSheetState.hide()
            viewModel.dismissCreditCardsSelectionBottomSheet()
        }
    }
}
