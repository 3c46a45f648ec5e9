/*
 * A top bar composable that shows PaymentListToolbar with the localized online payment title and
 * forwards the back-press callback.
 */
package ae.quavivik.smiles.payment.ui.partialpayment

import ae.quavivik.smiles.ui.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun PartialPaymentTopBar(onBackPress: () -> Unit) {
    PaymentListToolbar(
        stringResource(R.string.online_payment),
        onBackPress,
    )
}
