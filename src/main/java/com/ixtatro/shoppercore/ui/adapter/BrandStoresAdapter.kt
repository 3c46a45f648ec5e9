/*
 * Lists retailer and product pairs for picking a store. The list is sorted once, with
 * DeeplinkStoreComparator, when the adapter is built. Each row shows the retailer's square photo
 * beside a compact product card. Tapping a row reports that row's productModel and retailer to the
 * DeeplinkStoreClickListener. In the holder, bindViews loads the store image and calls setProduct.
 * setProduct first shrinks the image and price text, then fills the name, unit, image, price and
 * promotion views and hides the quantity controls.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.interfaces.DeeplinkStoreClickListener
import com.ixtatro.shoppercore.model.DeeplinkStoreModel
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.ImageLoader
import com.ixtatro.shoppercore.utils.UiUtils
import com.ixtatro.shoppercore.utils.comparator.DeeplinkStoreComparator
import java.util.Collections

class BrandStoresAdapter(private val list: ArrayList<DeeplinkStoreModel>, private var listener: DeeplinkStoreClickListener) : RecyclerView.Adapter<BrandStoresAdapter.MyViewHolder>() {

    init {
        // The sort runs in place on the list passed in, so the caller's list is reordered too.
        // Only this constructor sorts it.
        Collections.sort(list, DeeplinkStoreComparator())
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val deeplinkStoreModel = list[position]


        holder.bindViews(deeplinkStoreModel)

        // A new listener is set on every bind, so a recycled row reports the model at its current
        // position rather than the one it first showed.
        holder.itemView.setOnClickListener {
            listener.onStoreClicked(deeplinkStoreModel.productModel, deeplinkStoreModel.retailer)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.eg_row_deeplink_store_selection, parent, false)
        return MyViewHolder(itemView)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private fun setProduct(
            productModel: ProductModel
        ) {
            shrinkUI()

            // The bordered background drawable is fetched through the context held by
            // ShopperCoreData, not the row's own context.
            itemView.findViewById<View>(R.id.parentView).background = ShopperCoreData.getContext().getDrawable(R.drawable.eg_border_item_basket)
            itemView.findViewById<TextView>(R.id.tv_product_name).text = productModel.name
            itemView.findViewById<TextView>(R.id.tv_unit).text = productModel.sizeUnit
            ImageLoader.getInstance().load(productModel.imageUrl,  itemView.findViewById(R.id.iv_product),
                false, false, R.drawable.eg_product_placeholder)

            val unitPrice = productModel.fullItemPrice
            // The price text is the currency prefix string followed by fullItemPrice as formatted
            // by twoDecimalDouble.
            itemView.findViewById<TextView>(R.id.tv_unit_price).text = AppUtils.getStringValue(R.string.eg_currency_aed_with_right_space) + AppUtils.twoDecimalDouble(unitPrice.toDouble())

            // Nothing in this adapter makes the quantity and subtract views visible again.
            itemView.findViewById<View>(R.id.tv_qty).visibility = View.GONE
            itemView.findViewById<View>(R.id.iv_subtract).visibility = View.GONE
            // The whole row is passed so UiUtils can reach the promotion views inside it.
            UiUtils.setPromotionLayout(productModel, itemView as ViewGroup)

        }

        private fun shrinkUI() {
            // Sets the image to dp_92 high and dp_70 wide and sets the price text to 12sp. Because
            // each bind runs this first, every recycled row ends up the same size.
            val params=itemView.findViewById<ImageView>(R.id.iv_product).layoutParams
            //setting height and width for image
            params.height = itemView.context.resources.getDimension(R.dimen.dp_92).toInt()
            params.width = itemView.context.resources.getDimension(R.dimen.dp_70).toInt()
            // Assigning layoutParams back makes the view request a layout with the new size.
            itemView.findViewById<ImageView>(R.id.iv_product).layoutParams=params
            itemView.findViewById<TextView>(R.id.tv_unit_price).textSize = 12f
        }

        fun bindViews(deeplinkStoreModel: DeeplinkStoreModel) {
            ImageLoader.getInstance().load(deeplinkStoreModel.retailer.photoUrlSquare, itemView.findViewById(R.id.ivStoreImage),
                false, false, R.drawable.eg_product_placeholder)

            setProduct(deeplinkStoreModel.productModel)
        }
    }
}
