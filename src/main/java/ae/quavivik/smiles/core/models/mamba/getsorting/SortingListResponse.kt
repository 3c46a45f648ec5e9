/*
 * Response holding the sort options parsed from the "sortingList" JSON array; the list is null
 * when that key is absent.
 */
package ae.quavivik.smiles.core.models.mamba.getsorting

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SortingListResponse (
    @SerializedName("sortingList")
    @Expose
    val sortingList: List<SortingList>? = null

) : BaseResponse()
