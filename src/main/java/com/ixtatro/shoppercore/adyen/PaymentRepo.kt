/*
 * Sends Adyen payment calls through the shared RestService: listing payment methods, starting a
 * payment and posting additional details. Each method only enqueues its call, so results arrive
 * later in the supplied callback.
 */
package com.ixtatro.shoppercore.adyen

import com.ixtatro.shoppercore.application.BaseRepo
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.model.credit_card.AdyenPaymentMethodResponse
import com.ixtatro.shoppercore.webcalls.JsonObjectResponse
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.ixtatro.shoppercore.webcalls.RestService
import com.google.gson.JsonObject

class PaymentRepo(private val api: RestService) : BaseRepo() {

  fun getAdyenPaymentMethods(
      requestBody: PaymentMethodsRequest,
      callback: MyCallback<AdyenPaymentMethodResponse>
  ) {

    api.paymentMethodsAsync(requestBody).enqueue(callback)
  }

  fun initiatePayment(initiatePaymentRequest: JsonObject, callback: MyCallback<JsonObjectResponse>) {

    api.initiatePayment(initiatePaymentRequest).enqueue(callback)
  }

  fun sendAdditionalDetails(initiatePaymentRequest: JsonObject, callback: MyCallback<JsonObjectResponse>) {

    api.sendAdditionalDetails(initiatePaymentRequest).enqueue(callback)
  }

  companion object {

    /**
     * Built the first time the companion is used, so ShopperCoreData must already hold a context
     * by then.
     */
    val instance = PaymentRepo(RestClientManager.getInstance(ShopperCoreData.getContext()).apiEndpoints)
  }
}
