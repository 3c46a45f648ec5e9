/*
 * Request body carrying a device category, a sort id, minimum and maximum prices and a price
 * property, each nullable and written by Gson under its shown name. Prices travel as strings, not
 * numbers.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetDevicesRequest(
        @Expose
        @SerializedName("deviceCategory")
        var deviceCategory: String? = null,
        @Expose
        @SerializedName("filterSortId")
        var filterSortId: String? = null,
        @Expose
        @SerializedName("minPrice")
        var minPrice: String? = null,
        @Expose
        @SerializedName("maxPrice")
        var maxPrice: String? = null,
        @Expose
        @SerializedName("priceProperty")
        var priceProperty: String? = null
) : BaseRequest()
