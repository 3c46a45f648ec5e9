package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The label of a saved address (home, work, other).
 */
class AddressTag : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null
}
