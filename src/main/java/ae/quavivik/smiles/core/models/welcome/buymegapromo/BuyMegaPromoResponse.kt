/*
 * Result of buying a mega promo: payment status, transaction number and bonus amount.
 */
package ae.quavivik.smiles.core.models.welcome.buymegapromo

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * paymentStatus is a non-null Int that defaults to 0, while transactionNo and bonusAmount stay
 * null when not supplied.
 */
class BuyMegaPromoResponse(

    @Expose
    @SerializedName("paymentStatus")
    var paymentStatus:  Int = 0,
    @Expose
    @SerializedName("transactionNo")
    var transactionNo:  String? = null,
    @Expose
    @SerializedName("bonusAmount")
    var bonusAmount:  String? = null
): BaseResponse()
