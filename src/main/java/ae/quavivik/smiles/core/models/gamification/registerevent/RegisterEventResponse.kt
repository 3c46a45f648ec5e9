/*
 * Reply to an event registration, holding one integer status that defaults to zero.
 */
package ae.quavivik.smiles.core.models.gamification.registerevent

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterEventResponse(
    @SerializedName("status")
    @Expose
    val status: Int = 0
) : BaseResponse()
