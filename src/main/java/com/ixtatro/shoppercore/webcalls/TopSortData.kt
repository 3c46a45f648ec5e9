/*
 * Gson model that groups ad slots by kind: product slots, thin banners, normal banners and product
 * banners. Each group defaults to an empty list when absent.
 */
package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

class TopSortData(
    @SerializedName("product_slots")
    val productsSlots: ArrayList<TopSortProductsSlots> = ArrayList(),

    @SerializedName("thin_banner_slots")
    var thinBannerSlots: ArrayList<ThinBannerSlots> = ArrayList(),

    @SerializedName("normal_banner_slots")
    var normalBannerSlots: ArrayList<NormalBannerSlots> = ArrayList(),

    @SerializedName("product_banner_slots")
    var productBannerSlots: ArrayList<NormalBannerSlots> = ArrayList(),
) {

    /**
     * Returns the first normal banner slot whose adLocationId equals locationId, or null if none
     * match; productBannerSlots are not searched.
     */
    fun getBannersByLocationId(locationId: Int): NormalBannerSlots? {
        return normalBannerSlots.find { it.adLocationId == locationId }
    }
}
