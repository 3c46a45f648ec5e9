/*
 * Exposes an activity's ViewModelStore as a no-argument function, reading the store on each call.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
