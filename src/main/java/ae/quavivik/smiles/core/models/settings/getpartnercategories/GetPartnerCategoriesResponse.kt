/*
 * Gson fills partnerCategoryList from JSON. When the key is absent the list stays null rather than
 * empty, so callers must check for null.
 */
package ae.quavivik.smiles.core.models.settings.getpartnercategories

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetPartnerCategoriesResponse(
    @SerializedName("partnerCategoryList")
    @Expose
    val partnerCategoryList: List<PartnerCategory>? = null
) : BaseResponse()
