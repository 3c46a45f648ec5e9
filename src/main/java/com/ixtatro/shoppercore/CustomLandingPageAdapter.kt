/*
 * Shows landing-page components in a RecyclerView, each in the same item layout whose child views
 * are shown or hidden by component type. Each position is its own view type, so a recycled holder
 * only ever returns to the position it was created for. loadedViews records the positions already
 * bound, so each position is bound once and later onBindViewHolder calls leave its holder
 * unchanged. The inner holder hides every child except the one matching the type and fills that
 * child from the component.
 */
package com.ixtatro.shoppercore

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.model.CustomLandingComponentModel
import com.ixtatro.shoppercore.ui.custom.ViewProductList
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.AspectRatioImageView
import com.ixtatro.shoppercore.utils.CustomLandingComponentTypes
import com.ixtatro.shoppercore.utils.ImageLoader

class CustomLandingPageAdapter(private val context: Context, private val customLandingComponents: ArrayList<CustomLandingComponentModel>): RecyclerView.Adapter<CustomLandingPageAdapter.CustomLandingViewHolder>() {

    /**
     * Per-position flag set after the first bind; unseen positions read as false.
     */
    private val loadedViews = SparseBooleanArray()

    override fun getItemCount(): Int {
        return customLandingComponents.size
    }

    override fun getItemViewType(position: Int): Int {
        // Using the position as the view type keeps each recycled holder tied to its own position,
        // which the bind-once flag relies on.
        return position
    }

    override fun getItemId(position: Int): Long {
        // The item id mirrors the position.
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomLandingViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.eg_layout_custom_landing_item, parent, false)
        return CustomLandingViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomLandingViewHolder, position: Int) {
        // An already bound position is skipped, so its holder keeps the content from its first
        // bind.
        if (!loadedViews[position]) {
            holder.bind(position)
            loadedViews.put(position, true)
        }
    }

    inner class CustomLandingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Every item inflates all of these children; bind shows at most one of the content views.
         */
        private val viewProductList: ViewProductList = itemView.findViewById(R.id.viewProductList)
        private val ivSmallBanner: AspectRatioImageView = itemView.findViewById(R.id.ivSmallBanner)
        private val ivLargeBanner: AspectRatioImageView = itemView.findViewById(R.id.ivLargeBanner)
        private val multiCarouselView: MultiCarouselView = itemView.findViewById(R.id.multiCarouselView)
        private val verticalProducts: VerticalProductsView = itemView.findViewById(R.id.verticalProducts)
        private val tvVerticalTitle: TextView = itemView.findViewById(R.id.tvVerticalTitle)
        private val rvVerticalProducts: RecyclerView = itemView.findViewById(R.id.rvVerticalProducts)

        fun bind(position: Int) {

            val component = customLandingComponents[position]
            // Inside run, this is the component's type, compared against each constant.
            component.type.run {
                val isSmallBanner = this == CustomLandingComponentTypes.TYPE_SMALL_BANNER
                val isLargeBanner = this == CustomLandingComponentTypes.TYPE_LARGE_BANNER
                val isProducts = this == CustomLandingComponentTypes.TYPE_PRODUCTS
                val isProductsOnly = this == CustomLandingComponentTypes.TYPE_PRODUCTS_ONLY
                val isVerticalProducts = this == CustomLandingComponentTypes.TYPE_VERTICAL_PRODUCTS
                val isMultiCarousel = this == CustomLandingComponentTypes.TYPE_MULTI_CAROUSEL

                viewProductList.visibility = if (isProducts) View.VISIBLE else View.GONE
                ivSmallBanner.visibility = if (isSmallBanner) View.VISIBLE else View.GONE
                ivLargeBanner.visibility = if (isLargeBanner) View.VISIBLE else View.GONE
                // The multi carousel shows only with non-empty filters; otherwise every child
                // stays hidden for this type.
                multiCarouselView.visibility = if (isMultiCarousel && !AppUtils.isEmpty(component.filters)) View.VISIBLE else View.GONE
                // Vertical products and products-only share one view, told apart by populate's
                // second argument, which is true for vertical products.
                verticalProducts.visibility = if (isVerticalProducts || isProductsOnly) View.VISIBLE else View.GONE


                // These branches follow the same order as the visibility flags; a type matching
                // none of them leaves every child hidden and unfilled.
                if (isSmallBanner) {
                    ImageLoader.getInstance().load(component.image, ivSmallBanner)
                } else if (isLargeBanner) {
                    ImageLoader.getInstance().load(component.image, ivLargeBanner)
                } else if (isProducts) {
                    viewProductList.setCustomLandingProducts(component)
                } else if (isMultiCarousel && !AppUtils.isEmpty(component.filters)) {
                    // A null headline is passed as an empty string.
                    multiCarouselView.populate(component.filters, component.headline ?: "")
                } else if (isVerticalProducts) {
                    verticalProducts.populate(component, true)
                } else if (isProductsOnly) {
                    verticalProducts.populate(component, false)
                }
            }
        }
    }
}
