/*
 * Request body for the country list; Gson sends firstCallFlag and lastModifiedDate alongside
 * whatever BaseRequest contributes.
 */
package ae.quavivik.smiles.core.models.login.getcountrieslist

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetCountriesListRequest constructor(
    @SerializedName("firstCallFlag")
    @Expose
    var isFirstCallFlag: Boolean = false,
    @SerializedName("lastModifiedDate")
    @Expose
    var lastModifiedDate: String? = null
) : BaseRequest()
