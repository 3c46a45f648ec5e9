/*
 * Sends checkout-related requests through the RestService. Each call is wrapped by the inherited
 * parseResponse together with a retry callback from the caller. The suspend methods take their
 * inputs either from arguments or from app-wide singletons such as SessionManager, AppPreferences,
 * DatabaseManager, BasketManager and ShopperInitializer, so results depend on that shared state at
 * call time. For checkout details, the request is first serialized with a custom Gson serializer.
 * One of four endpoints is then picked, based on whether an order id exists and whether the
 * shopper runs in isSmiles mode.
 */
package com.ixtatro.shoppercore.checkout

import com.ixtatro.shoppercore.model.PromoCodeResponse
import com.ixtatro.shoppercore.model.credit_card.AdyenPaymentMethodResponse
import android.text.TextUtils
import android.util.Log
import com.adyen.checkout.components.model.payments.Amount
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.adyen.PaymentMethodsRequest
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.model.promotionCode.PromoRequest
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlotsResponse
import com.ixtatro.shoppercore.promo_codes.ListPromoCodesResponse
import com.ixtatro.shoppercore.smiles.ApiResponse
import com.ixtatro.shoppercore.smiles.ResponseParser
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.ixtatro.shoppercore.webcalls.GeneralResponse
import com.ixtatro.shoppercore.webcalls.RestService
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

class CheckoutRepository constructor(
    val restService: RestService
) : ResponseParser() {

    suspend fun postCheckoutDetails(isUserAction: Boolean, request: CheckoutDetailsRequest, retry: () -> Unit): ApiResponse<CheckoutDetailsResponse> {
        // The serializer is built per call with isUserAction, so the same request can produce
        // different JSON depending on whether the user triggered the send.
        val gson = GsonBuilder().registerTypeAdapter(
                CheckoutDetailsRequest::class.java,
                CheckoutDetailsRequestSerializer(isUserAction)
        ).create()
        val jsonString = gson.toJson(request)
        Log.d("SendingCheckDetails", jsonString)
        // No order id yet means a new checkout; otherwise the existing order is edited
        return if (TextUtils.isEmpty(SessionManager.getInstance().orderId))
            // isSmiles is read when the lambda runs and selects the Smiles or shopper endpoint.
            // The body is reparsed from the already serialized string into a JsonObject.
            parseResponse({ if (ShopperInitializer.initializeShopper().isSmiles) restService.postCheckoutDetails(JsonParser.parseString(jsonString).asJsonObject) else restService.postCheckoutDetailsShopper(JsonParser.parseString(jsonString).asJsonObject) }, retry)
        else
            parseResponse({ if (ShopperInitializer.initializeShopper().isSmiles) restService.postEditCheckoutDetails(JsonParser.parseString(jsonString).asJsonObject) else restService.postEditCheckoutDetailsShopper(JsonParser.parseString(jsonString).asJsonObject) }, retry)
    }

    suspend fun getCreditCards(retry: () -> Unit): ApiResponse<AdyenPaymentMethodResponse> {
        // Payment methods are requested with a zero AED amount, the stored user id and the literal
        // "Android".
        val amount = Amount()
        amount.value = 0
        amount.currency = "AED"
        val paymentMethodsRequest = PaymentMethodsRequest(AppPreferences.getUserId(), amount, "Android")
        return parseResponse({ restService.getCreditCards(paymentMethodsRequest) }, retry)
    }

    suspend fun applyPromoCode(promoRequest: PromoRequest, retry: () -> Unit): ApiResponse<PromoCodeResponse> {
        // No extra input is built here; the PromoRequest is forwarded unchanged.
        return parseResponse({ restService.applyPromoCodeC(promoRequest) }, retry)
    }

    suspend fun getPromoCodes(retailerId: Int, limit: Int, offset: Int, retry: () -> Unit): ApiResponse<ListPromoCodesResponse> {
        return parseResponse({ restService.getPromoCodes(retailerId, limit, offset) }, retry)
    }

    suspend fun getMapImage(latitude: Double, longitude: Double, retry: () -> Unit): ApiResponse<GeneralResponse> {
        return parseResponse({ restService.getMapImage(latitude, longitude) }, retry)
    }

    suspend fun getDeliverySlots(retry: () -> Unit): ApiResponse<RetailerDeliverySlotsResponse> {
        val params = HashMap<String, String>()

        // Retailer id and basket item count are read at call time and sent as strings.
        params["retailer_id"] = DatabaseManager.getSelectedRetailerId().toString()
        params["item_count"] = BasketManager.getCount().toString()
        // The zone id key is added only when a delivery zone is selected; otherwise the request
        // carries no zone parameter.
        DatabaseManager.getSelectedRetailerDeliveryZone()?.let {
            params["retailer_delivery_zone_id"] = it.deliveryZoneId.toString()
        }
        return parseResponse({ restService.getRetailerDeliverySlots(params) }, retry)
    }
}
