package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

/**
 * A backend reply whose "data" is a boolean, null when absent.
 */
class GeneralBooleanResponse : BaseResponse() {
    @SerializedName("data")
    var data: Boolean? = null
}
