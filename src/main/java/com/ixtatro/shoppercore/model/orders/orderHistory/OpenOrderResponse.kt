package com.ixtatro.shoppercore.model.orders.orderHistory

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The shopper's orders that are not finished yet.
 */
class OpenOrderResponse : BaseResponse() {
    @SerializedName("data")
    var openOrdersList: ArrayList<Orders> = ArrayList()
}
