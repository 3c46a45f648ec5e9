/*
 * Request for recommended offers, optionally tied to one offer and a location.
 */
package ae.quavivik.smiles.core.models.home.getrecommendedoffers

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields are var so callers can set them after construction, and coordinates travel as strings.
 */
class GetRecommendedOffersRequest(
    @field:Expose
    @field:SerializedName("offerId")
    var offerId: String? = null,
    @field:Expose
    @field:SerializedName("latitude")
    var latitude: String? = null,
    @field:Expose
    @field:SerializedName("longitude")
    var longitude: String? = null
) : BaseRequest()
