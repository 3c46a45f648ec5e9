/*
 * Returns a ViewModel factory for a lazily obtained owner. It prefers that owner's default factory
 * and falls back to the fragment's own when the owner has none.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryDelegate : Function0<ViewModelProvider.Factory?> {

    override fun invoke(): ViewModelProvider.Factory? {

        // The first call resolves the lazy owner. An owner lacking
        // HasDefaultViewModelProviderFactory yields null.
        val factoryOwner = this.ownerDelegate.value as? HasDefaultViewModelProviderFactory
        var factory: ViewModelProvider.Factory? = factoryOwner?.defaultViewModelProviderFactory
        if (factory == null) {
            // Fragment.getDefaultViewModelProviderFactory throws if the fragment is detached, so
            // this fallback needs an attached fragment.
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
