/*
 * Request body for checkout details, built from a retailer and a delivery zone, with -1 marking an
 * unset payment type and slot for CheckoutDetailsRequestSerializer to strip. The secondary-payment
 * flags live in a transient inner object, which Gson skips, and are exposed as a JsonObject
 * through selectedList.
 */
package com.ixtatro.shoppercore.checkout

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckoutDetailsRequest(retailerId: Int, retailerDeliveryZoneId: Int) {
    @SerializedName("retailer_id")
    private val retailerId: Int

    @SerializedName("retailer_delivery_zone_id")
    private val retailerDeliveryZoneId: Int

    /**
     * Defaults to 0, while the serializer drops it only when it is -1.
     */
    @SerializedName("realization_id")
    @Expose
    var realizationId: Int = 0

    @SerializedName("primary_payment_type_id")
    @Expose
    var primaryPaymentTypeId: Int

    @SerializedName("selected_delivery_slot")
    @Expose
    var selectedDeliverySlot: Long

    @SerializedName("slots")
    @Expose
    private val slots: Boolean

    @Transient
    val offlineSecondaryStatus: SecondaryPayments

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    inner class SecondaryPayments internal constructor() {
        @SerializedName("smiles")
        @Expose
        var isSmilesSelected = false

        @SerializedName("el_wallet")
        @Expose
        var isElWalletSelected = false

        @SerializedName("promo_code")
        @Expose
        var isPromoCodeSelected = false

        @SerializedName("tabby")
        @Expose
        var isTabbySelected = false

        /**
         * A new JsonObject holding all four flags, built at each read.
         */
        val selectedList: JsonObject
            get() {
                val jObjList = JsonObject()
                jObjList.addProperty("smiles", isSmilesSelected)
                jObjList.addProperty("el_wallet", isElWalletSelected)
                jObjList.addProperty("promo_code", isPromoCodeSelected)
                jObjList.addProperty("tabby", isTabbySelected)
                return jObjList
            }
    }

    @SerializedName("secondary_payments")
    @Expose
    val jObjSecondaryPayments: JsonObject

    init {
        this.retailerId = retailerId
        this.retailerDeliveryZoneId = retailerDeliveryZoneId
        primaryPaymentTypeId = -1
        selectedDeliverySlot = -1
        // Always sent as true.
        slots = true
        // Created per request, so flags set on one request never carry over to another.
        offlineSecondaryStatus = SecondaryPayments()
        jObjSecondaryPayments = JsonObject()
    }
}
