/*
 * Request body for fetching a partner's offers, serialized by Gson under the given JSON names and
 * sending the partner code, a page number (0 unless set) and a location as latitude and longitude
 * strings.
 */
package ae.quavivik.smiles.core.models.settings.getpartneroffers

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetPartnerOffersRequest(
    @SerializedName("partnerCode")
    @Expose
    var partnerCode: String? = null,
    @SerializedName("pageNo")
    @Expose
    var pageNo: Int = 0,
    @SerializedName("locationLatitude")
    @Expose
    var locationLatitude: String? = null,
    @SerializedName("locationLongitude")
    @Expose
    var locationLongitude: String? = null
) : BaseRequest()
