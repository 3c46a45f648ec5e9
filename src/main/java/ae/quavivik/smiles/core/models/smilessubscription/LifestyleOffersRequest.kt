/*
 * Request that adds an offerId and a promoCode to BaseRequest, each under its own key. Both start
 * as null and can be set after construction.
 */
package ae.quavivik.smiles.core.models.smilessubscription

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LifestyleOffersRequest(
    @SerializedName("offerId")
    @Expose
    var offerId: String? = null,

    @SerializedName("promoCode")
    @Expose
    var promoCode: String? = null
) : BaseRequest(){}
