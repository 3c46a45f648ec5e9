package ae.quavivik.smiles.core.models.topbrands

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A brand of the top brands row and the deep link a tap opens.
 */
data class TopBrand(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("iconUrl") val iconUrl: String? = null,
    @Expose @SerializedName("imageUrl") val imageUrl: String? = null,
    @Expose @SerializedName("redirectionUrl") val redirectionUrl: String? = null
)
