package com.ixtatro.shoppercore.webcalls

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A backend reply whose "data" object is kept as raw JSON (payment replies).
 */
class JsonObjectResponse : BaseResponse() {
    @SerializedName("data")
    var data: JsonObject = JsonObject()
}
