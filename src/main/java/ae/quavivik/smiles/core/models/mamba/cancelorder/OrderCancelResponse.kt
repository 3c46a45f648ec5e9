package ae.quavivik.smiles.core.models.mamba.cancelorder

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the order cancellation: the outcome texts, the reasons a user can give, and the
 * support chat to open when the order can no longer be cancelled.
 */
class OrderCancelResponse(
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("rejectionReasons") val rejectionReasons: ArrayList<String>? = null,
    @Expose @SerializedName("chatbotUrl") val chatbotUrl: String? = null
) : BaseResponse()
