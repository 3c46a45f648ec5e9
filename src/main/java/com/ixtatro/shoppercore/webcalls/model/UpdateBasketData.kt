/*
 * Basket-update result filled by Gson: product id and available quantity, both 0 when absent from
 * the JSON, are exposed through getters.
 */
package com.ixtatro.shoppercore.webcalls.model

import com.google.gson.annotations.SerializedName

class UpdateBasketData {

    @SerializedName("product_id")
    private var productId: Int = 0

    @SerializedName("available_quantity")
    private var availableQuantity: Int = 0

    @SerializedName("message")
    private var message: String? = null

    fun getProductId(): Int {
        return productId
    }

    fun getAvailableQuantity(): Int {
        return availableQuantity
    }
}
