/*
 * Response to a voucher redeem request, reporting the voucher's status as a nullable string
 * alongside BaseResponse's fields.
 */
package ae.quavivik.smiles.core.models.vouchers.voucherredeem

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VoucherRedeemResponse(
    @Expose
    @SerializedName("voucherStatus")
    var voucherStatus: String? = null
) : BaseResponse()
