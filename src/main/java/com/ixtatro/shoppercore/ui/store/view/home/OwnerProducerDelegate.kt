/*
 * Calls the wrapped producer every time it is invoked and returns its ViewModelStoreOwner, keeping
 * no result between calls.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerDelegate : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke() as ViewModelStoreOwner
    }


    constructor(ownerProducer: Function0<ViewModelStoreOwner>) {
        this.ownerProducer = ownerProducer
    }

    private var ownerProducer: Function0<ViewModelStoreOwner>

}
