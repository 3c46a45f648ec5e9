package com.ixtatro.shoppercore.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment instance it was built with on every call.
 */
class FragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
