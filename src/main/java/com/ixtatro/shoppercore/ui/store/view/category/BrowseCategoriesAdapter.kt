/*
 * Shows categories in a RecyclerView by inflating one row layout for each item. Each row's
 * SubCategoryView gets the adapter's retailer, its own category and the shared click listener. The
 * list is held by reference, so changes to it appear only after the caller notifies the adapter.
 */
package com.ixtatro.shoppercore.ui.store.view.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.interfaces.StoreCategoryClickListener
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories

class BrowseCategoriesAdapter(private val retailer: Retailer, private val categories: ArrayList<RetailerSubCategories>, private val listener: StoreCategoryClickListener) : RecyclerView.Adapter<BrowseCategoriesAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var storeCategory: SubCategoryView = view.findViewById(R.id.storeCategory)
        fun bindView(category: RetailerSubCategories?) {
            // The !! throws if a null category arrives, although onBindViewHolder passes list
            // elements whose type is non-null.
            storeCategory.populate(retailer, category!!)
            storeCategory.listener = listener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.eg_row_category_new, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val category = categories[position]
        holder.bindView(category)
    }

    override fun getItemCount() = categories.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so a holder is reused only for
     * that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
