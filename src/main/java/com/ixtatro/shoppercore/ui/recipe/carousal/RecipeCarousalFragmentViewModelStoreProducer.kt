/*
 * Hands out the host activity's ViewModelStore, so ViewModels resolved through it are shared with
 * that activity.
 */
package com.ixtatro.shoppercore.ui.recipe.carousal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RecipeCarousalFragmentViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
