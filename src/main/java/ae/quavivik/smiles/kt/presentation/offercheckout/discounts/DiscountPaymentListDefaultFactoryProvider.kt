/*
 * A function object that returns the activity's default ViewModel factory, read when it is invoked
 * rather than when it is constructed.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.discounts

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DiscountPaymentListDefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
