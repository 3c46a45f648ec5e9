/*
 * Response that adds theme resources, a list of LifestyleOffer, a list of OfferModel offers, a
 * terms text and an eligibility flag to BaseResponse. Gson reads each one from the key named above
 * it, and a missing key leaves the default value in place.
 */
package ae.quavivik.smiles.core.models.smilessubscription

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LifestyleOffersResponse(
    @SerializedName("themeResources")
    @Expose
    val themeResources: ThemeResources? = null,

    @SerializedName("lifestyleOffers")
    @Expose
    val lifestyleOffers: List<LifestyleOffer>? = null,

    @SerializedName("offers")
    @Expose
    val offers: List<OfferModel>? = null,

    @SerializedName("termsAndConditions")
    @Expose
    private val termsAndConditions: String? = null,

    @SerializedName("isCustomerElgibile")
    @Expose
    val isCustomerElgibile: Boolean = false
) : BaseResponse()
