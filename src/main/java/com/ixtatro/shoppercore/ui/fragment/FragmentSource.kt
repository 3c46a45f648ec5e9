/*
 * Zero-argument function that returns the fragment passed to its constructor.
 */
package com.ixtatro.shoppercore.ui.fragment

import androidx.fragment.app.Fragment

class FragmentSource(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
