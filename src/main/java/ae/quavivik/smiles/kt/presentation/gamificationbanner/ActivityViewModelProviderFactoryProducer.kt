/*
 * Supplies the host activity's default ViewModel factory, so ViewModels are created as the
 * activity would create them.
 */
package ae.quavivik.smiles.kt.presentation.gamificationbanner

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelProviderFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
