/*
 * Request asking for one FAQ's details; the id goes out under the JSON key faqId, along with
 * whatever BaseRequest carries.
 */
package ae.quavivik.smiles.core.models.settings.getfaqdetails

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetFAQDetailsRequest(
        @SerializedName("faqId")
        @Expose
        var faqId: Int = 0
): BaseRequest() {
}
