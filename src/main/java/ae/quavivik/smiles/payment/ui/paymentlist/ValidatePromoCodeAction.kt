/*
 * Sends an entered promo code to the view model for validation against the current offer's id,
 * from a coroutine in the supplied scope.
 */
package ae.quavivik.smiles.payment.ui.paymentlist

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.payment.viewmodels.PaymentListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ValidatePromoCodeAction(
    private val coroutineScope: CoroutineScope,
    private val lifeStyleOffer: LifestyleOffer?,
    private val viewModel: PaymentListViewModel
): (String) -> Unit {

    override fun invoke(promoCode: String) {
        coroutineScope.launch {
            // If the offer or its id is null, nothing is validated.
            lifeStyleOffer?.offerId?.let {
                viewModel.validatePromoCode(promoCode, it)
            }
        }
    }
}
