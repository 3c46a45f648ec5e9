/*
 * Response model for the device auth token call, carrying one integer status that Gson maps from
 * "status".
 */
package ae.quavivik.smiles.core.models.login.deviceauthtoken

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.SerializedName

class DeviceAuthTokenResponse(
    @field:SerializedName("status")
    val status: Int = 0
) : BaseResponse()
