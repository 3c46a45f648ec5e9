/*
 * Renders one sponsored banner from a TopSortWinnerModel. getBanners loads the first asset image
 * and parses the winner id as JSON into brand and category ids. It then builds a BannerModel from
 * them and logs a view event. A tap posts AllBannerSelected with the given position and logs a
 * click.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.AllBannerSelected
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.BannersDataModel
import com.ixtatro.shoppercore.topsort.response.TopSortBannerDataModel
import com.ixtatro.shoppercore.topsort.response.TopSortWinnerModel
import com.ixtatro.shoppercore.topsort.response.WinnerAssetModel
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.ImageLoader
import com.google.gson.Gson

class TopSortProductBanner : FrameLayout {

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Inflated without a parent, so the layout root's own layout_ attributes are dropped and
        // addView applies FrameLayout's default params.
        addView(inflate(context, R.layout.eg_row_topsort_product_banner, null));
    }

    fun getBanners(it: TopSortWinnerModel, position: Int) {
        ImageLoader.getInstance().load((it.asset[0] as WinnerAssetModel).url, findViewById<ImageView>(R.id.ivCardBanner))
        val banner = BannerModel()
        banner.resolvedBidId = it.resolvedBidId
        var bannerModel: TopSortBannerDataModel? = null
        val gson = Gson()
        try {
            // If the id string is not valid JSON for this model, an empty TopSortBannerDataModel
            // is used instead.
            bannerModel = gson.fromJson(it.id, TopSortBannerDataModel::class.java)
        } catch (e: Exception) {
            bannerModel = TopSortBannerDataModel()
        }

        val brands = ArrayList<BannersDataModel>()
        // Without brands, the vendor is used as the brand
        if (AppUtils.isEmpty(bannerModel.brands)) {
            bannerModel.brands.add(bannerModel.vendor)
        }
        if (!AppUtils.isEmpty(bannerModel.brands)) {
            for (brand in bannerModel.brands) {
                val bCategories = BannersDataModel()
                // Ids arrive as strings and are parsed here, so "42" gives id 42 with slug
                // "top-sort-brand-42"; a non-numeric id throws, because nothing catches it.
                bCategories.id = brand.toInt()
                bCategories.name = ""
                bCategories.slug = "top-sort-brand-${brand}"
                brands.add(bCategories)
            }
        }
        banner.brands = brands
        val categories = ArrayList<BannersDataModel>()
        if (!AppUtils.isEmpty(bannerModel.categories)) {
            for (category in bannerModel.categories) {
                val bCategories = BannersDataModel()
                bCategories.id = category.toInt()
                bCategories.name = ""
                bCategories.slug = "top-sort-brand-${category}"
                categories.add(bCategories)
            }
        }
        banner.categories = categories
        // The raw string id lists are kept next to the converted BannersDataModel lists, including
        // the vendor added above.
        banner.brandIDs = bannerModel.brands
        banner.categoryIDs = bannerModel.categories
        if (!AppUtils.isEmpty(it.asset)) {
            banner.imageUrl = (it.asset[0] as WinnerAssetModel).url
        }

        // Logs a view with -1 for both positions each time getBanners runs.
        EventLoggerFactory.bannerEvent("BannerView", banner, -1, -1)

         // Each call replaces the click listener, so a tap posts only the banner and position from
         // the latest call.
         findViewById<ImageView>(R.id.ivCardBanner).setOnClickListener {
            BusProvider.getInstance().eventBus.post(AllBannerSelected(banner, position))
            EventLoggerFactory.bannerEvent("BannerClick", banner, -1, -1)
        }
    }

    companion object

}
