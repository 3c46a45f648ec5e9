/*
 * Adapts the view model's popup dismissal into a no-argument callback object.
 */
package ae.quavivik.smiles.payment.ui.partialpayment

import ae.quavivik.smiles.payment.viewmodels.PartialPaymentViewModel

class DismissAllPopups(
    private val viewModel: PartialPaymentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissAllPopups()
    }
}
