/*
 * Fills a lazy list with one payment-method row per entry, but only when a lifestyle offer is
 * present, so a null offer leaves the list empty. Each row's tap launches a coroutine in the
 * supplied scope that hands that row's payment to the view model.
 */
package ae.quavivik.smiles.payment.ui.paymentlist

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.subscriptionpayment.SubscriptionPayment
import ae.quavivik.smiles.payment.ui.ui.PaymentMethodItem
import ae.quavivik.smiles.payment.viewmodels.PaymentListViewModel
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaymentMethodsLazyListContent(
    private val lifeStyleOffer: LifestyleOffer?,
    private val paymentMethods: List<SubscriptionPayment?>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: PaymentListViewModel
): (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lifeStyleOffer?.let {
            // Null entries still get a row, so three entries give three items.
            paymentMethods.forEach { payment ->
                lazyColumn.item {
                    PaymentMethodItem(
                        payment,
                        {
                            coroutineScope.launch {
                                // A null payment still renders, but tapping it does nothing.
                                payment?.let { viewModel.onPaymentMethodSelected(it) }
                            }
                        },
                        SharedPreferencesManager.getInstance().appLanguage
                    )
                }
            }

        }

    }

}
