/*
 * Yields the hosting activity's ViewModelStore, so view models kept there live with the activity
 * rather than with the fragment.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // The store is looked up on every call, and this throws if the fragment is not attached.
        val viewModelStore = this.fragment.requireActivity().viewModelStore;
        return viewModelStore
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    private var fragment: Fragment

}
