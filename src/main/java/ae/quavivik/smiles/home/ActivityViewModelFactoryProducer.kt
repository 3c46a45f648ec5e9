/*
 * Returns the host activity's default view model factory on each call; requireActivity throws
 * while the fragment is detached.
 */
package ae.quavivik.smiles.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = fragment.requireActivity().defaultViewModelProviderFactory
        return factory
    }
}
