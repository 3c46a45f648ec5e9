/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.ixtatro.shoppercore.ui.fragment

import androidx.fragment.app.Fragment

class HomePageViewModelsFragment6(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
