/*
 * Gson model for one thin banner placement: its id, its slot count and its slot positions, which
 * default to empty.
 */
package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

data class ThinBannerSlots(
    @SerializedName("placement_id")
    var placementId: String? = null,

    @SerializedName("no_of_slots")
    var noOfSlots: Int? = null,

    @SerializedName("position")
    val bannerPosition: ArrayList<Int> = ArrayList(),
)
