package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

/**
 * A backend reply whose "data" is a boolean, false when absent.
 */
class BooleanResponse : BaseResponse() {
    @SerializedName("data")
    var data: Boolean = false
}
