/*
 * Request body for a scratch-and-win call: an order id, a voucher flag and a payment type, all
 * null unless set, extending BaseRequest.
 */
package ae.quavivik.smiles.core.models.scratchwin

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScratchWinRequest(
    @SerializedName("orderId")
    @Expose
    var orderId: String? = null,

    @SerializedName("scratchForVoucher")
    @Expose
    var scratchForVoucher: Boolean? = null,

    @SerializedName("paymentType")
    @Expose
    private val paymentType: String? = null,

        ) : BaseRequest()
