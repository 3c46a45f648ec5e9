/*
 * Response to a voucher gift request, adding one nullable voucherImage string to what BaseResponse
 * carries.
 */
package ae.quavivik.smiles.core.models.vouchers.vouchergifit

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VoucherGiftResponse(

    @Expose
    @SerializedName("voucherImage")
    var voucherImage: String? = null,

    ): BaseResponse()
