/*
 * Holds one filter as a nullable key/value string pair that Gson maps to filterKey and
 * filterValue.
 */
package ae.quavivik.smiles.core.models.mamba.orderhistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Filter {
    @Expose
    @SerializedName("filterValue")
    var filterValue: String? = null

    @Expose
    @SerializedName("filterKey")
    var filterKey: String? = null
}
