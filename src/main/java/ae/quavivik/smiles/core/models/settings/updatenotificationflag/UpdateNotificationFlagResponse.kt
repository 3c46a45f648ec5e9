/*
 * Response to a notification-flag update holding an integer status from the "status" key, 0 if
 * missing.
 */
package ae.quavivik.smiles.core.models.settings.updatenotificationflag

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateNotificationFlagResponse(@Expose @SerializedName("status") var status: Int = 0 ): BaseResponse()
