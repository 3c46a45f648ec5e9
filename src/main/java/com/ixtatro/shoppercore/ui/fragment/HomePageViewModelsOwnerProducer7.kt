/*
 * Calls the wrapped owner producer on every invocation and returns its result without caching it.
 */
package com.ixtatro.shoppercore.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class HomePageViewModelsOwnerProducer7(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
