/*
 * Shows chefs as selectable tiles in a RecyclerView and keeps track of a single selected position.
 * The starting selection comes from the constructor. Each bind compares its position with
 * selectedPosition to set the selected state of the title and container. A tap on a different tile
 * moves the selection, rebinds the old and new tiles, and then reports the chef through
 * onItemClick.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.recipe.Chef
import com.ixtatro.shoppercore.utils.ImageLoader

class ChefsAdapter(
    private val retailerTypes: List<Chef>,
    private val context: Context,
    private var selectedPosition: Int,
    private val onItemClick: (position: Int, category: Chef) -> Unit
) : RecyclerView.Adapter<ChefsAdapter.StoreCategoryViewHolder>() {
    override fun getItemCount(): Int {
        return retailerTypes.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView's recycled pool
     * does not hand one row's holder to a different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: StoreCategoryViewHolder, position: Int) {
        holder.bindView(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreCategoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(
            R.layout.eg_row_store_category,
            parent,
            false
        )
        return StoreCategoryViewHolder(itemView)
    }

    inner class StoreCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val layoutCategory: RelativeLayout =
            itemView.findViewById(R.id.layoutCategory)
        private val ivCategory: ImageView = itemView.findViewById(R.id.ivCategory)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val card: CardView = itemView.findViewById(R.id.card)

        fun bindView(position: Int) {

            val retailerType: Chef = retailerTypes.get(position)


            // The !! throws if a chef has no imageUrl.
            ImageLoader.getInstance().load(retailerType.imageUrl!!, ivCategory)
            tvTitle.text = retailerType.name
            val isSelected = selectedPosition == position
            tvTitle.isSelected = isSelected
            layoutCategory.isSelected = isSelected
            card.radius = context.resources.getDimension(R.dimen.dp_8)

            // Only a newly selected chef triggers a refresh and the callback
            itemView.setOnClickListener {
                // For example, with selectedPosition 2, tapping row 5 stores 5, rebinds rows 2 and
                // 5 so the old tile loses its highlight, then calls onItemClick(5, chef). Tapping
                // row 5 again does nothing. The position used is the one captured at bind time.
                if (selectedPosition != position) {
                    val previous = selectedPosition
                    selectedPosition = position
                    notifyItemChanged(previous)
                    notifyItemChanged(selectedPosition)
                    onItemClick(position, retailerType)
                }
            }
        }


    }
}
