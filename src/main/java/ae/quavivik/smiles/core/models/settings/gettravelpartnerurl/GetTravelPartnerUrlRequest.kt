/*
 * Carries the JSON body for a travel partner URL lookup: urlType defaults to 0, and city and
 * shortDynamicLink stay null unless the caller sets them.
 */
package ae.quavivik.smiles.core.models.settings.gettravelpartnerurl

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetTravelPartnerUrlRequest(
        @Expose
        @SerializedName("urlType")
        var urlType : Int = 0,
        @Expose
        @SerializedName("city")
        var city : String? = null,
        @Expose
        @SerializedName("shortDynamicLink")
        var shortDynamicLink : String? = null
) : BaseRequest()
