/*
 * Exposes the view model's dismissAllPopups as a plain () -> Unit callback.
 */
package ae.quavivik.smiles.payment.ui.paymentlist

import ae.quavivik.smiles.payment.viewmodels.PaymentListViewModel

internal class DismissPopupsAction(private val viewModel: PaymentListViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dismissAllPopups()
    }

}
