package com.ixtatro.shoppercore.ui.recipe.view

import androidx.databinding.BindingAdapter
import com.ixtatro.shoppercore.model.recipe.Chef

/**
 * Data binding adapters of the recipe screens.
 */
object ChefBindingAdapter {

    /**
     * app:chef on a [ChefView] shows that chef.
     */
    @JvmStatic
    @BindingAdapter("chef")
    fun setChef(view: ChefView, chef: Chef?) {
        view.chef = chef
    }
}
