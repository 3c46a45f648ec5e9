/*
 * Request model that Gson serializes with the touch ID token under "touchIdToken" and the on/off
 * flag under "enabled".
 */
package ae.quavivik.smiles.core.models.login.enabletouchid

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EnableTouchIdRequest(
    @field:Expose
    @field:SerializedName("touchIdToken")
    var touchIdToken: String? = null,
    @field:Expose
    @field:SerializedName("enabled")
    var isEnabled: Boolean = false
) : BaseRequest()
