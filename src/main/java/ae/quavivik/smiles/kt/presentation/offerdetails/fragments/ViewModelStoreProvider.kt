/*
 * Returns the owner's ViewModelStore, resolving the lazy owner on the first call and reusing that
 * owner afterwards.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider<out VM : ViewModel>(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
