package ae.quavivik.smiles.core.models.mamba.stories

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One page of a story: an image or a video, and the offer or restaurant it promotes.
 */
@Parcelize
data class StoryDetails(
    @Expose @SerializedName("uniqueIdentifier") val uniqueIdentifier: String? = null,
    @Expose @SerializedName("mediaUrl") val mediaUrl: String? = null,
    @Expose @SerializedName("isVideo") val isVideo: Boolean? = null,
    @Expose @SerializedName("isFavorite") var isFavorite: Boolean = false,
    @Expose @SerializedName("offerType") val offerType: String? = null,
    @Expose @SerializedName("offerId") val offerId: String? = null,
    @Expose @SerializedName("restaurantId") val restaurantId: String? = null,
    @Expose @SerializedName("restaurantInfoShareText") val restaurantInfoShareText: String? = null
) : Parcelable
