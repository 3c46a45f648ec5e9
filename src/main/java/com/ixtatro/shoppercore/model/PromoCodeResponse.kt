package com.ixtatro.shoppercore.model

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The realization of an applied promo code.
 */
class PromoCodeResponse : BaseResponse() {
    @SerializedName("data")
    var data: PromoData = PromoData()
}
