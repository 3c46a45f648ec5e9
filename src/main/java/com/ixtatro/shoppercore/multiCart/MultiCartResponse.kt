package com.ixtatro.shoppercore.multiCart

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The shopper's baskets in the stores around the location, one per store.
 */
class MultiCartResponse : BaseResponse() {
    @SerializedName("data")
    var data: ArrayList<MultiCartData> = ArrayList()
}
