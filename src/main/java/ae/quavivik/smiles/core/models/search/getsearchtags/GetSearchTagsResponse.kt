/*
 * Response listing search tag strings under "searchTags"; the list stays null when that key is
 * absent from the JSON.
 */
package ae.quavivik.smiles.core.models.search.getsearchtags

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetSearchTagsResponse(
    @SerializedName("searchTags")
    @Expose
    val searchTags: List<String>? = null
) : BaseResponse()
