package ae.quavivik.smiles.core.models.topbrands

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request of the top brands of a category (and theme, and food menu type).
 */
class TopBrandsRequest(
    @Expose @SerializedName("categoryId") var categoryId: Int? = null,
    @Expose @SerializedName("menuItemType") var menuItemType: String? = null,
    @Expose @SerializedName("themeId") var themeId: Int? = null
) : BaseRequest()
