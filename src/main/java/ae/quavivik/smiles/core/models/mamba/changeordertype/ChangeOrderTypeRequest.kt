/*
 * Request sending one orderId on top of BaseRequest; orderId is mutable and defaults to null.
 */
package ae.quavivik.smiles.core.models.mamba.changeordertype

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChangeOrderTypeRequest(
    @Expose
    @SerializedName("orderId")
    var orderId: String? = null
) : BaseRequest()
