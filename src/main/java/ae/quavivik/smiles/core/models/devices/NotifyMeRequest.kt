/*
 * Request body asking to be notified about a device. It carries contact details (email and mobile
 * number) and the wanted item's sic, brand, model, colour and storage. Every field is optional and
 * exposed to Gson under its own name.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotifyMeRequest(
        @Expose
        @SerializedName("email")
        var email: String? = null,
        @Expose
        @SerializedName("mobileNumber")
        var mobileNumber: String? = null,
        @Expose
        @SerializedName("sic")
        var sic: String? = null,
        @Expose
        @SerializedName("brand")
        var brand: String? = null,
        @Expose
        @SerializedName("model")
        var model: String? = null,
        @Expose
        @SerializedName("color")
        var color: String? = null,
        @Expose
        @SerializedName("storage")
        var storage: String? = null
): BaseRequest()
