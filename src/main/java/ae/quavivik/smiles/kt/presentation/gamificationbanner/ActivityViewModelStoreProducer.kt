/*
 * Supplies the host activity's ViewModelStore, so ViewModels stored through it are shared with the
 * activity.
 */
package ae.quavivik.smiles.kt.presentation.gamificationbanner

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
