/*
 * Describes a travel section request body with titles, a main image and a list of Section entries.
 * Each field is nullable and is serialized by Gson under its own key, and the private fields can
 * be set only through the constructor.
 */
package ae.quavivik.smiles.core.models.settings.gettravelsection

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetTravelSectionRequest(
    @Expose
    @SerializedName("mainTitle")
    private var mainTitle: String? = null,
    @Expose
    @SerializedName("mainSubTitle")
    private var mainSubTitle: String? = null,
    @Expose
    @SerializedName("mainImage")
    private var mainImage: String? = null,
    @Expose
    @SerializedName("sections")
    private var sections: List<Section>? = null

) : BaseRequest()
