/*
 * Logout response holding a private integer status from the "status" key, defaulting to 0.
 */
package ae.quavivik.smiles.core.models.settings.logout

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LogOutResponse(
    @SerializedName("status")
    @Expose
    private var status: Int = 0
) : BaseResponse()
