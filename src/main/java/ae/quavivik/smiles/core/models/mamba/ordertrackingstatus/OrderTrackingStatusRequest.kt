/*
 * Request body naming the order whose tracking status is wanted, plus two flags; constructor
 * arguments are copied into annotated properties so Gson writes them under the given keys.
 */
package ae.quavivik.smiles.core.models.mamba.ordertrackingstatus

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderTrackingStatusRequest(
    orderId: String? = null,
    isChangeType: Boolean = false,
    isRevampedUI: Boolean? = java.lang.Boolean.TRUE
) : BaseRequest() {
    @Expose
    @SerializedName("orderId")
    var orderId: String? = orderId

    @SerializedName("isChangeType")
    var isChangeType = isChangeType

    /**
     * Private with no accessor and set only through the constructor, where it defaults to true, so
     * it only shows up in the serialized request.
     */
    @SerializedName("isRevampedUI")
    private var isRevampedUI: Boolean? = isRevampedUI
}
