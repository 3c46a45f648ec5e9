/*
 * Request body carrying one optional order id under the JSON key "orderId", on top of BaseRequest.
 */
package ae.quavivik.smiles.core.models.mamba.reorder

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReOrderRequest
(@SerializedName("orderId")
 @Expose var orderId: String? = null)
    : BaseRequest()
