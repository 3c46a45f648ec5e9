/*
 * Adds an offer id and a latitude and longitude to what BaseRequest holds, all as nullable strings
 * under the given JSON keys.
 */
package ae.quavivik.smiles.core.models.offerlisting.offerdetails

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OfferDetailsRequest(
    @Expose
    @SerializedName("offerId")
    var offerId: String? = null,
    @Expose
    @SerializedName("latitude")
    var latitude: String? = null,
    @Expose
    @SerializedName("longitude")
    var longitude: String? = null
) : BaseRequest()
