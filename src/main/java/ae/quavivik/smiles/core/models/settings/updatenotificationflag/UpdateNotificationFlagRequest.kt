/*
 * Request body that sends the notification preference under "sendNotificationFlag", although the
 * Kotlin property is named isSendNotificationFlag.
 */
package ae.quavivik.smiles.core.models.settings.updatenotificationflag

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateNotificationFlagRequest(@Expose @SerializedName("sendNotificationFlag") var isSendNotificationFlag: Boolean = false ): BaseRequest()
