package com.ixtatro.shoppercore.model

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Banners (campaigns) for one place of the app.
 */
class BannerResponse : BaseResponse() {
    @SerializedName("data")
    var banners: ArrayList<BannerModel>? = null
}
