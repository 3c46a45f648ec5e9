package ae.quavivik.smiles.core.models.offerlisting.getoffersfilters

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request of the filter and sort groups of an offers category.
 */
class GetOffersFiltersRequest(
    @Expose @SerializedName("categoryId") var categoryId: Int? = null
) : BaseRequest()
