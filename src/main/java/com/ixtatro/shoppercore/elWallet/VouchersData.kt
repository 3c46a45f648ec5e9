/*
 * Gson response model holding the active voucher count and an optional voucher list, extending
 * BaseResponse.
 */
package com.ixtatro.shoppercore.elWallet

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

class VouchersData(
    @SerializedName("active_vouchers")
    var activeVoucherCount: Int,

    @SerializedName("vouchers")
    var voucherList: ArrayList<ActiveVoucherData>? = null
) : BaseResponse() {

}
