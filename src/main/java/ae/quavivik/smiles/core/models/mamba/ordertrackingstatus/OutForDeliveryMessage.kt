package ae.quavivik.smiles.core.models.mamba.ordertrackingstatus

import com.google.gson.annotations.SerializedName

/**
 * Out-for-delivery status of an order tracking response: the status code and its message.
 */
data class OutForDeliveryMessage(
    @SerializedName("orderStatus")
    val orderStatus: Int = 0,
    @SerializedName("statusMessage")
    val statusMessage: String? = null
)
