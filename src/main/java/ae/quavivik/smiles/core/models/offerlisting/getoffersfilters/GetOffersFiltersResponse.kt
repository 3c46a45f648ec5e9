package ae.quavivik.smiles.core.models.offerlisting.getoffersfilters

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The filter and sort groups of an offers category.
 */
class GetOffersFiltersResponse(
    @Expose @SerializedName("subCategories") val subCategories: List<SubCategory>? = null
) : BaseResponse()
