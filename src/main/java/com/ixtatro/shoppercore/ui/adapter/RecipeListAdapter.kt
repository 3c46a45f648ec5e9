/*
 * Shows a list of recipes, each row with a title, an image loaded through ImageLoader and a save
 * icon that is filled or empty according to the recipe's isSaved flag. Taps on the image or the
 * save icon go to the RecipeClickListener with that row's recipe, and the adapter never changes
 * the saved state on a tap itself. When the saved state changes elsewhere, updateAdapter copies it
 * into the matching recipe and redraws the list.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.recipe.RecipeInfo
import com.ixtatro.shoppercore.utils.ImageLoader

class RecipeListAdapter(
    private val context: Context,
    private val recipes: ArrayList<RecipeInfo>,
    private val listener: RecipeClickListener,
) : RecyclerView.Adapter<RecipeListAdapter.RecipeViewHolder>() {
    /**
     * Row callbacks: onRecipeClick fires for the recipe image and onRecipeSave for the save icon,
     * each with the recipe bound to that row.
     */
    interface RecipeClickListener {
        fun onRecipeClick(recipeInfo: RecipeInfo)
        fun onRecipeSave(recipeInfo: RecipeInfo)
    }
    override fun getItemCount(): Int {
        return recipes.size
    }

    /**
     * Matches by id against the first recipe in the list with that id and copies only isSaved, so
     * other fields of the argument are ignored. With no match nothing is changed or redrawn; with
     * a match every row is rebound, since the row's position isn't looked up.
     */
    fun updateAdapter(recipeInfo: RecipeInfo) {
        val item = recipes.find { it.id == recipeInfo.id}
        item?.let { item ->
            item.isSaved = recipeInfo.isSaved
            notifyDataSetChanged()
        }
    }


    override fun onBindViewHolder(holder: RecipeViewHolder, position: Int) {
        holder.bindView(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.eg_row_recipe_home, parent, false)
        return RecipeViewHolder(view)
    }

    inner class RecipeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgRecipe: ImageView = itemView.findViewById(R.id.ivRecipe)
        private val ivSaveRecipe: ImageView = itemView.findViewById(R.id.ivSaveRecipe)
        private val tvRecipeTitle: TextView = itemView.findViewById(R.id.tvRecipeTitle)

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bindView(position: Int) {
            val recipe = recipes[position]
            // Only true gives the filled circle; every other value gives the empty one.
            when (recipe.isSaved) {
                true -> ivSaveRecipe.setImageDrawable(context.getDrawable(R.drawable.eg_ic_save_recipe_filled_circle))
                false -> ivSaveRecipe.setImageDrawable(context.getDrawable(R.drawable.eg_ic_save_recipe_empty_circle))
                else -> ivSaveRecipe.setImageDrawable(context.getDrawable(R.drawable.eg_ic_save_recipe_empty_circle))
            }

            tvRecipeTitle.text = recipe.name
            ImageLoader.getInstance().load(recipe.imageUrl, imgRecipe)
            // Listeners are replaced on each bind, so a recycled row reports the recipe it now
            // shows.
            itemView.apply {
                imgRecipe.setOnClickListener {
                    listener.onRecipeClick(recipeInfo = recipe)
                }

                ivSaveRecipe.setOnClickListener {
                    listener.onRecipeSave(recipeInfo = recipe)
                }
            }
        }
    }
}
