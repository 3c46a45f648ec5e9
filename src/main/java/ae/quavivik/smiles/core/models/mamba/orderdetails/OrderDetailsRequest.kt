/*
 * Request body that identifies, by its orderId, the order whose details are requested.
 */
package ae.quavivik.smiles.core.models.mamba.orderdetails

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderDetailsRequest(
    @SerializedName("orderId")
    @Expose
    var orderId : String? = null
) : BaseRequest()
