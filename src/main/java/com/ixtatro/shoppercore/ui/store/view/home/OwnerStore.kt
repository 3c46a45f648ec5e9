/*
 * Returns the ViewModelStore of an owner held in a Lazy. The first invoke resolves that owner, and
 * later calls reuse the same resolved owner.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStore : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        val viewModelStore = this.ownerDelegate.value.viewModelStore;
        return viewModelStore
    }

    constructor(ownerDelegate: Lazy<ViewModelStoreOwner>) {
        this.ownerDelegate = ownerDelegate
    }

    private val ownerDelegate: Lazy<ViewModelStoreOwner>

}
