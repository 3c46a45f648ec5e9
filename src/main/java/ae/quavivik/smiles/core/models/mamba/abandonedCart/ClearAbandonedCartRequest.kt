package ae.quavivik.smiles.core.models.mamba.abandonedCart

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Drops the abandoned cart of a restaurant.
 */
class ClearAbandonedCartRequest(
    @Expose @SerializedName("restaurantId") var restaurantId: String? = null
) : BaseRequest()
