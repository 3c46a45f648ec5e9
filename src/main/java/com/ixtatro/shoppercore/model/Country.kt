package com.ixtatro.shoppercore.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A country of the phone number picker: its name, dialling code ("+971") and ISO code ("AE").
 */
class Country : Serializable {
    @SerializedName("name")
    var name: String = ""

    @SerializedName("dial_code")
    var dialCode: String = ""

    @SerializedName("code")
    var code: String = ""
}
