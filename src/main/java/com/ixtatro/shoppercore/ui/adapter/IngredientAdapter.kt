/*
 * Lists recipe ingredients, each with an add or remove toggle, and tracks which ones are selected
 * in a SparseBooleanArray keyed by ingredient ID. A tap first asks the ItemAddedListener, passing
 * the new state and the number selected after the change, and toggles only if the listener returns
 * true. addAllItems and updateItem change the selection from outside and redraw every row, and
 * getSelectedIngredientList reads it back.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.recipe.detail.Ingredient
import com.ixtatro.shoppercore.utils.ImageLoader

class IngredientAdapter (private val list: ArrayList<Ingredient>, private val listener: ItemAddedListener) :
    RecyclerView.Adapter<IngredientAdapter.MyViewHolder>() {
    /**
     * Missing keys read as false, so an ingredient is unselected until put here; ingredients that
     * share an ID share one entry.
     */
    private val selectedItems = SparseBooleanArray()


    /**
     * Selects every ingredient without asking the listener.
     */
    fun addAllItems() {
        for (item in list) {
            selectedItems.put(item.getId(), true)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps the adapter list's order, not the order in which items were selected.
     */
    fun getSelectedIngredientList(): ArrayList<Ingredient> {
        val selectedList = ArrayList<Ingredient>()
        for (item in list) {
            if (selectedItems.get(item.getId(), false)) {
                selectedList.add(item)
            }
        }
        return selectedList
    }

    /**
     * Sets the state directly, without asking the listener, then rebinds every row so the icons
     * follow.
     */
    fun updateItem(ingredient: Ingredient, add: Boolean) {
        selectedItems.put(ingredient.getId(), add)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: IngredientAdapter.MyViewHolder, position: Int) {
        val safePosition = holder.bindingAdapterPosition
        val item = list[safePosition]

        holder.tvTitle.text = item.getName()
        holder.tvIngredientUnitSize.text = item.getSizeUnit()

        // Two spaces separate the quantity from its unit.
        val quantity = "${item.getQuantity()}  ${item.getQuantityUnit()}"
        holder.tvIngredientQuantity.text = quantity

        holder.ivAddIngredient.setImageResource(
            if (selectedItems.get(item.getId(), false)) {
                R.drawable.eg_ic_remove_recipe
            } else {
                R.drawable.eg_ic_add_recipe
            }
        )

        holder.ivAddIngredient.setOnClickListener {

            // Counts the selected ingredients by walking the list, so only IDs present in the list
            // are counted.
            var totalItemAdded = 0
            for (ingredient in list) {
                totalItemAdded = if (selectedItems.get(ingredient.getId(), false)) {
                    totalItemAdded.plus(1)
                } else {
                    totalItemAdded
                }
            }

            val willInsert = !selectedItems.get(item.getId())
            // The total passed is the count after the change. With 2 selected, tapping an
            // unselected row passes true and 3, and tapping a selected row passes false and 1.
            val canInsert = listener.onItemStatusChanged(item, willInsert,  totalItemAdded + if(willInsert) 1 else -1 )
            // If the listener refuses, both state and icon stay as they were. If it accepts, only
            // this row's icon is redrawn, with no notify call.
            if (canInsert) {
                selectedItems.put(item.getId(), !selectedItems.get(item.getId(), false))
                holder.ivAddIngredient.setImageResource(
                    if (selectedItems.get(item.getId(), false)) {
                        R.drawable.eg_ic_remove_recipe
                    } else {
                        R.drawable.eg_ic_add_recipe
                    }
                )
            }
        }

        // The placeholder drawable shows while the image loads.
        ImageLoader.getInstance()
                .load(item.getImageUrl(), holder.ivIngredient, true, false, R.drawable.eg_product_placeholder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientAdapter.MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.eg_row_ingridient, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvIngredientUnitSize: TextView = itemView.findViewById(R.id.tvIngredientUnitSize)
        val tvIngredientQuantity: TextView = itemView.findViewById(R.id.tvIngredientQuantity)
        val ivIngredient: ImageView = itemView.findViewById(R.id.ivIngredient)
        val ivAddIngredient: ImageView = itemView.findViewById(R.id.ivAddIngredient)
    }

    /**
     * Called before a tap's toggle takes effect, and its return value decides whether the toggle
     * happens.
     */
    interface ItemAddedListener {
        fun onItemStatusChanged(ingredient: Ingredient, isAdded: Boolean, totalItemAdded: Int) : Boolean
    }

}
