/*
 * Returns the fragment it was built with on every call, unchanged and without any lookup.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import androidx.fragment.app.Fragment

class FragmentProvider : Function0<Fragment> {

    override fun invoke(): Fragment {
        return this.fragment
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    private var fragment: Fragment
}
