/*
 * Displays one recipe as an inflated layout and passes taps on the tile and on the save icon to
 * listeners as the current recipe. Setting recipe, directly or through the "recipe" binding
 * attribute, pushes it into the layout binding. Clicks made while recipe or the matching listener
 * is null do nothing.
 */
package com.ixtatro.shoppercore.ui.recipe.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.ixtatro.shoppercore.databinding.EgLayoutRecipeBinding
import com.ixtatro.shoppercore.model.recipe.RecipeInfo

class RecipeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the layout becomes this view's child at construction.
     */
    private val binding: EgLayoutRecipeBinding =
            EgLayoutRecipeBinding.inflate(LayoutInflater.from(context), this, true)

    private var onRecipeClickListener: ((recipeInfo: RecipeInfo) -> Unit)? = null

    private var isFromHome: Boolean = false

    var recipe: RecipeInfo? = null
        set(value) {
            field = value
            binding.setRecipe(value)
        }

    private var onSaveClickListener: ((recipeInfo: RecipeInfo) -> Unit)? = null

    init {
        binding.ivSaveRecipe.setOnClickListener {
            recipe?.let { onSaveClickListener?.invoke(it) }
        }
        binding.recipeTile.setOnClickListener {
            recipe?.let { onRecipeClickListener?.invoke(it) }
        }
    }

    fun setFromHome(isFromHome: Boolean) {
        this.isFromHome = isFromHome
    }

    fun setOnRecipeClickListener(onRecipeClickListener: (recipeInfo: RecipeInfo) -> Unit) {
        this.onRecipeClickListener = onRecipeClickListener
    }

    fun setOnRecipeSaveClickListener(onSaveClickListener: (recipeInfo: RecipeInfo) -> Unit) {
        this.onSaveClickListener = onSaveClickListener
    }

    companion object {
        /**
         * Static so data binding can call it when a layout sets the recipe attribute on this view.
         */
        @JvmStatic
        @BindingAdapter("recipe")
        fun setRecipe(recipeView: RecipeView, recipe: RecipeInfo) {
            recipeView.recipe = recipe
        }
    }

    /**
     * GONE also frees the icon's space in the layout.
     */
    fun hideSavedToggleButton(){
        binding.ivSaveRecipe.visibility = View.GONE
    }
}
