package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

/**
 * A backend reply whose "data" is a plain string (for example a map image URL), or nothing.
 */
open class GeneralResponse : BaseResponse() {
    @SerializedName("data")
    var data: String = ""
}
