/*
 * Gson model for a banner slot setup, mapping snake_case JSON keys; every field has a default, so
 * construction with no arguments works.
 */
package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

data class NormalBannerSlots(
    @SerializedName("placement_id") var placementId: String = "test",
    @SerializedName("no_of_slots") var noOfSlots: Int = 0,
    @SerializedName("ad_location_id") var adLocationId: Int = 0,
    @SerializedName("position") val bannerPosition: ArrayList<Int> = ArrayList()
)
