package ae.quavivik.smiles.core.models.mamba.cancelorder.orderpause

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Pauses the processing of a food order (used while the user decides on cancelling it).
 */
class OrderPauseRequest(
    @Expose @SerializedName("orderId") var orderId: String? = null
) : BaseRequest()
