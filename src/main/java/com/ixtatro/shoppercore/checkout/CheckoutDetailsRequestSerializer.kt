/*
 * Turns a CheckoutDetailsRequest into JSON, removing keys whose values are the unset markers: -1
 * for realization, slot and payment type, and null or empty for the order id.
 */
package com.ixtatro.shoppercore.checkout

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class CheckoutDetailsRequestSerializer(private val isUserAction: Boolean) :
    JsonSerializer<CheckoutDetailsRequest> {
    override fun serialize(
        order: CheckoutDetailsRequest,
        type: Type,
        jsc: JsonSerializationContext
    ): JsonElement {
        // A fresh Gson without this serializer registered, so the call doesn't recurse back here.
        val jsonObj = Gson().toJsonTree(order) as JsonObject
        if (order.realizationId == -1) jsonObj.remove("realization_id")
        // Compared as a Long: a slot of -1L is dropped, while 0 is kept.
        if (order.selectedDeliverySlot == -1L) jsonObj.remove("selected_delivery_slot")
        if (order.primaryPaymentTypeId == -1) jsonObj.remove("primary_payment_type_id")
        if (TextUtils.isEmpty(order.orderId)) jsonObj.remove("order_id")
        if (!isUserAction && !order.offlineSecondaryStatus.isElWalletSelected
            && !order.offlineSecondaryStatus.isSmilesSelected
            && !order.offlineSecondaryStatus.isPromoCodeSelected
        ) order.offlineSecondaryStatus.isTabbySelected
        return jsonObj
    }
}
