/*
 * Forwards each call to the wrapped owner producer and returns its ViewModelStoreOwner. It adds no
 * caching of its own, so each call may yield a different owner.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke() as ViewModelStoreOwner
    }


    constructor(ownerProducer: Function0<ViewModelStoreOwner>) {
        this.ownerProducer = ownerProducer
    }

    private var ownerProducer: Function0<ViewModelStoreOwner> ;
}
