/*
 * Returns the activity's own view model store when invoked, so view models made through it are
 * scoped to that activity.
 */
package ae.quavivik.smiles.kt.presentation.spinwheel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

internal class ViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
