/*
 * Gson reads "data" into a nested holder whose "products" array fills listProducts; both start
 * empty, so missing keys read as an empty list.
 */
package com.ixtatro.shoppercore.model

import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The products of a custom screen.
 */
class ScreenProductsResponse : BaseResponse() {
    @SerializedName("data")
    var screenProductsData: ScreenProductsData = ScreenProductsData()

    class ScreenProductsData {
        @SerializedName("products")
        var listProducts: ArrayList<ProductModel> = ArrayList()
    }
}
