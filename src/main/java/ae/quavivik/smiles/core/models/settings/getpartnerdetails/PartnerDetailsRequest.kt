/*
 * Carries an optional partner code plus the caller's latitude and longitude, all as strings, as
 * the JSON body of a partner details call through BaseRequest.
 */
package ae.quavivik.smiles.core.models.settings.getpartnerdetails

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class PartnerDetailsRequest(
    @Expose
    @SerializedName(value = "partnerCode")
    public var partnerCode: String? = null,
    @Expose
    @SerializedName(value = "latitude")
    public var latitude: String? = null,
    @Expose
    @SerializedName(value = "longitude")
    public var longitude: String? = null,
    ) :
    BaseRequest()
