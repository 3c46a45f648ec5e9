/*
 * Gson fills the private data holder from the reply, and the two read-only properties hand out its
 * model and colour lists.
 */
package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

/**
 * The car models and colours a collector's car can have.
 */
class VehicleAttributesResponse : BaseResponse() {
    @SerializedName("data")
    private var data: Data? = null

    /**
     * When data is null each read returns a new empty list, so nothing added to it is kept.
     */
    val models: ArrayList<VehicleAttribute>
        get() = data?.models ?: ArrayList()

    val colors: ArrayList<VehicleAttribute>
        get() = data?.colors ?: ArrayList()

    private class Data {
        @SerializedName("vehicle_models")
        var models: ArrayList<VehicleAttribute> = ArrayList()

        @SerializedName("colors")
        var colors: ArrayList<VehicleAttribute> = ArrayList()
    }
}
