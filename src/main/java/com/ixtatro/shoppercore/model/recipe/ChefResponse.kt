package com.ixtatro.shoppercore.model.recipe

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Chefs who have recipes for the stores asked about.
 */
class ChefResponse : BaseResponse() {
    @SerializedName("data")
    var data: ArrayList<Chef> = ArrayList()
}
