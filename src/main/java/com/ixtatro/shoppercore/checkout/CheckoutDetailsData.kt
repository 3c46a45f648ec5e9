/*
 * Holds the checkout summary parsed from the server's JSON, with amounts kept as the raw strings
 * the server sends, and turns the current selection back into a CheckoutDetailsRequest.
 * requestData reads the retailer and delivery zone from DatabaseManager, then marks the promo
 * code, wallet and points as selected from this response, so a reissued request keeps what the
 * server already applied.
 */
package com.ixtatro.shoppercore.checkout

import android.text.TextUtils
import com.ixtatro.shoppercore.model.AvailablePaymentType
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CheckoutDetailsData : Serializable {
    @SerializedName("products_total")
    @Expose
    val productsTotal: String? = null

    @SerializedName("vat")
    @Expose
    val vat: String? = null

    @SerializedName("service_fee")
    @Expose
    val serviceFee: String? = null

    @SerializedName("products_saving")
    @Expose
    val productsSaving: String? = null

    @SerializedName("total_discount")
    @Expose
    val totalDiscount: String? = null

    /**
     * Mapped from the JSON key total, not grand_total.
     */
    @SerializedName("total")
    @Expose
    val grandTotal: String? = null

    @SerializedName("quantity")
    @Expose
    val quantity: String? = null

    @SerializedName("primary_payment_type_id")
    @Expose
    val primaryPaymentTypeId: String? = null

    @SerializedName("retailer_payment_methods")
    @Expose
    val paymentTypes: ArrayList<AvailablePaymentType>? = null

    @SerializedName("messages")
    @Expose
    val errorMessages: ArrayList<String>? = null

    @SerializedName("final_amount")
    @Expose
    val finalAmount: String? = null

    @SerializedName("smiles_points")
    @Expose
    val smilesPoints: String? = null

    @SerializedName("smiles_balance")
    @Expose
    val smilesBalance: String? = null

    @SerializedName("smiles_redeem")
    @Expose
    val smilesRedeem: String? = null

    @SerializedName("el_wallet_balance")
    @Expose
    val elWalletBalance: String? = null

    @SerializedName("el_wallet_redeem")
    @Expose
    val elWalletRedeem: String? = null

    @SerializedName("balance")
    @Expose
    val balance: String? = null

    @SerializedName("balance_message")
    @Expose
    val balanceMessage: String? = null

    @SerializedName("promo_code")
    @Expose
    val promoCode: PromoCodeData? = null

    /**
     * A flag from the promo_codes key, separate from the promoCode object above.
     */
    @SerializedName("promo_codes")
    @Expose
    val promoCodes: Boolean? = null

    @SerializedName("selected_delivery_slot")
    @Expose
    val selectedDeliverySlotsId: String? = null

    @SerializedName("delivery_slots")
    @Expose
    val deliverySlots: ArrayList<RetailerDeliverySlot>? = null

    @SerializedName("food_subscription_status")
    @Expose
    val isSmilesSubscriber = false

    @SerializedName("smiles_earn")
    @Expose
    val smilesEarn = 0

    @SerializedName("price_variance")
    @Expose
    val priceVariance = 0.0

    /**
     * Private with an empty-string default; read through getTabbyWebURl.
     */
    @SerializedName("tabby_web_url")
    @Expose
    private val tabbyWebURl = ""

    @SerializedName("tabby_threshold_message")
    @Expose
    val tabbyThresholdMessage: String? = null

    @SerializedName("tabby_redeem")
    @Expose
    val tabbyRedeem: String? = null

    fun getTabbyWebURl(): String {
        return tabbyWebURl
    }

    /**
     * Built anew on each read, so changes to the returned request don't affect later reads;
     * payment type, delivery slot and order id keep the request's defaults.
     */
    val requestData: CheckoutDetailsRequest
        get() = CheckoutDetailsRequest(
            DatabaseManager.getSelectedRetailerId(),
            DatabaseManager.getSelectedRetailerDeliveryZone().getDeliveryZoneId()
        ).apply {
            // With a promo code present its realizationId is copied and the promo flag set;
            // otherwise realizationId stays 0.
            promoCode?.let {
                realizationId = it.realizationId
                offlineSecondaryStatus.isPromoCodeSelected = true
            }
            offlineSecondaryStatus.apply {
                isElWalletSelected =
                    if (TextUtils.isEmpty(elWalletRedeem)) false
                    else elWalletRedeem!!.toDouble() > 0f
                // Same rule as the wallet flag, applied to smilesRedeem.
                isSmilesSelected = if (TextUtils.isEmpty(smilesRedeem)) false
                else smilesRedeem!!.toDouble() > 0f
            }
        }
}
