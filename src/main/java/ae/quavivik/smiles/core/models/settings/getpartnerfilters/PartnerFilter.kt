/*
 * One filter choice with an Int id, 0 when absent, and a nullable name, both set by Gson despite
 * being val.
 */
package ae.quavivik.smiles.core.models.settings.getpartnerfilters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class PartnerFilter {
    @Expose
    @SerializedName(value = "filterId")
    public val filterId: Int = 0

    @Expose
    @SerializedName(value = "filterName")
    public val filterName: String? = null
}
