/*
 * Lists retailers on the home screen in one row style for the whole list: a grid tile with a
 * Lottie animation or image, or a store card with name, icon, background image and a delivery-time
 * line. setList1 copies a given list into the adapter's own list and redraws. Each row reports a
 * tap to OnItemClick with its position and retailer.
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

import com.airbnb.lottie.LottieAnimationView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.data.ABTestHomeVariants
import com.ixtatro.shoppercore.data.remote.ABTestManager
import com.ixtatro.shoppercore.interfaces.OnItemClick
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.ui.custom.BannerSliderView
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.ImageLoader

class SDKHomeStoresAdapter(val onItemClick: OnItemClick) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Adapter-owned list; setList1 replaces its contents rather than the reference.
     */
    val retailers = ArrayList<Retailer>()

    companion object {}

    override fun getItemCount(): Int {
        return retailers.size
    }

    /**
     * Every position gets the same type: 4 when the ShowGridLayout home variant is on and the
     * initialized shopper reports isSmiles, otherwise 1. onCreateViewHolder maps 4 to the grid
     * holder and any other value to the card holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (ABTestManager.getInstance()
                .getHomeVariant(ABTestHomeVariants.ShowGridLayout) && ShopperInitializer.initializeShopper().isSmiles
        )
            4
        else
            1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            holder.bind(position)
        } else if (holder is MyViewHolderGrid) {
            holder.bind(position)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == 4) {
            // Grid view holder
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.row_home_grid_store, parent, false)
            MyViewHolderGrid(view)
        } else {
            // Banner view holder
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.eg_row_home_sdk, parent, false)

            MyViewHolder(view)
        }
    }

    inner class MyViewHolderGrid(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val ivIcon: ImageView = itemView.findViewById(R.id.ivStore)
        private val lottie: LottieAnimationView = itemView.findViewById(R.id.ivLottieIcon)
        /**
         * A recycled tile may still hold the previous store's animation or failure listener, so
         * each branch resets or replaces that state before loading.
         */
        fun bind(position: Int) {
            val store = retailers[position]
            if (TextUtils.isEmpty(store.lottieUrl)) {
                lottie.setFailureListener(null)
                lottie.cancelAnimation()
                lottie.setImageDrawable(null)
                ImageLoader.getInstance().load(store.photoUrlSquare, ivIcon)
            } else {
                // The fallback is registered before the URL is set, so a failed animation load
                // shows the background photo in ivIcon instead.
                lottie.setFailureListener {
                    ImageLoader.getInstance().load(store.bgPhotoUrl, ivIcon)
                }
                lottie.setAnimationFromUrl(store.lottieUrl)
            }
            // The position is captured at bind time and is the one passed to OnItemClick.
            itemView.setOnClickListener {
                onItemClick.onItemClick(position, store)
            }
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val banner: BannerSliderView = itemView.findViewById(R.id.sdkHomeBanner)
        private val storeLayout: View = itemView.findViewById(R.id.layoutStore)
        private val tvStoreDeliveryTime: TextView = itemView.findViewById(R.id.tvStoreDeliveryTime)
        private val tvStoreName: TextView = itemView.findViewById(R.id.tvStoreName)
        private val ivStoreIcon: ImageView = itemView.findViewById(R.id.ivStoreIcon)
        /**
         * Declared nullable, and the background image below is loaded only when this view is
         * found.
         */
        private val ivStoreImage: ImageView? = itemView.findViewById(R.id.ivStoreImage)

        fun bind(position: Int) {
            val store = retailers[position]
            val deliveryTime = AppUtils.getStoreDeliveryTime(store)
            val slotImg: Int
            val slotDay: String
            // A delivery time equal to the eg_min_60 string gets the bolt icon and no label; any
            // other time gets the next-delivery label and the slot icon.
            if (TextUtils.equals(
                    deliveryTime,
                    AppUtils.getStringValue(R.string.eg_min_60)
                )
            ) {
                slotImg = R.drawable.eg_ic_bolt
                slotDay = ""
            } else {
                slotDay = AppUtils.getStringValue(R.string.eg_next_delivery)
                slotImg = R.drawable.eg_ic_store_card_slot
            }
            // Day and time are joined with one space and formatted with the label into
            // eg_tv_slot_format, which is parsed as HTML so its markup takes effect.
            val storeDeliveryTime = AppUtils.getStoreDeliveryDay(store) + " " + deliveryTime
            tvStoreDeliveryTime.text = Html.fromHtml(
                ShopperCoreData.getContext()
                    .getString(R.string.eg_tv_slot_format, slotDay, storeDeliveryTime)
            )
            // The icon sits on the left when not Arabic and on the right when Arabic; 0 means no
            // drawable on that side.
            tvStoreDeliveryTime.setCompoundDrawablesWithIntrinsicBounds(
                if (AppUtils.isArabic()) 0 else slotImg,
                0,
                if (!AppUtils.isArabic()) 0 else slotImg,
                0
            )
            tvStoreName.text = store.companyName
            ImageLoader.getInstance().load(
                store.photoUrlSquare,
                ivStoreIcon,
                false,
                false,
                R.drawable.eg_product_placeholder
            )
            ivStoreImage?.apply {
                ImageLoader.getInstance().load(store.bgPhotoUrl, this)
            }
            ivStoreIcon.contentDescription = store.companyName
            itemView.setOnClickListener {
                onItemClick.onItemClick(position, store)
            }
        }
    }


    /**
     * Clears and refills the adapter's own list from the argument, so later changes to the
     * caller's list don't show until the next call, then rebinds every row.
     */
    fun setList1(retailers: ArrayList<Retailer>) {
        this.retailers.clear()
        this.retailers.addAll(retailers)
        notifyDataSetChanged()
    }
}
