/*
 * RecyclerView adapter that shows each multi-cart product as a quantity label and an image. Item
 * count and binding both read the list passed to the constructor by position. onCreateViewHolder
 * inflates each row and saves the parent's Context in context, so that field is unset until the
 * first holder is created.
 */
package com.ixtatro.shoppercore.multiCart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.utils.ImageLoader

class MultiCardItemAdapter internal constructor(productsList: ArrayList<MultiCartProductsListData>) :
    RecyclerView.Adapter<MultiCardItemAdapter.MyViewHolder>() {
    private var multiCartDataList: ArrayList<MultiCartProductsListData>

    lateinit var context: Context

    override fun getItemCount(): Int {
        return multiCartDataList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvProductQty: TextView
        val ivProductImage: ImageView

        init {
            tvProductQty = itemView.findViewById(R.id.tvQuantity)
            ivProductImage = itemView.findViewById(R.id.ivProduct)
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val multiCartDataModel = multiCartDataList[position]
        // The quantity gets an x in front, so a quantity of 3 is shown as x3.
        holder.tvProductQty.text = "x" + multiCartDataModel.quantity
        val photoUrl = multiCartDataModel.photoUrl
        // With a null photoUrl no load is started, so a recycled row keeps its previous image.
        if (photoUrl != null) {
            ImageLoader.getInstance().load(
                photoUrl,
                holder.ivProductImage,
                false,
                false,
                R.drawable.eg_product_placeholder
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.eg_multicart_row_product_image, parent, false)
        context = parent.context
        return MyViewHolder(v)
    }

    init {
        // Keeps a reference to the caller's list rather than copying it.
        multiCartDataList = productsList
    }
}
