/*
 * Shows each shopping-list search string as its own ViewProductSearch row and sets each row's data
 * only once. A view type per position keeps RecyclerView from moving a holder to another position,
 * and loadedViews records which positions have already been set. View-all taps go to OnItemClick
 * with the position and its current string; confirmed edits replace that string in the list in
 * place.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.interfaces.OnItemClick
import com.ixtatro.shoppercore.interfaces.ShoppingListListener
import com.ixtatro.shoppercore.model.HomeItem
import com.ixtatro.shoppercore.ui.custom.ViewProductSearch

class ShoppingListResultsAdapter(
    private val list: ArrayList<String>,
    private val onItemClick: OnItemClick
) : RecyclerView.Adapter<ShoppingListResultsAdapter.MyViewHolder>() {
    lateinit var context: Context
    /**
     * Keyed by position; missing keys read as false, so a position counts as unloaded until
     * onBindViewHolder marks it.
     */
    private val loadedViews = SparseBooleanArray()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row a distinct type, e.g. ten strings give types 0 to 9,
     * so a holder is only reused for its own position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (!loadedViews.get(position)) {
            val item = HomeItem(
                8,
                list[position].trim(),
                list[position].trim()
            )
            holder.productSearch.setDataTypeAndValue(8, item)
            holder.productSearch.setOnViewMoreClickListener(object :
                ShoppingListListener {
                override fun onViewAllClicked() {
                    // Reads the list when tapped, so a string replaced through onEditConfirmed is
                    // the one reported.
                    onItemClick.onItemClick(position, list[position])
                }

                override fun onEditConfirmed(newSearch: String?) {
                    list.removeAt(position)
                    list.add(position, newSearch!!)
                }
            })
            loadedViews.put(position, true)
        }
    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productSearch: ViewProductSearch =
            itemView.findViewById(R.id.productSearch)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.eg_row_result_shopping_list, parent, false)
        // context is lateinit and stays unset until the first holder is created.
        context = parent.context
        return MyViewHolder(view)
    }
}
