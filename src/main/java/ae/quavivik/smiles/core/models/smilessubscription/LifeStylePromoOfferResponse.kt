/*
 * Response that combines lifestyle promo offers with validated promo-code details and an
 * isLifestylePromoOffer flag defaulting to false; each nested object stays null when its key is
 * absent.
 */
package ae.quavivik.smiles.core.models.smilessubscription

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LifeStylePromoOfferResponse(
        @Expose @SerializedName("lifestylePromoOffers") var lifestylePromoOffers: LifestyleOffersResponse? = null,
        @Expose @SerializedName("promoCodeDetails") var promoCodeDetails: ValidatePromoCodeResponse? = null,
        @Expose @SerializedName("isLifestylePromoOffer") var isLifestylePromoOffer: Boolean = false) : BaseResponse()
