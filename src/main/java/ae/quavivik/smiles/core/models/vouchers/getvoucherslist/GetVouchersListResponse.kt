package ae.quavivik.smiles.core.models.vouchers.getvoucherslist

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A page of the user's vouchers.
 */
class GetVouchersListResponse(
    @Expose @SerializedName("vouchers") val vouchers: List<Voucher>? = null
) : BaseResponse()
