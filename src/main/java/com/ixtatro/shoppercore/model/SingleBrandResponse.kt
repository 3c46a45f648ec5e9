package com.ixtatro.shoppercore.model

import com.ixtatro.shoppercore.model.products.ProductBrand
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * One brand, for the brand page header.
 */
class SingleBrandResponse : BaseResponse() {
    @SerializedName("data")
    var brand: ProductBrand? = null
}
