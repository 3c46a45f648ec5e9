package ae.quavivik.smiles.core.models.mamba.abandonedCart

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.mamba.MambaError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The user's abandoned food carts. [mambaError] is set locally when the call fails.
 */
class GetAbandonedCartResponse(
    @Expose @SerializedName("abandonedList") val abandonedList: List<AbandonedCart>? = null,
    var mambaError: MambaError? = null
) : BaseResponse()
