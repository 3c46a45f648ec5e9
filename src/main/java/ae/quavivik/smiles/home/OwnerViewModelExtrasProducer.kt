/*
 * Chooses CreationExtras for a view model whose store owner is resolved lazily. Extras from the
 * caller's producer win. Otherwise the owner's default extras are used, or CreationExtras.Empty
 * when the owner has no default factory.
 */
package ae.quavivik.smiles.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        return if (producer != null) {
            // The first read of ownerDelegate.value may create the owner; a null from the producer
            // falls into the same owner-based choice as the else branch.
            producer() ?: if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
                (ownerDelegate.value as HasDefaultViewModelProviderFactory)
                    .defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        } else {
            if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
                (ownerDelegate.value as HasDefaultViewModelProviderFactory)
                    .defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
