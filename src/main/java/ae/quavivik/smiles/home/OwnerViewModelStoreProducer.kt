/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call forces the Lazy to
 * create that owner.
 */
package ae.quavivik.smiles.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val factory = ownerDelegate.value.viewModelStore
        return factory
    }
}
