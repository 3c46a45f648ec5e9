/*
 * Renders PaymentListToolbar with the localized online payment title, passing onBackPress through,
 * as a composable () -> Unit slot.
 */
package ae.quavivik.smiles.payment.ui.paymentlist

import ae.quavivik.smiles.ui.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal class PaymentToolbarContent(private val onBackPress: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaymentListToolbar(stringResource(R.string.online_payment), onBackPress)
    }

}
