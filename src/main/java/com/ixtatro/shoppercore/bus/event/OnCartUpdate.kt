package com.ixtatro.shoppercore.bus.event

/**
 * Event triggered when the user add/subtract products to/from the cart.
 */
class OnCartUpdate(
    private val count: Int,
    private val minBasketValue: String,
    private val total: Double,
    private val retailerId: Int,
    private val isFromProduct: Boolean,
    val productId: Int
) {

    /**
     * Only isFromProduct carries information: count, totals and retailerId are zero, and productId
     * is -1.
     */
    constructor(isFromProduct: Boolean) : this(0, "", 0.0, 0, isFromProduct, -1)
}
