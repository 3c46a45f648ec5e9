/*
 * An immutable order price breakdown filled only by its constructor; the last six parameters have
 * defaults, so callers may leave them out.
 */
package com.ixtatro.shoppercore.checkout

class OrderPriceModel(
    val priceVariance: Double,
    val smilesEarn: Int,
    val vat: Int,
    val serviceFee: Double,
    val productPrices: Double,
    val grandTotal: Double,
    val totalDiscount: Double,
    val finalAmount: Double,
    val promoDiscount: Double,
    val productsCount: Int,
    private val balance: Double = 0.0,
    private val balanceMessage: String = "",
    val isSmilesSubscriber: Boolean = false,
    val additionalItemsNo: Double = 0.0,
    val additionalItemsCost: Double = 0.0,
    val tabbyAmount: Double = 0.0
    )
