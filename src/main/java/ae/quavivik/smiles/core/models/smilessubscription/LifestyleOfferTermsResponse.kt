/*
 * Response that adds one LifestyleOffer to BaseResponse, which Gson reads from the
 * "lifestyleOffers" key. It stays null when the key is absent.
 */
package ae.quavivik.smiles.core.models.smilessubscription

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LifestyleOfferTermsResponse : BaseResponse() {
    @SerializedName("lifestyleOffers")
    @Expose
    val lifestyleOffer: LifestyleOffer? = null

}
