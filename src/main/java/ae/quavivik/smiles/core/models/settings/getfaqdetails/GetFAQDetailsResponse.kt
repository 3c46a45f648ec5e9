/*
 * Response carrying FAQ details: Gson turns the faqsDetails array into a list of FAQDetails, left
 * null when the key is absent.
 */
package ae.quavivik.smiles.core.models.settings.getfaqdetails

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetFAQDetailsResponse(
        @SerializedName("faqsDetails")
        @Expose
        val faqDetails: List<FAQDetails>? = null
): BaseResponse() {
}
