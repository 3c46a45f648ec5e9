/*
 * Shows retailer types as a row of selectable category tabs, using either a text-only layout or
 * one with an icon that may be a Lottie animation. Both layouts share one selectedPosition. A tap
 * stores the tapped index, redraws every row so the old and new tabs swap their styling, and then
 * reports the type's id and name to the listener. The layout choice does not depend on position,
 * only on an A/B test flag and the isSmiles setting, so every row in a list uses the same layout.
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

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.data.ABTestHomeVariants
import com.ixtatro.shoppercore.data.remote.ABTestManager
import com.ixtatro.shoppercore.interfaces.StoreListingStoreCategoryClickListener
import com.ixtatro.shoppercore.model.retailer.RetailerType
import com.ixtatro.shoppercore.utils.ImageLoader

import java.util.ArrayList

/**
 * selectedPosition is the index of the highlighted tab, passed in by the caller. After that it
 * changes only through the click handlers set in onBindViewHolder.
 */
class StoreCategoryTitleAdapter(
    private val context: Context,
    private val retailerTypes: ArrayList<RetailerType>,
    private var selectedPosition: Int,
    private val listener: StoreListingStoreCategoryClickListener

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns 1 (image layout) only when the ShowImageCategories home variant is on and the
     * initialized shopper reports isSmiles. Otherwise it returns 0 (text layout).
     */
    override fun getItemViewType(position: Int): Int {
        return if (ABTestManager.getInstance().getHomeVariant(ABTestHomeVariants.ShowImageCategories)
            && ShopperInitializer.initializeShopper().isSmiles
        ) {
            1
        } else 0
    }

    /**
     * Maps the two view types to their layouts. Any other type throws, so getItemViewType must
     * keep returning only 0 or 1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result: RecyclerView.ViewHolder
        when (viewType) {
            0 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view: View =
                    layoutInflater.inflate(R.layout.eg_row_subcategory_title, parent, false)
                result = MyViewHolder(view)

            }
            1 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view: View = layoutInflater.inflate(
                    R.layout.row_store_category_image,
                    parent,
                    false
                )
                result = MyViewHolderWithImage(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
        return result
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val retailerType =
            retailerTypes[position]
        if (holder is MyViewHolder) {

            // Each branch sets the background and the text colour, so a recycled holder never
            // keeps the previous row's selected look.
            if (selectedPosition == position) {
                holder.layoutSubCat.background =
                    context.getDrawable(R.drawable.eg_background_slot_selected)
                holder.tvSubCatTitle.setTextColor(context.resources.getColor(R.color.white))
            } else {
                holder.layoutSubCat.background =
                    context.getDrawable(R.drawable.eg_background_unselected_sub_cat)
                holder.tvSubCatTitle.setTextColor(context.resources.getColor(R.color.font_color))
            }

            holder.tvSubCatTitle.text = retailerType.name

            // Tapping the already selected tab does nothing. Otherwise the new index is stored
            // before notifyDataSetChanged so the rebind sees it, and the listener is called last.
            holder.itemView.setOnClickListener {
                if (selectedPosition != position) {
                    selectedPosition = position
                    notifyDataSetChanged()
                    listener.onSubCatClicked(retailerType.id, retailerType.name)
                }

            }
        } else if (holder is MyViewHolderWithImage) {
            // In the image layout the selected tab also gets 4 pixels of padding on each side,
            // insetting its content within the highlight background. Unselected rows reset the
            // padding to 0 because holders are reused.
            if (selectedPosition == position) {
                holder.layoutSubCat.setPadding(4, 4, 4, 4)
                holder.layoutSubCat.background =
                    context.getDrawable(R.drawable.bg_bolor_primary_background_transparent_primary)
                holder.tvSubCatTitle.setTextColor(context.resources.getColor(R.color.smilesColorPrimaryDark))
            } else {
                holder.layoutSubCat.setPadding(0, 0, 0, 0)
                holder.layoutSubCat.background =
                    context.getDrawable(R.drawable.eg_background_unselected_sub_cat)
                holder.tvSubCatTitle.setTextColor(context.resources.getColor(R.color.font_color))
            }

            // With no Lottie URL, any animation left over from a recycled row is stopped and
            // cleared before the static imageUrl is loaded into ivIcon.
            if (TextUtils.isEmpty(retailerType.lottieUrl)) {
                holder.lottie.cancelAnimation()
                holder.lottie.setImageDrawable(null)
                ImageLoader.getInstance().load(retailerTypes[position].imageUrl, holder.ivIcon)
            } else {
                // Fall back to the static image when the Lottie animation fails to load
                holder.lottie.setFailureListener(LottieListener { animation ->
                    ImageLoader.getInstance()
                        .load(retailerTypes[position].imageUrl, holder.ivIcon)
                })
                // Because the failure listener is registered before this call, an error while
                // loading this URL already reaches it.
                holder.lottie.setAnimationFromUrl(retailerType.lottieUrl)
            }

            holder.tvSubCatTitle.text = retailerType.name
            holder.itemView.setOnClickListener {
                if (selectedPosition != position) {
                    selectedPosition = position
                    notifyDataSetChanged()
                    listener.onSubCatClicked(retailerType.id, retailerType.name)
                }
            }

        }
    }


    override fun getItemCount(): Int {
        return retailerTypes.size
    }

    /**
     * Holder for the text-only layout, where layoutSubCat is the view whose background shows the
     * selected state.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvSubCatTitle: TextView = view.findViewById(R.id.tvSubCatTitle)
            private set

        val layoutSubCat: View = view.findViewById(R.id.layoutSubCat)
    }
    /**
     * Holder for the image layout, where the Lottie view and ivIcon are separate views. An empty
     * lottieUrl leaves only ivIcon showing content.
     */
    inner class MyViewHolderWithImage(view: View) : RecyclerView.ViewHolder(view) {
        var tvSubCatTitle: TextView = view.findViewById(R.id.tvSubCatTitle)
            private set
        var ivIcon: ImageView = view.findViewById(R.id.ivIcon)
            private set
        var lottie: LottieAnimationView = view.findViewById(R.id.ivLottieIcon)
            private set
        val layoutSubCat: View = view.findViewById(R.id.layoutSubCat)
    }

}
