/*
 * Supplies ViewModel creation extras, using the caller-given producer's result when present and
 * otherwise the host activity's default extras.
 */
package com.ixtatro.shoppercore.ui.recipe.carousal

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class RecipeCarousalFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer or a null result both fall through to the activity's extras.
        extrasProducer?.invoke()?.let { return it }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
