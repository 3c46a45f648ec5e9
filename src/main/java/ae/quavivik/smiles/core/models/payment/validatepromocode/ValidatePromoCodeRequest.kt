/*
 * Defines the body sent by Gson to check a promo code against an offer.
 */
package ae.quavivik.smiles.core.models.payment.validatepromocode

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * voucherDenomination is private and has no setter, so only the constructor can set it, yet Gson
 * still serializes the field.
 */
class ValidatePromoCodeRequest(
    @SerializedName("offerId")
    @Expose
    var offerId: String? = null,

    @SerializedName("promoCode")
    @Expose
    var promoCode: String? = null,

    @SerializedName("voucherDenomination")
    @Expose
    private var voucherDenomination: Double = 0.0,

) : BaseRequest()
