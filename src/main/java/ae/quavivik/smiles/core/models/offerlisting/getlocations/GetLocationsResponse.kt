/*
 * Response holding the cities parsed from the citiesList key; the list is null when the key is
 * absent.
 */
package ae.quavivik.smiles.core.models.offerlisting.getlocations

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class GetLocationsResponse(
    @field:Expose
    @field:SerializedName("citiesList")
    val citiesList: List<CitiesList>? = null
) : BaseResponse()
