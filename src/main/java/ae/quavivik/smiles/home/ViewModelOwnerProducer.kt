/*
 * Wraps an owner lambda as a Function0 and calls it again on each invocation, with no caching.
 */
package ae.quavivik.smiles.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
