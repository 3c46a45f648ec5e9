/*
 * Request that adds an offerId to BaseRequest, which Gson serializes under the key offerId.
 */
package ae.quavivik.smiles.core.models.smilessubscription

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LifestyleOfferTermsRequest(
    @SerializedName("offerId")
    @Expose
    var offerId: String? = null
) : BaseRequest()
