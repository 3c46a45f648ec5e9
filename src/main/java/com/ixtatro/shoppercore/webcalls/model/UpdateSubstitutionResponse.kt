package com.ixtatro.shoppercore.webcalls.model

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Available quantities of the products proposed as substitutes.
 */
class UpdateSubstitutionResponse : BaseResponse() {
    @SerializedName("data")
    var data: ArrayList<UpdateBasketData> = ArrayList()
}
