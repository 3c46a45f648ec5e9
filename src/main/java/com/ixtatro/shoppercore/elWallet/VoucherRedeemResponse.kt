package com.ixtatro.shoppercore.elWallet

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The voucher that was redeemed into the wallet.
 */
class VoucherRedeemResponse : BaseResponse() {
    @SerializedName("data")
    var voucherRedeemedData: VoucherRedeemedData? = null
}
