/*
 * Request body that reports one event to the server by its integer eventType, which defaults to
 * zero.
 */
package ae.quavivik.smiles.core.models.gamification.registerevent

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterEventRequest(
    @SerializedName("eventType")
    @Expose
    var eventType: Int = 0
) : BaseRequest()
