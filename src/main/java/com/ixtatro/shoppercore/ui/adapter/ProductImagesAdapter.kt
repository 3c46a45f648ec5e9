/*
 * Binds a fixed list of products into image rows, each showing the product picture, its quantity,
 * a promotion badge, an out-of-stock overlay and a percentage-off label. onCreateViewHolder
 * inflates the row and records the parent's context. onBindViewHolder fills each holder from the
 * model at that position. A tap on a row sends the position and the model to the OnItemClick
 * callback.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.interfaces.OnItemClick
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.ImageLoader

class ProductImagesAdapter(
    private val list: List<ProductModel>,
    private val callback: OnItemClick
) : RecyclerView.Adapter<ProductImagesAdapter.MyViewHolder>() {
    /**
     * Assigned in onCreateViewHolder, so reading it before the first holder is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model: ProductModel = list[position]
        ImageLoader.getInstance().load(
            model.imageUrl,
            holder.ivProduct,
            false,
            false,
            R.drawable.eg_product_placeholder
        )
        // A quantity of 3 is shown as "x3".
        holder.tvQuantity.text = "x${model.quantity}"
        if(model.isPromotion()){
            AppUtils.loadPromotionImage(holder.ivPromotion)
        } else {
            // Holders are recycled, so the badge is hidden here explicitly; otherwise a row reused
            // from a promoted product could keep its badge.
            holder.ivPromotion.visibility = View.GONE
        }
        // show out of stock layout, when product is not available
        if (model.isPublishAvailable()) holder.layoutOutOfStock.visibility =
            View.GONE else holder.layoutOutOfStock.visibility = View.VISIBLE

        // showing percentage off for products with a promotion object
        holder.tvPercentageOff.visibility = if (model.hasPromotionObject()) View.VISIBLE else View.GONE
        // The text is set only when the label is visible; for other rows the label is hidden, so
        // any old text from a recycled holder is not seen.
        if (model.hasPromotionObject()) {
            holder.tvPercentageOff.text = model.getPercentageOff(false)
        }
        // The lambda captures the position at bind time and passes it to the callback along with
        // the bound model.
        holder.itemView.setOnClickListener {
            callback.onItemClick(position, model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.eg_row_product_image, parent, false)
        this.context = parent.context
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivProduct: ImageView = itemView.findViewById(R.id.ivProduct)
        val ivPromotion: ImageView = itemView.findViewById(R.id.ivPromotion)
        val tvQuantity: TextView = itemView.findViewById(R.id.tvQuantity)
        val layoutOutOfStock: ConstraintLayout = itemView.findViewById(R.id.layoutOutOfStock)
        val tvPercentageOff: TextView = itemView.findViewById(R.id.tvPercentageOff)

    }
}
