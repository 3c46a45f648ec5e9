/*
 * Supplies the CreationExtras for building a ViewModel. It uses the producer's result when a
 * producer is given. Otherwise it uses the owner's default extras, or an empty set when the owner
 * has no default factory, and it resolves the lazy owner only in that fallback.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelCreationExtrasProvider<out VM : ViewModel>(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
}
