package ae.quavivik.smiles.core.models.mamba.abandonedCart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A food cart the user left without ordering.
 */
data class AbandonedCart(
    @Expose @SerializedName("restaurantId") val restaurantId: String? = null,
    @Expose @SerializedName("restaurantName") val restaurantName: String? = null,
    @Expose @SerializedName("iconUrl") val iconUrl: String? = null,
    @Expose @SerializedName("itemCount") val itemCount: Int = 0,
    @Expose @SerializedName("orderType") val orderType: String? = null
)
