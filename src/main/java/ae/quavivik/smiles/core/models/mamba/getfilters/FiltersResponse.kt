/*
 * Gson fills filterLists from the JSON key "filterList", not from the property name, as a mutable
 * list of FiltersList groups on top of BaseResponse.
 */
package ae.quavivik.smiles.core.models.mamba.getfilters

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FiltersResponse(
    @field:SerializedName("filterList")
    @field:Expose
    var filterLists: MutableList<FiltersList>? = null

) : BaseResponse()
