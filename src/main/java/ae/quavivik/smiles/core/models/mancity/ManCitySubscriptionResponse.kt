/*
 * Subscription reply with theme resources, lifestyle offers and an eligibility flag; the two
 * nullable fields stay null when their keys are absent.
 */
package ae.quavivik.smiles.core.models.mancity

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ManCitySubscriptionResponse(
    @SerializedName("themeResources") @Expose
    var themeResources: ThemeResources? = null,
    @SerializedName("lifestyleOffers") @Expose
    var lifestyleOffers: List<LifestyleOffer>? = null,
    @Expose
    var isCustomerElgibile: Boolean = false
) : BaseResponse()
