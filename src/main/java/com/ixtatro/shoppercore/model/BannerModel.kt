/*
 * Describes one promotional banner parsed by Gson, plus client-side fields filled in afterwards;
 * its two methods turn the campaign code into a label and pick the targeted retailer from a list.
 */
package com.ixtatro.shoppercore.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BannerModel : Serializable {
    @Expose
    @SerializedName("id")
    var id = 0

    /**
     * Transient, so Java serialization and Gson by default skip it.
     */
    @kotlin.jvm.Transient
    var isViewed = false

    @Expose
    @SerializedName("name")
   var name: String = ""

    @Expose
    @SerializedName("priority")
    var priority = 0

    @Expose
    @SerializedName("image_url")
   var imageUrl: String? = null

    @Expose
    @SerializedName("url")
    var url: String? = null

    @Expose
    @SerializedName("campaign_type")
    var campaignType = 0

    @Expose
    @SerializedName("retailer_ids")
    var retailerIds: List<Int> = ArrayList()

    @Expose
    @SerializedName("locations")
    var locations: List<Int> = ArrayList()
    @Expose
    @SerializedName("store_types")
    var storeTypes: List<Int> = ArrayList()

    @Expose
    @SerializedName("custom_screen_id")
    var customScreenId = 0

    @Expose
    @SerializedName("retailer_groups")
    var retailerGroups: List<Int> = ArrayList()

    @Expose
    @SerializedName("brands")
    var brands: List<BannersDataModel>? = null

    @Expose
    @SerializedName("categories")
    var categories: List<BannersDataModel>? = null

    @Expose
    @SerializedName("subcategories")
    var subcategories: List<BannersDataModel>? = null

    @Expose
    @SerializedName("banner_image_url")
    var bannerImageUrl: String? = null

    var brandIDs = ArrayList<String>()
    var categoryIDs = ArrayList<String>()
    var resolvedBidId: String? = null
    /**
     * Codes 1, 2 and 4 get labels; anything else, including the default 0, is "Web".
     */
    fun getCampaignTypeName(): String? {
        return when (campaignType) {
            1 -> "Brand"
            2 -> "Retailer"
            4 -> "PriorityStore"
            else -> "Web"
        }
    }

    /**
     * Checks three stages in order and stops at the first hit: an id in retailerIds, then a group
     * in retailerGroups, then any shared store type. E.g. with retailerIds empty and
     * retailerGroups [5], it picks the first retailer in group 5. Returns null when nothing
     * matches.
     */
    fun getRetailer(retailers: ArrayList<Retailer>): String? {
        var retailer = retailers.firstOrNull { retailerIds.contains(it.idInt) }
        if (retailer == null) {
            retailer = retailers.firstOrNull { retailerGroups.contains(it.retailerGroupId) }
        }
        if (retailer == null) {
            retailer = retailers.firstOrNull { storeTypes.intersect(it.retailerTypes).isNotEmpty() }
        }
        return retailer?.id
    }
}
