package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A car model or a car colour the backend offers; color is a hex value such as "#FFFFFF" for
 * colours and empty for models.
 */
class VehicleAttribute(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("color_code")
    var color: String = ""
) : Serializable
