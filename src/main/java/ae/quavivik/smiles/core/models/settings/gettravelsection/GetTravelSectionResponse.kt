/*
 * Receives the travel section payload from Gson: the page titles, a main image and the Section
 * list behind the expandable rows. Every field is nullable, so a missing JSON key leaves that
 * field null.
 */
package ae.quavivik.smiles.core.models.settings.gettravelsection

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetTravelSectionResponse(
        @Expose
        @SerializedName("mainTitle")
        var mainTitle: String? = null,
        @Expose
        @SerializedName("mainSubTitle")
        var mainSubTitle: String? = null,
        @Expose
        @SerializedName("mainImage")
        var mainImage: String? = null,
        @Expose
        @SerializedName("sections")
        var sections: List<Section>? = null
) : BaseResponse()
