package ae.quavivik.smiles.core.models.mamba.stories

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The stories to show.
 */
class StoriesResponse(
    @Expose @SerializedName("stories") val stories: List<Story>? = null
) : BaseResponse()
