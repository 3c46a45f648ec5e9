/*
 * Picks the ViewModel factory for a lazily resolved owner. It uses the owner's default factory
 * when the owner offers one, otherwise the given fragment's default factory.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactory :Function0<ViewModelProvider.Factory?> {

    override fun invoke(): ViewModelProvider.Factory? {
        // Resolving the lazy owner happens here. A plain ViewModelStoreOwner makes the cast give
        // null and leads to the fragment fallback.
        val factoryOwner = this.ownerDelegate.value as? HasDefaultViewModelProviderFactory
        var factory: ViewModelProvider.Factory? = factoryOwner?.defaultViewModelProviderFactory
        if (factory == null) {
            factory = this.fragment.defaultViewModelProviderFactory
        }
        return factory
    }

    constructor(fragment: Fragment,ownerDelegate: Lazy<ViewModelStoreOwner>) {
        this.fragment = fragment
        this.ownerDelegate = ownerDelegate
    }

    private var fragment: Fragment
    private var ownerDelegate: Lazy<ViewModelStoreOwner>
}
