/*
 * Hands back the same fragment it was built with on every call.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import androidx.fragment.app.Fragment

class HomeStoreFragmentSelfProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
