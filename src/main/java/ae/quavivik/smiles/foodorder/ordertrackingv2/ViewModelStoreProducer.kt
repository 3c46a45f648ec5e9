/*
 * Returns the activity's view-model store when invoked, so the store is read only on demand.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
