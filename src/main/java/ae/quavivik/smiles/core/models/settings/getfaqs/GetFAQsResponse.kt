/*
 * Response whose JSON faqs array becomes a list of FAQ, null when the key is missing.
 */
package ae.quavivik.smiles.core.models.settings.getfaqs

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetFAQsResponse(
        @SerializedName("faqs")
        @Expose
        val faqs: List<FAQ>? = null
) : BaseResponse() {
}
