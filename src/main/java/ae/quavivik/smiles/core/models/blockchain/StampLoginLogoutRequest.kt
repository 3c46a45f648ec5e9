/*
 * Carries one nullable operation string, which Gson writes under the JSON key operation.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StampLoginLogoutRequest(
        @Expose
        @SerializedName("operation")
        var operation :String?=null
) : BaseRequest() {
}
