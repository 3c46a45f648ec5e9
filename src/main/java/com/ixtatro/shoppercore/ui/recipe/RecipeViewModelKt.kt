/*
 * Builds a RecipeViewModelFactory around the shared RecipeRepository instance.
 */
package com.ixtatro.shoppercore.ui.recipe

fun getRecipeViewModelFactory() = RecipeViewModelFactory(RecipeRepository.instance)
