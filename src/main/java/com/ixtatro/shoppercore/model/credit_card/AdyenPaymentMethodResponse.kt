/*
 * Reads a response whose data holds a "response" object and turns it into the Adyen SDK's
 * payment-methods response or into a list of stored cards with Apple Pay entries removed.
 */
package com.ixtatro.shoppercore.model.credit_card

import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class AdyenPaymentMethodResponse : BaseResponse() {
    private var data: JsonObject? = null

    fun getApiResponse(): PaymentMethodsApiResponse {
        // Throws if data was never set; the Gson object is turned into text and re-parsed as a
        // JSONObject because the SDK serializer takes that type.
        return PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(data!!.getAsJsonObject("response").toString()))
    }

    fun getCreditCards(): ArrayList<AdyenCreditCard> {
        // A missing data, response or storedPaymentMethods array yields "", which Gson parses to
        // null, so the result is an empty list.
        val output =
            data?.getAsJsonObject("response")?.getAsJsonArray("storedPaymentMethods")?.toString()
                ?: ""
        val type = object : TypeToken<ArrayList<AdyenCreditCard?>?>() {}.type
        val adyenCreditCards: ArrayList<AdyenCreditCard> =
            Gson().fromJson(output, type) ?: ArrayList()
        // Iterate backwards so removals don't shift the remaining indices; Apple Pay entries are dropped
        for (i in adyenCreditCards.indices.reversed()) {
            if (adyenCreditCards[i].brand!!.contains("apple")) adyenCreditCards.removeAt(i)
        }
        return adyenCreditCards
    }
}
