package com.ixtatro.shoppercore.ui.recipe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the recipe view models (RecipeViewModel and its subclasses), which all take the recipe
 * repository.
 */
class RecipeViewModelFactory(private val repository: RecipeRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (RecipeViewModel::class.java.isAssignableFrom(modelClass)) {
            return modelClass.getConstructor(RecipeRepository::class.java).newInstance(repository)
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}

/**
 * The factory the recipe screens share.
 */
val recipeViewModelFactory: ViewModelProvider.Factory by lazy { getRecipeViewModelFactory() }
