/*
 * Response model extending BaseResponse; its filterList property receives the JSON array under
 * "filterList" as a mutable list of FilterSortList groups.
 */
package ae.quavivik.smiles.core.models.mamba.getfiltersort

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilterSortResponse (
    @field:SerializedName("filterList")
    @field:Expose
    var filterList: MutableList<FilterSortList>? = null
) : BaseResponse()
