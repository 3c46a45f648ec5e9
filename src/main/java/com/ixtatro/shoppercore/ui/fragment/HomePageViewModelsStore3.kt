/*
 * Returns the view model store of the lazily resolved owner, running the lazy initializer on the
 * first call.
 */
package com.ixtatro.shoppercore.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomePageViewModelsStore3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
