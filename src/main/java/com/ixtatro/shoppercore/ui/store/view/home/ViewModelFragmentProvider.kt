/*
 * Gives back the same fragment on every call, so a fixed fragment can serve wherever a
 * Function0<Fragment> is needed.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider : Function0<Fragment> {

    override fun invoke(): Fragment {
        return this.fragment
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    private var fragment: Fragment

}
