/*
 * Shows recipes as rows with an image and a name, and passes a tapped recipe to the listener given
 * in the constructor. Each bind loads the image through the shared ImageLoader, sets the name and
 * attaches the click handler.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.recipe.RecipeInfo
import com.ixtatro.shoppercore.utils.ImageLoader

class MultiSearchRecipeAdapter(private val recipes: ArrayList<RecipeInfo>, private val listener: (RecipeInfo) -> Unit) : RecyclerView.Adapter<MultiSearchRecipeAdapter.RecipeViewHolder>() {

    override fun getItemCount(): Int {
        return recipes.size
    }

    override fun onBindViewHolder(holder: RecipeViewHolder, position: Int) {
        holder.bindView(recipes[position])

        // The handler is replaced on every bind, so a recycled view reports the recipe for the
        // position it was last bound to.
        holder.itemView.setOnClickListener {
            listener(recipes[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeViewHolder {
        return RecipeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.eg_row_multisearch_recipe, parent, false))
    }

    inner class RecipeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindView(recipe: RecipeInfo) {
            // Views are looked up by id on every bind rather than cached in the holder.
            ImageLoader.getInstance().load(recipe.imageUrl, itemView.findViewById<ImageView>(R.id.ivRecipe))
            itemView.findViewById<TextView>(R.id.tvRecipeName).text = recipe.name
        }
    }



}
