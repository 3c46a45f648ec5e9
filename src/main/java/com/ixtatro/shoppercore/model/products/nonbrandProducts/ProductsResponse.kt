/*
 * Gson fills data from the data array; it starts null, so a reply lacking that key leaves null for
 * callers to check.
 */
package com.ixtatro.shoppercore.model.products.nonbrandProducts

import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * A page of products.
 */
class ProductsResponse : BaseResponse() {
    @SerializedName("data")
    var data: ArrayList<ProductModel>? = null
}
