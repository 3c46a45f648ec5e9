/*
 * Gson model for the wallet `balance` field, which defaults to 0.0 when absent.
 */
package com.ixtatro.shoppercore.elWallet

import com.google.gson.annotations.SerializedName

class FundsData {
    @SerializedName("balance")
    var balance: Double = 0.0
        private set
}
