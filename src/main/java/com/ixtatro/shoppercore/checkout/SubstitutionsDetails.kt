/*
 * Gson model for the checkout response that is parsed after substitutions: quantities, totals,
 * redeemed amounts, promo code, messages, payment methods and delivery slots. Every property has
 * an initialiser, so the class has a no-arg constructor that Gson can call. Any key missing from
 * the JSON therefore keeps its default of null, 0 or false. The private setters mean only
 * reflection during parsing fills these values. No code in this class changes them.
 */
package com.ixtatro.shoppercore.checkout

import com.ixtatro.shoppercore.model.AvailablePaymentType
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class SubstitutionsDetails : Serializable {

    @Expose
    @SerializedName("quantity")
    var quantity: Int? = null
        private set

    /**
     * A val with no setter is still filled from food_subscription_status during reflective
     * parsing. It stays false when that key is absent.
     */
    @Expose
    @SerializedName("food_subscription_status")
    val isSmilesSubscriber: Boolean = false

    @Expose
    @SerializedName("balance")
    var balance: Double? = null
        private set

    @Expose
    @SerializedName("balance_message")
    var balanceMessage: String? = null
        private set

    @Expose
    @SerializedName("total_discount")
    var totalDiscount: Double? = null
        private set

    @Expose
    @SerializedName("products_saving")
    var productsSaving: String? = null
        private set

    @Expose
    @SerializedName("total")
    var grandTotal: Double? = null
        private set

    @Expose
    @SerializedName("service_fee")
    var serviceFee: Double? = null
        private set

    @Expose
    @SerializedName("final_amount")
    var finalAmount: Double? = null
        private set

    /**
     * The wallet balance arrives as a String, while the redeemed amount below is a Double.
     */
    @Expose
    @SerializedName("el_wallet_balance")
    var elWalletBalance: String? = null
        private set

    @Expose
    @SerializedName("el_wallet_redeem")
    var elWalletRedeem: Double? = null
        private set

    @Expose
    @SerializedName("smiles_redeem")
    var smilesRedeem: Double? = null
        private set

    @Expose
    @SerializedName("promo_code_value")
    var promoCodeValue: Double? = null
        private set

    /**
     * Unlike most money fields here, this value and priceVariance are non-null and read as zero
     * when the key is absent.
     */
    @Expose
    @SerializedName("smiles_earn")
    var smilesEarn: Int = 0
        private set

    @Expose
    @SerializedName("price_variance")
    var priceVariance: Double = 0.0
        private set

    @Expose
    @SerializedName("promo_code")
    var promoCode: PromoCodeData? = null
        private set

    /**
     * Filled from the "messages" key, so the property name differs from the JSON name.
     */
    @Expose
    @SerializedName("messages")
    var errorMessages: ArrayList<String>? = null
        private set

    @Expose
    @SerializedName("retailer_payment_methods")
    var paymentTypes: ArrayList<AvailablePaymentType>? = null
        private set

    /**
     * This id is a String here, while the request-side primaryPaymentTypeId is compared against
     * the Int -1.
     */
    @Expose
    @SerializedName("primary_payment_type_id")
    var primaryPaymentTypeId: String? = null
        private set

    @Expose
    @SerializedName("products_total")
    var productsTotal: Double? = null
        private set

    @Expose
    @SerializedName("delivery_slots")
    var deliverySlots: ArrayList<RetailerDeliverySlot>? = null
        private set

}
