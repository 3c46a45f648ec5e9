/*
 * Read-only pair that Gson fills from the JSON "key" and "value" fields, writing past the private
 * setters.
 */
package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

class ReasonModel {
    /**
     * Defaults to 0 when the JSON has no "key".
     */
    @SerializedName("key")
    var id: Int = 0
        private set

    @SerializedName("value")
    var value: String? = null
        private set

}
