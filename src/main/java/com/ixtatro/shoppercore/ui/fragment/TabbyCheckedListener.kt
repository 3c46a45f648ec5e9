/*
 * Reacts to a boolean result by updating the binding's tabby view, storing the flag in a shared
 * reference the caller reads, and clearing the fragment's tabbyUrl when it is true.
 */
package com.ixtatro.shoppercore.ui.fragment

import com.ixtatro.shoppercore.databinding.EgLayoutCheckoutFragmentBinding
import kotlin.jvm.internal.Ref

internal class TabbyCheckedListener(
    private val binding: EgLayoutCheckoutFragmentBinding,
    private val fragment: CheckoutFragment,
    private val tabbyFlowSuccess: Ref.BooleanRef
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        binding.tabby.setCheckedTabby(true , p1, fragment.checkoutVM, true)
        tabbyFlowSuccess.element = p1
        if (p1) fragment.tabbyUrl = ""
    }
}
