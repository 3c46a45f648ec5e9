/*
 * Binds each Retailer to one eg_row_home_sdk row, reading it from the list by position on every
 * bind. The list is held by reference, so callers who change it must notify the adapter. When the
 * delivery time equals the eg_min_60 text, the delivery line gets the bolt icon and no
 * next-delivery prefix.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.interfaces.OnItemClick
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.ImageLoader

/**
 * A vertical list of stores with their name, logo and next delivery time. A tap hands the store
 * and its position to the listener.
 */
class StoresAdapter(
    private val stores: ArrayList<Retailer>,
    private val onItemClick: OnItemClick
) : RecyclerView.Adapter<StoresAdapter.StoreViewHolder>() {

    /**
     * Specialty store listings show the store's background picture behind its logo.
     */
    var specialtyStore = false

    /**
     * Where a tapped store sat in a store list, for analytics.
     */
    data class SelectedStore(val row: Int, val position: Int)

    override fun getItemCount(): Int = stores.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.eg_row_home_sdk, parent, false)
        return StoreViewHolder(view)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These two views are typed nullable, so a row layout without sdkHomeBanner or
         * ivStoreImage still binds; each use goes through ?.
         */
        private val banner: View? = itemView.findViewById(R.id.sdkHomeBanner)
        private val tvStoreDeliveryTime: TextView = itemView.findViewById(R.id.tvStoreDeliveryTime)
        private val tvStoreName: TextView = itemView.findViewById(R.id.tvStoreName)
        private val ivStoreIcon: ImageView = itemView.findViewById(R.id.ivStoreIcon)
        private val ivStoreImage: ImageView? = itemView.findViewById(R.id.ivStoreImage)

        fun bind(position: Int) {
            val store = stores[position]
            banner?.visibility = View.GONE
            val deliveryTime = AppUtils.getStoreDeliveryTime(store)
            // TextUtils.equals tolerates a null delivery time. Example: if the time equals the
            // eg_min_60 text, isExpress is true, the icon is the bolt and slotDay is empty.
            val isExpress = TextUtils.equals(deliveryTime, AppUtils.getStringValue(R.string.eg_min_60))
            val slotImg = if (isExpress) R.drawable.eg_ic_bolt else R.drawable.eg_ic_store_card_slot
            val slotDay = if (isExpress) "" else AppUtils.getStringValue(R.string.eg_next_delivery)
            val storeDeliveryTime = AppUtils.getStoreDeliveryDay(store) + " " + deliveryTime
            // fromHtml renders markup in eg_tv_slot_format, filled with the prefix and the day
            // plus time.
            tvStoreDeliveryTime.text = Html.fromHtml(
                ShopperCoreData.getContext().getString(R.string.eg_tv_slot_format, slotDay, storeDeliveryTime)
            )
            // Puts the icon at the start of the text: on the left normally and on the right when
            // AppUtils reports Arabic. A 0 leaves that side empty.
            tvStoreDeliveryTime.setCompoundDrawablesWithIntrinsicBounds(
                if (AppUtils.isArabic()) 0 else slotImg, 0,
                if (AppUtils.isArabic()) slotImg else 0, 0
            )
            tvStoreName.text = store.companyName
            ImageLoader.getInstance().load(store.photoUrlSquare, ivStoreIcon, false, false, R.drawable.eg_product_placeholder)
            ivStoreIcon.contentDescription = store.companyName
            // Both branches set visibility, so a recycled row never keeps the picture from the
            // other mode.
            ivStoreImage?.let { image ->
                if (specialtyStore) {
                    image.visibility = View.VISIBLE
                    ImageLoader.getInstance().load(store.bgPhotoUrl, image)
                } else {
                    image.visibility = View.GONE
                }
            }
            // Reports the position captured at this bind, together with the store read at that
            // moment.
            itemView.setOnClickListener { onItemClick.onItemClick(position, store) }
        }
    }
}
