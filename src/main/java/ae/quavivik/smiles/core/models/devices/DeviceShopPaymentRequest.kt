/*
 * Builds the body of a device purchase payment request. It carries card details (token, saved-card
 * flag, card id), the amount and points, the payment plan and option, the delivery address and
 * method, product and SKU identifiers, quantity, stock type, pre-order and recurring flags, and a
 * promo code. Most identifiers and amounts are sent as strings; stockType and creditCardId are
 * numbers and three fields are booleans. BaseRequest supplies any shared fields.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default of null, false or zero, so callers can set only what their payment
 * path needs. With Gson's default settings, null strings are left out of the JSON, but false and 0
 * are still sent.
 */
class DeviceShopPaymentRequest(
    @Expose
    @SerializedName("cardToken") var cardToken: String? = null,
    @Expose
    @SerializedName("existingCard") var existingCard: Boolean = false,
    @Expose
    @SerializedName("amount") var amount: String? = null,
    @Expose
    @SerializedName("paymentPlan") var paymentPlan: String? = null,
    @Expose
    @SerializedName("paymentOption") var paymentOption: String? = null,
    @Expose
    @SerializedName("points") var points: String? = null,
    @Expose
    @SerializedName("addressId") var addressId: String? = null,
    @Expose
    @SerializedName("deliveryMethodId") var deliveryMethodId: String? = null,
    @Expose
    @SerializedName("demandId") var demandId: String? = null,
    @Expose
    @SerializedName("skuDemandId") var skuDemandId: String? = null,
    @Expose
    @SerializedName("quantity") var quantity: String? = null,
    @Expose
    @SerializedName("sicCode") var sicCode: String? = null,
    @Expose
    @SerializedName("referenceNumber") var referenceNumber: String? = null,
    @Expose
    @SerializedName("stockType") var stockType: Int = 0,
    @Expose
    @SerializedName("skuDetailId") var skuDetailId: String? = null,
    @Expose
    @SerializedName("productId") var productId: String? = null,
    @Expose
    @SerializedName("preorderable") var preorderable: Boolean = false,
    @Expose
    @SerializedName("deviceCategory") var deviceCategory: String? = null,
    @Expose
    @SerializedName("promoCode") var promoCode: String? = null,
    @Expose
    @SerializedName("isRecurring") var isRecurring: Boolean = false,
    @Expose
    @SerializedName("creditCardId") var creditCardId: Long = 0,
    @Expose
    @SerializedName("skuId") var skuId: String? = null
) :
    BaseRequest()
