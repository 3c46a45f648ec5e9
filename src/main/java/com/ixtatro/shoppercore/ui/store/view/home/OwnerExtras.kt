/*
 * Resolves CreationExtras for a view model tied to a lazily found owner. It tries the caller's
 * producer, then the owner's default extras, then CreationExtras.Empty, so the result is never
 * null despite the nullable return type.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtras:Function0<CreationExtras?> {

    override fun invoke(): CreationExtras? {
        val producer = this.extrasProducer
        // A missing producer and one returning null both fall through to the owner.
        var extras: CreationExtras? = if (producer != null) producer.invoke() else null
        var hasExtras = extras != null
        if (hasExtras == false) {
            // Falls back to the owner's default extras, or to empty ones
            val factory = this.ownerDelegate.value as? HasDefaultViewModelProviderFactory
            extras = factory?.defaultViewModelCreationExtras
            hasExtras = extras != null
            extras = if (hasExtras) extras else CreationExtras.Empty
        }
        return extras
    }

    constructor(extrasProducer: Function0<CreationExtras?>?,ownerDelegate: Lazy<ViewModelStoreOwner>) {
        this.extrasProducer = extrasProducer
        this.ownerDelegate = ownerDelegate
    }


    private val extrasProducer: Function0<CreationExtras?>?
    private var ownerDelegate: Lazy<ViewModelStoreOwner>

}
