package com.ixtatro.shoppercore.model

import com.google.gson.annotations.SerializedName

/**
 * Approximate location of the device by its IP address (ip-api.com reply); 0.0 when unknown.
 */
class LocationApiResponse {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("lat")
    var latitude: Double = 0.0

    @SerializedName("lon")
    var longitude: Double = 0.0

    @SerializedName("city")
    var city: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("countryCode")
    var countryCode: String? = null
}
