/*
 * Forwards each call to the wrapped owner producer, returning its ViewModelStoreOwner without
 * caching it.
 */
package com.ixtatro.shoppercore.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
