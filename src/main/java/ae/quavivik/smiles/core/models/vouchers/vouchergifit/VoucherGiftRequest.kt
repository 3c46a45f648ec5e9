/*
 * Request body for gifting a voucher, naming it by voucherId and voucherCode; both stay null until
 * set.
 */
package ae.quavivik.smiles.core.models.vouchers.vouchergifit

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VoucherGiftRequest(

    @Expose
    @SerializedName("voucherId")
    var voucherId: String? = null,

    @Expose
    @SerializedName("voucherCode")
    var voucherCode: String? = null

    ): BaseRequest()
