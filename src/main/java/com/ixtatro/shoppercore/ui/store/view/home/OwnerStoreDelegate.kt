/*
 * Reads the ViewModelStore from a lazily resolved owner on each call, forcing the owner to be
 * created on the first call.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreDelegate : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return this.ownerDelegate.value.viewModelStore;
    }


    constructor(ownerDelegate: Lazy<ViewModelStoreOwner>) {
        this.ownerDelegate = ownerDelegate
    }

    private val ownerDelegate: Lazy<ViewModelStoreOwner> ;

}
