/*
 * A function object that returns the activity's ViewModelStore on each call, so ViewModels
 * obtained through it share that activity's scope.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.discounts

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DiscountPaymentListViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
