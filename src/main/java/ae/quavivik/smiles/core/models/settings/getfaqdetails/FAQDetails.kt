/*
 * Holds one FAQ entry decoded from JSON, with Gson mapping the keys id, faq_title and faq_content
 * to its three fields.
 */
package ae.quavivik.smiles.core.models.settings.getfaqdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FAQDetails(
        @SerializedName("id")
        @Expose
        val id: Int = 0,
        @SerializedName("faq_title")
        @Expose
        val faqTitle: String? = null,
        @SerializedName("faq_content")
        @Expose
        val faqContent: String? = null)
