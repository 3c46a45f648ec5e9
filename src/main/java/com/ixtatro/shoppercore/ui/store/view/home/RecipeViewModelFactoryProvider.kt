/*
 * Hands out recipeViewModelFactory from the recipe package, reading it at each call rather than
 * capturing it once.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import androidx.lifecycle.ViewModelProvider
import com.ixtatro.shoppercore.ui.recipe.recipeViewModelFactory

class RecipeViewModelFactoryProvider : Function0<ViewModelProvider.Factory?> {

    override fun invoke(): ViewModelProvider.Factory? {
        return recipeViewModelFactory
    }
}
