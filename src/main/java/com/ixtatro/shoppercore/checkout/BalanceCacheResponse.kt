package com.ixtatro.shoppercore.checkout

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Whether the backend could refresh the shopper's cached balances (Smiles points, wallet) before
 * checkout.
 */
class BalanceCacheResponse : BaseResponse() {
    @SerializedName("data")
    var data: BalanceCacheData = BalanceCacheData()

    class BalanceCacheData {
        @SerializedName("is_success")
        var isSuccessFull: Boolean = false
    }
}
