/*
 * Each invocation calls the producer again and returns its result, with no caching here.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProvider<out T : ViewModelStoreOwner>(
    private val ownerProducer: () -> T
) : Function0<T> {
    override fun invoke() = ownerProducer()
}
