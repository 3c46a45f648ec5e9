package com.ixtatro.shoppercore.ui.recipe.detail

import androidx.lifecycle.ViewModelProvider
import com.ixtatro.shoppercore.ui.recipe.RecipeRepository
import com.ixtatro.shoppercore.ui.recipe.RecipeViewModel
import com.ixtatro.shoppercore.ui.recipe.recipeViewModelFactory

/**
 * View model of the recipe detail screen: saving the recipe and loading its chef.
 */
class RecipeDetailViewModel(repository: RecipeRepository) : RecipeViewModel(repository)

val recipeDetailViewModelFactory: ViewModelProvider.Factory
    get() = recipeViewModelFactory
