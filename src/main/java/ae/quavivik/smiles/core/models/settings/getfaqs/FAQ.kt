/*
 * One FAQ list entry decoded by Gson, which sets these vals by reflection; keys missing from the
 * JSON leave 0 or null.
 */
package ae.quavivik.smiles.core.models.settings.getfaqs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FAQ {

    @SerializedName("id")
    @Expose
    val id: Int = 0

    @SerializedName("faq_title")
    @Expose
    val faqTitle: String? = null

    @SerializedName("faq_img")
    @Expose
    val faqImg: String? = null

    @SerializedName("faq_sub_title")
    @Expose
    val faqSubTitle: String? = null
}
