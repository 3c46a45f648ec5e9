package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How an order status is shown: its name and its step on the progress bar.
 */
class ConfigurationOrderStatus : Serializable {
    @SerializedName("status_name")
    var statusName: String = ""

    @SerializedName("step_number")
    var stepNumber: Int = 0
}
