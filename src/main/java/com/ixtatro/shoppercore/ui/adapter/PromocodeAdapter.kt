/*
 * Shows promo codes as voucher cards and routes apply and remove actions to a PromoCodeListener.
 * Each card falls back to the selected retailer's name and photo when the code has none. The card
 * has a details section that can be opened and closed. Its button reads Remove when the code
 * matches the one stored in AppPreferences, and Apply otherwise. For a code that is not applied,
 * Apply is hidden when the code lists brands and no basket product belongs to any of them.
 * promoCodeViewed records each position once and sends a view event to two trackers.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.checkout.promocode.PromoCodeListener
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.recipe.detail.Brand
import com.ixtatro.shoppercore.promo_codes.PromoCode
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.ImageLoader
import com.ixtatro.shoppercore.utils.UiUtils

class PromocodeAdapter(
    private val context: Context,
    private val promoCodes: List<PromoCode>,
    private val listener: PromoCodeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Positions already reported by promoCodeViewed, used so that each position is logged at most
     * once.
     */
    private val viewedPositions: ArrayList<Int> = arrayListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.eg_item_el_wallet_active_voucher, parent, false)
        return PromocodeViewHolder(v)
    }

    override fun getItemCount() = promoCodes.size

    /**
     * The id is just the position, so it identifies an item only while the list keeps its order.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Every position gets its own view type, so RecyclerView reuses a holder only for the same
     * position. onCreateViewHolder ignores the type and inflates the same layout for all of them.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * The cast holds because onCreateViewHolder only creates PromocodeViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as PromocodeViewHolder).bindViews(promoCodes[position])


    }

    inner class PromocodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * These views are filled in by initViews from init, so they are set before bindViews can
         * run.
         */
        private lateinit var tvViewDetails: TextView
        private lateinit var tvPromoDetails: TextView
        private lateinit var tvApplied: TextView
        private lateinit var tvApply: TextView
        private lateinit var ivIcon: ImageView
        private lateinit var tvTitle: TextView
        private lateinit var tvVoucherType: TextView
        private lateinit var tvVoucherCode: TextView

        init {
            initViews()
        }

        /**
         * An empty brand list means the code has no brand restriction, so it returns true.
         * Otherwise it scans the basket and returns true on the first product whose brand id
         * equals any listed brand id. For example, brands [5] with a basket item of brandId 5
         * gives true, and an empty basket gives false.
         */
        private fun isBrandAdded(brands: ArrayList<Brand>): Boolean {
            if (brands.isEmpty())
                return true
            val products: List<ProductModel> =
                DatabaseManager.getMyBasketProducts()
            for (model in products) {
                for (brand in brands) {
                    if (model.productBrand != null) {
                        if (model.productBrand.brandId != null && model.productBrand.brandId == brand.id)
                            return true

                    }
                }
            }
            return false
        }

        fun bindViews(promoCode: PromoCode) {
            // Uses the selected retailer's company name when the code's name is null or empty.
            tvTitle.text =
                if (TextUtils.isEmpty(promoCode.name)) DatabaseManager.getSelectedRetailer().companyName else promoCode.name
            // Uses the retailer photo when the code's URL is empty or contains "missing".
            if (TextUtils.isEmpty(promoCode.photoUrl) || promoCode.photoUrl?.contains("missing") == true) {
                ImageLoader.getInstance().load(DatabaseManager.getSelectedRetailer().photoUrl, ivIcon)
            } else {
                ImageLoader.getInstance().load(promoCode.photoUrl, ivIcon)
            }
            tvVoucherType.text = promoCode.title
            tvVoucherCode.text = promoCode.code
            tvPromoDetails.text = promoCode.detail
            // The details link appears only when there is detail text.
            tvViewDetails.visibility = if (!promoCode.detail.isNullOrEmpty()) View.VISIBLE else View.GONE
            tvViewDetails.setOnClickListener {
                // The toggle reads the description's current visibility and then swaps the label
                // and the end arrow to match.
                if (tvPromoDetails.visibility == View.VISIBLE) {
                    tvPromoDetails.visibility = View.GONE
                    tvViewDetails.setText(R.string.eg_view_details)
                    tvViewDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.eg_ic_detail_down,
                        0
                    )
                } else {
                    tvPromoDetails.visibility = View.VISIBLE
                    tvViewDetails.setText(R.string.eg_hide_details)
                    tvViewDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.eg_ic_arrow_up,
                        0
                    )
                }
            }
            // A code counts as applied only when a non-empty stored code equals this code.
            if (!TextUtils.isEmpty(AppPreferences.getAppliedPromoCode()) && AppPreferences.getAppliedPromoCode() == promoCode.code) {
                tvApplied.visibility = View.VISIBLE
                tvApply.visibility = View.VISIBLE
                tvApply.text =
                    ShopperCoreData.getContext().resources.getString(R.string.eg_btn_remove)
                tvApply.setTextColor(
                    context.resources.getColor(
                        R.color.no_product_found,
                        context.theme
                    )
                )
                // Clicking Remove un-applies the promo code.
                tvApply.setOnClickListener { listener.unApplyPromoCode(promoCode) }
            } else {
                tvApply.text =
                    ShopperCoreData.getContext().resources.getString(R.string.eg_btn_apply)
                tvApplied.visibility = View.GONE
                // The Apply color comes from the theme's colorPrimary attribute, which is resolved
                // to a color resource id first.
                tvApply.setTextColor(
                    context.resources.getColor(
                        UiUtils.getResIdFromAttribute(
                            context,
                            R.attr.colorPrimary
                        ), context.theme
                    )
                )
                tvApply.setOnClickListener { listener.promoCodeApplied(promoCode.code) }
                // A null brand list is treated as empty, so Apply stays visible for codes without
                // brands.
                tvApply.visibility = if (isBrandAdded(promoCode.brands ?: arrayListOf())) View.VISIBLE else View.GONE
            }
        }

        fun initViews() {
            tvApplied = itemView.findViewById(R.id.tvApplied)
            ivIcon = itemView.findViewById(R.id.ivIxtatro)
            tvTitle = itemView.findViewById(R.id.tvIxtaTro)
            tvVoucherType = itemView.findViewById(R.id.tvVoucherType)
            tvVoucherCode = itemView.findViewById(R.id.tvVoucherCode)
            tvApply = itemView.findViewById(R.id.tvRedeem)
            tvViewDetails = itemView.findViewById(R.id.tvViewDetail)
            tvPromoDetails = itemView.findViewById(R.id.tvViewDetailDescription)

        }

    }
    /**
     * Reports a position only the first time it is seen and only if it lies within the list. For
     * example, a second call for position 2 does nothing, and position 7 in a list of 5 is
     * ignored.
     */
    fun promoCodeViewed(position: Int) {
        if (!viewedPositions.contains(position)) {
            if (promoCodes.isNotEmpty() && promoCodes.size > position) {
                viewedPositions.add(position)
                RevampEventFactory.getInstance()
                    .elWalletActiveVoucherView(promoCodes[position])
                EventTracker.getInstance()
                    .promoCodeViewed(promoCodes[position])
            }
        }
    }
}
