/*
 * Request body that lists, for one order, each product's id, quantity and promotional or standard
 * value for the substitutions call.
 */
package com.ixtatro.shoppercore.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class SubstitutionsRequest {
    @SerializedName("order_id")
    var order_id = 0

    @SerializedName("products")
    @Expose
    var products = ArrayList<Products>()

    class Products {
        @SerializedName("id")
        @Expose
        var id = 0

        @SerializedName("promotional_value")
        @Expose
        var promotionalValue: Double? = null

        @SerializedName("standard_value")
        @Expose
        var standardValue: Double? = null

        @SerializedName("quantity")
        @Expose
        var quantity = 0

    }
}
