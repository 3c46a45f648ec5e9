package com.ixtatro.shoppercore.elWallet

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * A page of the shopper's vouchers with the count of active ones.
 */
class VoucherResponse : BaseResponse() {
    @SerializedName("data")
    var vouchersData: VouchersData = VouchersData(0)
}
