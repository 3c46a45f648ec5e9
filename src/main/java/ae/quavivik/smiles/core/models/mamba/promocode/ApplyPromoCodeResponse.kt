/*
 * Holds the server's reply to applying a promo code, which Gson parses from JSON onto the shared
 * base response type. Besides the status, message and promo id, it carries the coupon type,
 * whether adding a card is allowed, the title and body for the no-credit-card case, and a list of
 * credit cards.
 */
package ae.quavivik.smiles.core.models.mamba.promocode

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApplyPromoCodeResponse(
    status: Int = 0,
    promoId: String? = null,
    message: String? = null,
    isAddCardAllowed: Boolean = false,
    couponType: String? = null,
    noCreditCardFoundTitle: String? = null,
    noCreditCardFoundBody: String? = null,
    creditCardsList: List<CreditCard>? = null,
    eventName: String? = null
) : BaseResponse() {
    @Expose
    @SerializedName("status")
    val status: Int = status

    /**
     * The JSON key is promoCodeId, not promoId, so renaming the property leaves parsing unchanged
     * but changing the key breaks it.
     */
    @Expose
    @SerializedName("promoCodeId")
    val promoId: String? = promoId

    @Expose
    @SerializedName("message")
    val message: String? = message

    @Expose
    @SerializedName("isAddCardAllowed")
    val isAddCardAllowed: Boolean = isAddCardAllowed

    @Expose
    @SerializedName("couponType")
    val couponType: String? = couponType

    @Expose
    @SerializedName("noCreditCardFoundTitle")
    val noCreditCardFoundTitle: String? = noCreditCardFoundTitle

    @Expose
    @SerializedName("noCreditCardFoundBody")
    val noCreditCardFoundBody: String? = noCreditCardFoundBody

    @Expose
    @SerializedName("creditCards")
    val creditCardsList: List<CreditCard>? = creditCardsList

    /**
     * This is the only var field, so its value can be replaced after parsing; the others stay as
     * parsed.
     */
    @Expose
    @SerializedName("eventName")
    var eventName: String? = eventName
}
