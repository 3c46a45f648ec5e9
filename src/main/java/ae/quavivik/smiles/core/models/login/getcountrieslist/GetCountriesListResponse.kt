/*
 * Response carrying the country list and a lastModifiedDate; either may be null when the JSON
 * omits it, so callers must handle an absent list.
 */
package ae.quavivik.smiles.core.models.login.getcountrieslist

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetCountriesListResponse constructor(
    @SerializedName("countryList")
    @Expose
    val countryList: ArrayList<Country>? = null,
    @SerializedName("lastModifiedDate")
    @Expose
    val lastModifiedDate: String? = null,
) : BaseResponse()
