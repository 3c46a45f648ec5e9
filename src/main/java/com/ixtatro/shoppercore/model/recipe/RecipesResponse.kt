/*
 * Gson fills data from the recipes data array; without that key the empty list remains.
 */
package com.ixtatro.shoppercore.model.recipe

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * A page of recipes.
 */
class RecipesResponse : BaseResponse() {
    @SerializedName("data")
    var data: ArrayList<RecipeInfo> = ArrayList()
}
