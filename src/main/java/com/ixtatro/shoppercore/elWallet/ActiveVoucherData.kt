package com.ixtatro.shoppercore.elWallet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A voucher the shopper holds and can redeem into the wallet.
 */
class ActiveVoucherData : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("code")
    var code: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("detail")
    var detail: String = ""

    @SerializedName("photo_url")
    var photoUrl: String? = null
}
