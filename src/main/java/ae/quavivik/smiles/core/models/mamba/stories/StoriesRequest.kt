package ae.quavivik.smiles.core.models.mamba.stories

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request of the stories of a category (and theme).
 */
class StoriesRequest(
    @Expose @SerializedName("categoryId") var categoryId: Int? = null,
    @Expose @SerializedName("themeId") var themeId: Int? = null
) : BaseRequest()
