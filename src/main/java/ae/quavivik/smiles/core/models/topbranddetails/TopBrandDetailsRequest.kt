package ae.quavivik.smiles.core.models.topbranddetails

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request of the page of one top brand.
 */
class TopBrandDetailsRequest(
    @Expose @SerializedName("themeId") var themeId: Int? = null,
    @Expose @SerializedName("categoryId") var categoryId: Int? = null,
    @Expose @SerializedName("topBrandId") var topBrandId: String? = null
) : BaseRequest()
