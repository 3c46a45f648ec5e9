/*
 * Gson model for one child row of an insurance detail group, holding a description and a logo URL,
 * with a toString that lists both.
 */
package ae.quavivik.smiles.core.models.settings.insurance

import com.google.gson.annotations.SerializedName

class InsuranceDetailDescItem {
    @SerializedName("description")
    val description: String? = null

    @SerializedName("logoUrl")
    val logoUrl: String? = null

    override fun toString(): String {
        return "InsuranceDetailDescItem{" +
                "description = '" + description + '\'' +
                ",logoUrl = '" + logoUrl + '\'' +
                "}"
    }
}
