/*
 * Picks the ViewModel factory. It uses the owner's default factory when the owner has one, and the
 * fragment's default factory otherwise. Reading ownerDelegate.value resolves the lazy owner.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelFactoryProvider<VM : ViewModel>(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = when (val owner = ownerDelegate.value) {
        is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
        else -> fragment.defaultViewModelProviderFactory
    }
}
