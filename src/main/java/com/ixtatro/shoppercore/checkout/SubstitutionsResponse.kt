package com.ixtatro.shoppercore.checkout

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Prices and payment details of an order after the shopper's substitutions.
 */
class SubstitutionsResponse : BaseResponse() {
    @SerializedName("data")
    var data: SubstitutionsDetails? = null
}
