/*
 * Holds the shopper reference, amount and channel sent when asking for Adyen payment methods.
 */
package com.ixtatro.shoppercore.adyen

import com.adyen.checkout.components.model.payments.Amount

data class PaymentMethodsRequest(
    private val shopperReference: String,
    private val amount: Amount,
    private val channel: String
)
