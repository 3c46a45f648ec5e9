/*
 * Response model for the touch ID call, holding the "status" integer, which stays 0 when the key
 * is absent.
 */
package ae.quavivik.smiles.core.models.login.enabletouchid

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EnableTouchIdResponse(
    @field:Expose
    @field:SerializedName("status")
    val status: Int = 0
) : BaseResponse()
