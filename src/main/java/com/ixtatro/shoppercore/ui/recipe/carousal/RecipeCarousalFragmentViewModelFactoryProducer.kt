/*
 * Returns the host activity's default ViewModel factory, so ViewModels are created the way the
 * activity would create them.
 */
package com.ixtatro.shoppercore.ui.recipe.carousal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RecipeCarousalFragmentViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
