package com.ixtatro.shoppercore.model.products.brandProducts

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Brands of a subcategory, each with its first products.
 */
class BrandProductsResponse : BaseResponse() {
    @SerializedName("data")
    var data: ArrayList<BrandProducts> = ArrayList()
}
