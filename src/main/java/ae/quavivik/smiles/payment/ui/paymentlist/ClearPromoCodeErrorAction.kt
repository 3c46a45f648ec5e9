/*
 * Exposes the view model's promo-code error clearing as a no-argument function object for
 * callbacks.
 */
package ae.quavivik.smiles.payment.ui.paymentlist

import ae.quavivik.smiles.payment.viewmodels.PaymentListViewModel

class ClearPromoCodeErrorAction(
    private val viewModel: PaymentListViewModel
): () -> Unit {

    override fun invoke() {
        viewModel.clearPromoCodeError()
    }
}
