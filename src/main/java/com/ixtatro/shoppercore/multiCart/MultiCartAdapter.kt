/*
 * Shows the user's active carts as a vertical list with one row per store, or a single "start
 * shopping" row when there are none. setData refills the backing list, and getItemViewType and
 * onCreateViewHolder choose the empty layout or the cart layout only from whether that list is
 * empty. A cart row binds the store name, image and delivery slot, a banner slider and a
 * horizontal strip of product thumbnails. Taps leave the adapter through onItemClick for the empty
 * row, itemClickListener for a cart row, and bannerCallListener plus an event bus post for
 * banners.
 */
package com.ixtatro.shoppercore.multiCart

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.AllBannerSelected
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.interfaces.AllBannersClickListener
import com.ixtatro.shoppercore.ktx.logV
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.ui.custom.BannerSliderView
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.BannerLocations
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.ImageLoader
import com.sendbird.uikit.activities.viewholder.BaseViewHolder

class MultiCartAdapter(
    val mContext: Context,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * The reference never changes after construction, because setData refills this same instance
     * in place.
     */
    var multiCartDataList: ArrayList<MultiCartData> = ArrayList()
        private set
    /**
     * The two type codes only have to differ from each other, since onCreateViewHolder compares
     * against both of them.
     */
    private var VIEW_TYPE_EMPTY: Int = 1
    private var VIEW_TYPE_EVENT: Int = 0
    /**
     * The owner sets these after construction. While they are null, cart-row taps and banner taps
     * reach no listener here.
     */
    var itemClickListener: ((index: Int) -> Unit)? = null
    var bannerCallListener: ((index: Int) -> Unit)? = null

    // An empty list still shows one "empty basket" row
    override fun getItemCount(): Int {
        val size = multiCartDataList.size
        return if (size == 0) {
            1
        } else {
            size
        }
    }

    /**
     * The type ignores position. With no carts, the single position 0 gets VIEW_TYPE_EMPTY, and
     * otherwise every position is a cart row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (multiCartDataList.size == 0) VIEW_TYPE_EMPTY else VIEW_TYPE_EVENT
    }

    /**
     * Clearing first stops entries from the previous call from staying in the list.
     * notifyDataSetChanged rebinds every row, including a switch between the empty row and cart
     * rows.
     */
    fun setData(multiCartItem: ArrayList<MultiCartData>) {
        multiCartDataList.clear()
        multiCartDataList.addAll(multiCartItem)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // NO_POSITION is -1, so this guard runs before the list is indexed.
        if (position != RecyclerView.NO_POSITION) {
            when (holder) {
                is ViewHolder -> {
                    with(holder) {
                        // position is below the list size here, because cart holders exist only
                        // when the list is non-empty, and getItemCount then equals its size.
                        val multiCartItem = multiCartDataList[position]
                        bind(multiCartItem)
                    }
                }

                is EmptyViewHolder -> {
                    // EmptyViewHolder.bind never reads this string.
                    holder.bind("empty")
                }

                else -> {
                    throw IllegalArgumentException("Invalid ViewHolder")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {

        // An unknown view type throws instead of returning a holder.
        val holder: BaseViewHolder<*> = if (viewType == VIEW_TYPE_EMPTY) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.eg_active_cart_empty_basket, parent, false)
            EmptyViewHolder(view)
        } else {
            if (viewType == VIEW_TYPE_EVENT) {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.eg_multi_cart_items, parent, false)
                ViewHolder(view)
            } else {
                throw IllegalArgumentException("Invalid view type")
            }
        }
        return holder
    }

    inner class EmptyViewHolder(view: View) : BaseViewHolder<String>(view) {
        lateinit var tvStartShopping: TextView

        init {
            tvStartShopping = view.findViewById<TextView>(R.id.btnContinueShopping)
        }

        override fun bind(item: String) {
            tvStartShopping.setOnClickListener {
                // onItemClick receives -1 here, a value that no cart position can have.
                onItemClick(-1)
            }
        }
    }

    inner class ViewHolder(view: View) : BaseViewHolder<MultiCartData>(view) {
        private val tvStoreName: TextView = view.findViewById(R.id.tvStoreName)
        private val ivStoreImage: ImageView = view.findViewById(R.id.ivStoreImage)
        private val tvStoreDeliveryTime: TextView = view.findViewById(R.id.tvStoreDeliveryTime)
        private val clParent: ConstraintLayout = view.findViewById(R.id.clParent)
        private val banners: BannerSliderView = view.findViewById(R.id.banners)
        private val rvProductItem: RecyclerView = view.findViewById(R.id.rvProductItems)
        private val ivSelection: ImageView = view.findViewById(R.id.ivCartSelection)


        override fun bind(multiCartData: MultiCartData) {
            // Visibility follows the cart's banners list, but loadSDKBanners still runs with the
            // cart id even when the slider is hidden.
            banners.visibility = if (multiCartData.banners.isNullOrEmpty()) View.GONE else View.VISIBLE
            banners.loadSDKBanners(multiCartData.id.toString(), BannerLocations.MULTI_CART_TIER)
            banners.setListener(object :
                com.ixtatro.shoppercore.interfaces.AllBannersClickListener {
                override fun onBannerClicked(banner: BannerModel, pos: Int) {
                    // The banner's retailer is looked up among the session's retailers. When one
                    // is found, the selected retailer is reset before AllBannerSelected is posted.
                    // bannerCallListener runs whether or not a retailer was found.
                    val all = SessionManager.getInstance().retailers
                    val blockedRetailer =
                        banner.getRetailer(all)
                    if (blockedRetailer != null) {
                        DatabaseManager.resetRetailerId(blockedRetailer)
                        BusProvider.getInstance().eventBus.post(
                            AllBannerSelected(
                                banner,
                                pos
                            )
                        )
                        logV("Retailer: ${DatabaseManager.getSelectedRetailer()}")
                    }
                    bannerCallListener?.invoke(pos)
                }
            })
            tvStoreName.text = multiCartData.storeName
            // With a null photoUrl nothing is loaded, and the ImageView keeps whatever it last
            // showed in this recycled row.
            multiCartData.photoUrl?.let {
                ImageLoader.getInstance().load(
                    it, ivStoreImage, false, false, R.drawable.eg_product_placeholder
                )
            }
            ivSelection?.visibility = View.VISIBLE
            // Without a delivery slot, the text and icon are left as they were after the row's
            // last bind.
            multiCartData.deliverySlots?.let { retailerDeliverySlot ->
                val storeDeliveryTimeInstant =
                    AppUtils.getStoreDeliveryTimeInstant(retailerDeliverySlot)
                var nameString = ""
                var icon = -1
                // The check compares against the localized instant-delivery string, so it follows
                // the current app language. Instant delivery gets the bolt icon and no prefix. Any
                // other slot gets the "next delivery" label and the slot icon, filled into
                // eg_tv_slot_format as label plus "<day> <time>".
                if (TextUtils.equals(
                        storeDeliveryTimeInstant,
                        AppUtils.getStringValue(R.string.eg_store_status_instant_delivery)
                    )
                ) {
                    nameString = ""
                    icon = R.drawable.eg_ic_bolt
                } else {
                    nameString = AppUtils.getStringValue(R.string.eg_next_delivery)
                    icon = R.drawable.eg_ic_store_card_slot
                }
                val value =
                    "${AppUtils.getStoreDeliveryDayOnlyDayShow(retailerDeliverySlot)} $storeDeliveryTimeInstant"
                tvStoreDeliveryTime.text = Html.fromHtml(
                    ShopperCoreData.getContext().getString(R.string.eg_tv_slot_format, nameString, value)
                )
                // For instant delivery, the plain label replaces the HTML text set just above, so
                // only the bolt icon chosen in the branch survives.
                if (storeDeliveryTimeInstant == AppUtils.getStringValue(R.string.eg_store_status_instant_delivery)) {
                    tvStoreDeliveryTime.text =
                        AppUtils.getStringValue(R.string.eg_store_status_instant_delivery)
                }
                // The icon goes on the left for non-Arabic text and on the right for Arabic. A 0
                // clears that side's drawable.
                tvStoreDeliveryTime.setCompoundDrawablesWithIntrinsicBounds(
                    if (AppUtils.isArabic()) 0 else icon, 0, if (AppUtils.isArabic()) icon else 0, 0
                )
            }

            // Every bind creates a new product adapter and layout manager, so a recycled row gets
            // this cart's product list.
            val multiCardItemAdapter = MultiCardItemAdapter(multiCartData.productsList)
            rvProductItem.layoutManager = LinearLayoutManager(
                mContext,
                RecyclerView.HORIZONTAL,
                false
            )
            rvProductItem.setHasFixedSize(true)
            rvProductItem.adapter = multiCardItemAdapter

            clParent.setOnClickListener {
                // The position is looked up by reference in the current list at tap time, because
                // MultiCartData does not override equals. It therefore reflects later setData
                // calls, and indexOf gives -1 if the item is no longer in the list.
                val adapterPosition = multiCartDataList?.indexOf(multiCartData)
                if (adapterPosition != null) {
                    itemClickListener?.invoke(adapterPosition)
                }
            }
        }
    }

}
