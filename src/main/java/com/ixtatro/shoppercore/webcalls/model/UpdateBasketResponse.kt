package com.ixtatro.shoppercore.webcalls.model

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Reply to changing one product's quantity in the basket: the product's stock after the change.
 */
class UpdateBasketResponse : BaseResponse() {
    @SerializedName("data")
    var data: UpdateBasketData = UpdateBasketData()
}
