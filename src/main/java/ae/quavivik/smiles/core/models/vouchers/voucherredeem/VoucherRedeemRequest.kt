/*
 * Request body to redeem a voucher at a merchant, built from the voucher's id and code plus the
 * merchant's code; each field starts as null.
 */
package ae.quavivik.smiles.core.models.vouchers.voucherredeem

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VoucherRedeemRequest(

    @Expose
    @SerializedName("voucherId")
    var voucherId: String? = null,

    @Expose
    @SerializedName("merchantCode")
    var merchantCode: String? = null,

    @Expose
    @SerializedName("voucherCode")
    var voucherCode: String? = null
) : BaseRequest()
