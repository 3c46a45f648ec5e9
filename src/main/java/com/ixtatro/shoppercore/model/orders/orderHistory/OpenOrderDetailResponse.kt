package com.ixtatro.shoppercore.model.orders.orderHistory

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * One open order with its details.
 */
class OpenOrderDetailResponse : BaseResponse() {
    @SerializedName("data")
    var order: Orders? = null
}
