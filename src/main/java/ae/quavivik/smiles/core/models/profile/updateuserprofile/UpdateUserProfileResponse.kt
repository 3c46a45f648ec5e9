/*
 * Profile update reply carrying a numeric status read from the JSON key status.
 */
package ae.quavivik.smiles.core.models.profile.updateuserprofile

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists and status stays 0 if the key is
 * absent.
 */
class UpdateUserProfileResponse(status: Int = 0) : BaseResponse() {
    @SerializedName("status")
    @Expose
    val status: Int

    init {
        this.status = status
    }
}
