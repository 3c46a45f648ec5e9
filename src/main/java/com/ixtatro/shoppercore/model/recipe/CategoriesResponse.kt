/*
 * Gson fills data from the data array; a reply lacking that key keeps the empty list.
 */
package com.ixtatro.shoppercore.model.recipe

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Recipe categories.
 */
class CategoriesResponse : BaseResponse() {
    @SerializedName("data")
    var data: ArrayList<RecipeCategory> = ArrayList()
}
