package com.ixtatro.shoppercore.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A payment method a store accepts. Ids: 1 cash, 2 card on delivery, 3 online card, 4 Smiles
 * points, 5 elWallet, 7 Tabby. accountType "primary" marks methods that pay the whole order.
 */
class AvailablePaymentType : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("account_type")
    var accountType: String? = null
}
