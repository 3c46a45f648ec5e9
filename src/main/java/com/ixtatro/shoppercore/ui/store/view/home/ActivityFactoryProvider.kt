/*
 * Returns the hosting activity's default ViewModel factory, looked up through the held fragment
 * each time it is invoked.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider : Function0<ViewModelProvider.Factory?> {

    override fun invoke(): ViewModelProvider.Factory? {
        // This throws if the fragment is detached at call time.
        return this.fragment.requireActivity().defaultViewModelProviderFactory;
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    private var fragment: Fragment;
}
