package ae.quavivik.smiles.core.models.mamba.cancelorder.orderresume

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Resumes the processing of a food order (used while the user decides on cancelling it).
 */
class OrderResumeRequest(
    @Expose @SerializedName("orderId") var orderId: String? = null
) : BaseRequest()
