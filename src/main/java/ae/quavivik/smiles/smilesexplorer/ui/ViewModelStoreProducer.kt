/*
 * Returns the activity's view model store on each call, so view models obtained through it are
 * scoped to the activity.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
