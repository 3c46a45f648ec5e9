/*
 * Stored card that Gson fills from the payment-methods response; its id is the trans_ref value
 * when that is non-empty, otherwise the inherited id.
 */
package com.ixtatro.shoppercore.model.credit_card

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdyenCreditCard : StoredPaymentMethod(), Serializable {
    @SerializedName("trans_ref")
    val transRef: String = ""

    override fun getId(): String? {
        return if (transRef.isNotEmpty()) {
            transRef
        } else {
            super.getId()
        }
    }
}
