/*
 * Gson model for one insurance section, combining a list of procedure strings, expandable detail
 * groups, a description, an image URL, a title and button text.
 */
package ae.quavivik.smiles.core.models.settings.insurance

import com.google.gson.annotations.SerializedName

class InsuranceSectionItem {
    @SerializedName("procedureList")
    val procedureList: ArrayList<String>? = null

    @SerializedName("insuranceDetail")
    val insuranceDetail: List<InsuranceDetailItem>? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("imageUrl")
    val imageUrl:String ?= null

    @SerializedName("title")
    private val title: String? = null

    @SerializedName("buttonTxt")
    val buttonTxt:String ?= null

    /**
     * The output lists every field except imageUrl, each value wrapped in single quotes.
     */
    override fun toString(): String {
        return "InsuranceSectionItem{" +
                "procedureList = '" + procedureList + '\'' +
                ",insuranceDetail = '" + insuranceDetail + '\'' +
                ",description = '" + description + '\'' +
                ",title = '" + title + '\'' +
                ",buttonTxt = '" + buttonTxt + '\'' +
                "}"
    }
}
