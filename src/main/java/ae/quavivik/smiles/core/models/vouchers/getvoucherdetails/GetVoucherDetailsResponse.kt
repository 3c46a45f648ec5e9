package ae.quavivik.smiles.core.models.vouchers.getvoucherdetails

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.Voucher
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One voucher in full.
 */
class GetVoucherDetailsResponse(
    @Expose @SerializedName("voucher") val voucher: Voucher? = null
) : BaseResponse()
