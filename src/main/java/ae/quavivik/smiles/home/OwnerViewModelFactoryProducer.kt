/*
 * Picks the factory for a view model held by a lazily resolved owner. It uses the owner's default
 * factory when the owner has one, and otherwise the fragment's own default factory.
 */
package ae.quavivik.smiles.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val factory =
            ((if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
                (ownerDelegate.value as HasDefaultViewModelProviderFactory)
                    .defaultViewModelProviderFactory
            } else {
                // This null sends the elvis operator to the fragment's factory, so the result is
                // never null.
                null
            }) ?: fragment.defaultViewModelProviderFactory)
        return factory
    }
}
