/*
 * Turns a SecondaryPayments request into JSON and drops the smiles, el_wallet and promo_code
 * objects for each option the shopper has not selected.
 */
package com.ixtatro.shoppercore.checkout

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class SecondaryPaymentsRequestSerializer : JsonSerializer<CheckoutDetailsRequest.SecondaryPayments> {

    override fun serialize(order: CheckoutDetailsRequest.SecondaryPayments, type: Type, jsc: JsonSerializationContext) : JsonElement {
        // A plain Gson() has no adapter registered for this type, so this call does not re-enter
        // serialize.
        val element = Gson().toJsonTree(order)
        val jsonObject = element as JsonObject
        // The key is removed instead of being set to null, so an unselected option is missing from
        // the request body.
        if (! order.isSmilesSelected) {
            jsonObject.remove("smiles")
        }
        if (! order.isElWalletSelected) {
            jsonObject.remove("el_wallet")
        }
        if (! order.isPromoCodeSelected) {
            jsonObject.remove("promo_code")
        }
        return jsonObject
    }

}
