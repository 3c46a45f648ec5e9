package com.ixtatro.shoppercore.ui.fragment

import androidx.lifecycle.ViewModelProvider
import com.ixtatro.shoppercore.ui.recipe.recipeViewModelFactory

/**
 * Exposes recipeViewModelFactory as a factory producer, a singleton object returning it whenever
 * invoked.
 */
internal object RecipeViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = recipeViewModelFactory
}
