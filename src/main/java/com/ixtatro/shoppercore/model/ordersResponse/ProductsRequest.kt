package com.ixtatro.shoppercore.model.ordersResponse

import com.google.gson.annotations.SerializedName

/**
 * One basket line sent with an order or a promo code check.
 */
data class ProductsRequest(
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("amount")
    val amount: Int
)
