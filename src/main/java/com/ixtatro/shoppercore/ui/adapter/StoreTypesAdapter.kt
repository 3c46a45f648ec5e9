/*
 * Shows retailer types as selectable text tabs and reports a tap through onItemClick with the
 * position and the item. A tap rebinds only the previously selected row and the new one instead of
 * refreshing the whole list.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.model.retailer.RetailerType

class StoreTypesAdapter(
    private val retailerTypes: List<RetailerType>,
    private val context: Context,
    private var selectedPosition: Int,
    private val onItemClick: (position: Int, item: RetailerType) -> Unit
) : RecyclerView.Adapter<StoreTypesAdapter.StoreCategoryViewHolder>() {

    /**
     * The view type and the item id both equal the position, so each row has its own type and a
     * holder is only reused for the same row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreCategoryViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.eg_row_subcategory_title, parent, false)
        return StoreCategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return retailerTypes.size
    }

    override fun onBindViewHolder(holder: StoreCategoryViewHolder, position: Int) {
        holder.bindView(position)
    }

    inner class StoreCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvSubCatTitle: TextView = itemView.findViewById(R.id.tvSubCatTitle)
        private val layoutSubCat: View = itemView.findViewById(R.id.layoutSubCat)

        /**
         * Drawables and colours come from the ShopperCoreData context, and only the unselected
         * background uses the adapter context's theme.
         */
        fun bindView(position: Int) {

            if (selectedPosition == position) {
                layoutSubCat.background =
                    ShopperCoreData.getContext().getDrawable(R.drawable.eg_background_view_all)
                tvSubCatTitle.setTextColor(ShopperCoreData.getContext().resources.getColor(R.color.white))
            } else {
                layoutSubCat.background =
                    ShopperCoreData.getContext().resources.getDrawable(
                        R.drawable.eg_background_unselected_sub_cat,
                        context.theme
                    )
                tvSubCatTitle.setTextColor(ShopperCoreData.getContext().resources.getColor(R.color.eg_new_font_color))
            }

            val item = retailerTypes[position]
            tvSubCatTitle.text = item.name
            // Example: with tab 2 selected, tapping tab 5 saves prevPos 2 and sets
            // selectedPosition to 5. It then rebinds rows 2 and 5 and calls onItemClick(5, item).
            // Tapping tab 5 again does nothing.
            itemView.setOnClickListener {
                if (selectedPosition != position) {
                    val prevPos = selectedPosition
                    selectedPosition = position
                    notifyItemChanged(prevPos)
                    notifyItemChanged(selectedPosition)
                    onItemClick.invoke(position, item)
                }
            }


        }
    }
}
