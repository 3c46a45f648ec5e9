package ae.quavivik.smiles.core.models.mamba.stories

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A story of the stories row: its cover and its pages.
 */
@Parcelize
data class Story(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("imageUrl") val imageUrl: String? = null,
    @Expose @SerializedName("logoUrl") val logoUrl: String? = null,
    @Expose @SerializedName("storyDetails") val storyDetails: ArrayList<StoryDetails> = arrayListOf()
) : Parcelable
