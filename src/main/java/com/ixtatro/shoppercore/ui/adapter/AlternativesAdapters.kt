/*
 * Shows one row per ProductModel in list, each row a ViewAlternativeProductList inflated from
 * eg_row_basket_alternatives. Every row's view receives its own model together with the single
 * AlternativesListener shared by the whole adapter, and that view does the drawing through
 * loadData.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.interfaces.AlternativesListener
import com.ixtatro.shoppercore.interfaces.OnItemClick
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.ui.custom.ViewAlternativeProductList

class AlternativesAdapters(private val list: List<ProductModel>, private var itemClick: AlternativesListener) : RecyclerView.Adapter<AlternativesAdapters.MyViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, so reading it before the first row is created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private var product: ProductModel? = null

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewAlternateProductList: ViewAlternativeProductList

        init {
            // The row layout must hold a ViewAlternativeProductList with this id, and the holder
            // looks it up once instead of on every bind.
            viewAlternateProductList = itemView.findViewById(R.id.viewAlternateProductList)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A recycled holder is handed the model at its new position on every bind, with the same
        // listener each time.
        holder.viewAlternateProductList.loadData(list[position], itemClick)
        if (product != null) {

            val positionToSelect = holder.viewAlternateProductList.products.withIndex().find { (_, productitem) -> product!!.id == productitem.id }?.index ?: -1
            if (positionToSelect != -1) {
                (holder.viewAlternateProductList as OnItemClick).onItemClick(positionToSelect, null)
                product = null
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView itself adds the row to the parent.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.eg_row_basket_alternatives, parent, false)
        context = parent.context
        return MyViewHolder(itemView)
    }

}
