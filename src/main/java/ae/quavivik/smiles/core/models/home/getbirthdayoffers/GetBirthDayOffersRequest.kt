/*
 * Gson body for the birthday offers request, whose latitude and longitude are mutable strings that
 * can be set after construction.
 */
package ae.quavivik.smiles.core.models.home.getbirthdayoffers

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetBirthDayOffersRequest(

    @Expose
    @SerializedName("latitude")
    var latitude: String? = null,

    @Expose
    @SerializedName("longitude")
    var longitude: String? = null,

    ) : BaseRequest()
