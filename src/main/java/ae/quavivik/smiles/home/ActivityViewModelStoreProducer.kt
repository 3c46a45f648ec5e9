/*
 * Returns the host activity's ViewModelStore, so view models kept there outlive this fragment and
 * are shared at activity scope.
 */
package ae.quavivik.smiles.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val viewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
