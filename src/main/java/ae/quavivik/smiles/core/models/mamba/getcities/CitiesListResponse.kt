/*
 * A response holding the list of cities from the "cities" key, plus a numeric status that only
 * this class can read.
 */
package ae.quavivik.smiles.core.models.mamba.getcities

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CitiesListResponse(
        @SerializedName("status")
        @Expose
        private var status: Int = 0,

        @SerializedName("cities")
        @Expose
        var cities: List<City>? = null) : BaseResponse()
