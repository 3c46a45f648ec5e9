/*
 * Computes CreationExtras from the caller's producer, then from a lazily resolved owner's
 * defaults, then CreationExtras.Empty. invoke narrows the return type to non-null, which Kotlin
 * allows when overriding Function0<CreationExtras?>.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasDelegate:Function0<CreationExtras?> {

    override fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        var extras: CreationExtras? = if (producer != null) producer.invoke() else null
        if (extras == null) {
            // Falls back to the owner's default extras, or to empty ones
            extras = (this.ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            if (extras == null) {
                extras = CreationExtras.Empty
            }
        }

        return extras;
    }

    constructor(extrasProducer: Function0<CreationExtras?>?,ownerDelegate: Lazy<ViewModelStoreOwner> ) {
        this.extrasProducer = extrasProducer
        this.ownerDelegate = ownerDelegate
    }


    private var ownerDelegate: Lazy<ViewModelStoreOwner>
    private val extrasProducer: Function0<CreationExtras?>?
}
