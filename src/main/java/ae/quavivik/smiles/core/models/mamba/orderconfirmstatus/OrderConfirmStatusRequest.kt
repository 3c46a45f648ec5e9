/*
 * Request body carrying an order id and status to report; isRevampedUI is private and defaults to
 * true unless passed to the constructor.
 */
package ae.quavivik.smiles.core.models.mamba.orderconfirmstatus

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderConfirmStatusRequest(
    @SerializedName("orderId")
    @Expose
    var orderId : String? = null,
    @SerializedName("orderStatus")
    @Expose
    var orderStatus : String? = null,
    @SerializedName("isRevampedUI")
    private var isRevampedUI : Boolean? = true
) : BaseRequest()
