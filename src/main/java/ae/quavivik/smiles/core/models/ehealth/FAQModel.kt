/*
 * Holds one FAQ entry parsed by Gson; its id stays private and reads as -1 when absent.
 */
package ae.quavivik.smiles.core.models.ehealth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FAQModel(
    @Expose @SerializedName("id") private val id: Int? = null,
    @Expose @SerializedName("faq_title") val title: String? = null,
    @Expose @SerializedName("faq_content") val detail: String? = null
) {
    fun getFAQId(): Int = this.id ?: -1
}
