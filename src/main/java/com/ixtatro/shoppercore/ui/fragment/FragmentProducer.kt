/*
 * Zero-argument function that returns the fragment it was built with, unchanged.
 */
package com.ixtatro.shoppercore.ui.fragment

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
