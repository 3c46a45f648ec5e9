package ae.quavivik.smiles.core.models.mamba.cancelorder

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Cancels a food order, or (without a reason) asks for the reasons to choose from.
 */
class OrderCancelRequest(
    @Expose @SerializedName("orderId") var orderId: String? = null,
    @Expose @SerializedName("rejectionReason") var rejectionReason: String? = null
) : BaseRequest()
