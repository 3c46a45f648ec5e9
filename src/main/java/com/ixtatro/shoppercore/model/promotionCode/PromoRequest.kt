/*
 * Body sent with a promo code, serialized by Gson with snake_case keys; products keeps its own
 * name as key, and null fees or order id are left out unless Gson serializes nulls.
 */
package com.ixtatro.shoppercore.model.promotionCode

import com.ixtatro.shoppercore.model.ordersResponse.ProductsRequest
import com.google.gson.annotations.SerializedName

class PromoRequest(
    private val products: List<ProductsRequest>,
    @field:SerializedName("promo_code") private val promoCode: String,
    @field:SerializedName("retailer_id") private val retailerId: Int,
    @field:SerializedName("payment_type_id") private val paymentTypeId: Int,
    @field:SerializedName("delivery_fee") private val deliveryFee: Float?,
    @field:SerializedName("rider_fee") private val riderFee: Float?,
    @field:SerializedName("order_id") private val orderId: String?
)
