/*
 * Renders one TopSort banner winner as a tappable image and turns its JSON-encoded id into a
 * BannerModel that carries brand and category filters. The constructors inflate the binding once,
 * attached to this layout. getBanners then fills the image and logs a view event. It also sets the
 * click handler, which posts AllBannerSelected with the caller's position and logs a click event.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.AllBannerSelected
import com.ixtatro.shoppercore.databinding.EgRowTopsortThinProductBannerBinding
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.BannersDataModel
import com.ixtatro.shoppercore.topsort.response.TopSortBannerDataModel
import com.ixtatro.shoppercore.topsort.response.TopSortWinnerModel
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.ImageLoader
import com.google.gson.Gson

class TopSortThinBanner : FrameLayout {
    
    /**
     * Assigned by init during construction, so getBanners always finds it inflated.
     */
    private lateinit var binding : EgRowTopsortThinProductBannerBinding

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init(){
        binding = EgRowTopsortThinProductBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The first asset's URL is read before any emptiness check, so the winner needs at least one
     * asset; the later isEmpty check only guards the imageUrl copy.
     */
    fun getBanners(it : TopSortWinnerModel, position : Int){

        ImageLoader.getInstance().load(it.asset[0].url, binding.ivCardBanner)

        val bannersModel = BannerModel()
        bannersModel.resolvedBidId = it.resolvedBidId
        // The winner id holds JSON; if parsing fails, a default model is used so the banner still
        // renders and logs.
        val topSortBannerDataModel =  try {
            Gson().fromJson(it.id, TopSortBannerDataModel::class.java)
        } catch (e: Exception) {
            TopSortBannerDataModel()
        }

        val brands = ArrayList<BannersDataModel>()
        // Without explicit brands, the vendor stands in as the only brand
        if (AppUtils.isEmpty(topSortBannerDataModel.brands)){
            topSortBannerDataModel.brands.add(topSortBannerDataModel.vendor)
        }
        if (!AppUtils.isEmpty(topSortBannerDataModel.brands)){
            // Each id string becomes a numeric id plus a slug, e.g. "42" gives id 42 and slug
            // top-sort-brand-42. toInt throws NumberFormatException for a non-numeric id, and
            // nothing here catches it.
            for (brand in topSortBannerDataModel.brands){
                val bannersDataModel = BannersDataModel()
                bannersDataModel.id = brand.toInt()
                bannersDataModel.name = ""
                bannersDataModel.slug = "top-sort-brand-$brand"
                brands.add(bannersDataModel)
            }
        }
        bannersModel.brands = brands

        val categories = ArrayList<BannersDataModel>()
        if (!AppUtils.isEmpty(topSortBannerDataModel.categories)){
            for (category in topSortBannerDataModel.categories){
                val bannersDataModel = BannersDataModel()
                bannersDataModel.id = category.toInt()
                bannersDataModel.name = ""
                // Categories use the same slug prefix as brands.
                bannersDataModel.slug = "top-sort-brand-$category"
                categories.add(bannersDataModel)
            }
        }
        bannersModel.categories = categories

        // The raw id strings are kept as well, including the vendor added above when brands was
        // empty.
        bannersModel.brandIDs = topSortBannerDataModel.brands
        bannersModel.categoryIDs = topSortBannerDataModel.categories
        if (!AppUtils.isEmpty(it.asset)){
            bannersModel.imageUrl = it.asset[0].url
        }
        
        // Logged on every getBanners call, so rebinding logs another view. The new click handler
        // captures this bannersModel and position and replaces any earlier one.
        EventLoggerFactory.bannerEvent("BannerView", bannersModel, -1, -1)
        binding.ivCardBanner.setOnClickListener {
            BusProvider.getInstance().eventBus.post(AllBannerSelected(bannersModel, position))
            EventLoggerFactory.bannerEvent("BannerClick", bannersModel, -1, -1)
        }

    }

    companion object
    
}
