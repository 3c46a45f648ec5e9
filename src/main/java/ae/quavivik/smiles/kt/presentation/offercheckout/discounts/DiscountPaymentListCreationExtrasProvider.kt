/*
 * A function object that supplies CreationExtras when a ViewModel is created for one activity.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.discounts

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DiscountPaymentListCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * Falls back to the activity's default extras when the producer is null or when it returns
     * null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
