/*
 * Gson fills data from the reply's "data" key; if the key is absent it stays null.
 */
package com.ixtatro.shoppercore.elWallet

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The shopper's elWallet balance.
 */
class FundsResponse : BaseResponse() {
    @SerializedName("data")
    var data: FundsData? = null
}
