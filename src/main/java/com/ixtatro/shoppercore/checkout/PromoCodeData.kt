/*
 * A promo code result read by Gson, each field matched to its JSON key; a missing key keeps its
 * default, and the vars have private setters.
 */
package com.ixtatro.shoppercore.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PromoCodeData : Serializable {
    @Expose
    @SerializedName("code")
    val code: String? = ""

    @Expose
    @SerializedName("realization_id")
    var realizationId = 0
        private set

    @Expose
    @SerializedName("error_message")
    val errorMessage: String? = ""

    @Expose
    @SerializedName("value")
    var value = 0.0
        private set
}
