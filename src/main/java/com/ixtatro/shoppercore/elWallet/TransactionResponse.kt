package com.ixtatro.shoppercore.elWallet

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * A page of elWallet transactions, newest first.
 */
class TransactionResponse : BaseResponse() {
    @SerializedName("data")
    var transactionsHistory: ArrayList<TransactionHistoryData>? = null
}
