/*
 * Result of app version validation: whether the app is allowed, whether an update is forced, a
 * download URL, a message and outage details; both flags default to false when absent.
 */
package ae.quavivik.smiles.core.models.login.validateappversion

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateAppVersionResponse(
    @Expose @SerializedName("isAllowed") var isAllowed: Boolean = false,
    @Expose @SerializedName("forceUpdate") val forceUpdate: Boolean = false,
    @Expose @SerializedName("downloadUrl") val downloadUrl: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("outageDetails") val outageDetails: OutageDetails? = null
) : BaseResponse()
