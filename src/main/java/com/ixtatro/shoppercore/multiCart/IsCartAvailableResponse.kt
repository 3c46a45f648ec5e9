package com.ixtatro.shoppercore.multiCart

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Whether the shopper has a basket in any store around the location.
 */
class IsCartAvailableResponse : BaseResponse() {
    @SerializedName("data")
    var data: CartAvailableData? = null
}
