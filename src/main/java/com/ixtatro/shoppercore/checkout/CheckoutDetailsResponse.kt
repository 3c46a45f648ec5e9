package com.ixtatro.shoppercore.checkout

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Prices, payment methods and slots of the basket being checked out.
 */
class CheckoutDetailsResponse : BaseResponse() {
    @SerializedName("data")
    lateinit var data: CheckoutDetailsData
}
