/*
 * Returns the activity's view-model store on each call, so view models created with it are kept in
 * the activity's own store.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.vouchers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
