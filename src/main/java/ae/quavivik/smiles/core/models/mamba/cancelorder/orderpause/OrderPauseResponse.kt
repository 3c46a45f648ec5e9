package ae.quavivik.smiles.core.models.mamba.cancelorder.orderpause

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the order pause service: the result code
 * (204 when applied)
 * and the message to show.
 */
class OrderPauseResponse(
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("message") val message: String? = null
) : BaseResponse()
