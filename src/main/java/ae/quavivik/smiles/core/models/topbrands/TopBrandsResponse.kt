package ae.quavivik.smiles.core.models.topbrands

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The top brands and the analytics event of the row.
 */
class TopBrandsResponse(
    @Expose @SerializedName("brands") val brands: List<TopBrand>? = null,
    @Expose @SerializedName("eventName") val eventName: String? = null
) : BaseResponse()
