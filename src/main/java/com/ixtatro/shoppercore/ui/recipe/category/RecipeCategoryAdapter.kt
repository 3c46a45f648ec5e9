/*
 * Shows recipe categories as selectable rows, highlighting the row at selectedPosition with a
 * distinct background and white title text. Other rows get the unselected background and default
 * font color. Tapping a row stores its position, hands the category to the caller's listener, and
 * redraws every row so the highlight moves.
 */
package com.ixtatro.shoppercore.ui.recipe.category

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.android.kit.ui.recyclerview.DataBoundRecyclerAdapter
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.databinding.EgRowCategoryBinding
import com.ixtatro.shoppercore.model.recipe.RecipeCategory

internal class RecipeCategoryAdapter(private val itemClickListener: (RecipeCategory) -> Unit) : DataBoundRecyclerAdapter<RecipeCategory, EgRowCategoryBinding>() {

    var selectedPosition: Int = 0

    /**
     * Position 0 is treated like no selection, as are out-of-range indices. With 5 items, position
     * 0 or 5 gives null and 3 gives data[3], even though the adapter starts with position 0
     * highlighted.
     */
    val selectedCategory : RecipeCategory?
        get() = if (selectedPosition > 0 && selectedPosition< data.size) data[selectedPosition] else null

    override fun bind(binding: EgRowCategoryBinding, item: RecipeCategory, position: Int) {
        binding.category = item

        if(selectedPosition == position){
            binding.layoutSubCat.background = ShopperCoreData.getContext().resources.getDrawable(R.drawable.eg_background_view_all,ShopperCoreData.getContext().resources.newTheme())
            binding.tvSubCatTitle.setTextColor(ShopperCoreData.getContext().resources.getColor(R.color.white))
        }else{
            binding.layoutSubCat.background = ShopperCoreData.getContext().resources.getDrawable(R.drawable.eg_background_unselected_sub_cat,ShopperCoreData.getContext().resources.newTheme())
            binding.tvSubCatTitle.setTextColor(ShopperCoreData.getContext().resources.getColor(R.color.eg_new_font_color))
        }
        binding.root.setOnClickListener {
            selectedPosition = position
            itemClickListener.invoke(item)
            // A full refresh is needed because the previously highlighted row must also be rebound
            // with the unselected style.
            notifyDataSetChanged()
        }
    }

    override fun createBinding(parent: ViewGroup): EgRowCategoryBinding {
        return DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.eg_row_category,
                parent,
                false)
    }
}
