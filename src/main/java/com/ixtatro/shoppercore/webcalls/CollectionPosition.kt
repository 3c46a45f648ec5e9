package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A pickup point of a store: where on the map it is, how to find it and a photo of it.
 */
class CollectionPosition : Serializable {
    @JvmField
    @SerializedName("id")
    var id: Int = 0

    @JvmField
    @SerializedName("details")
    var details: String? = null

    @JvmField
    @SerializedName("latitude")
    var latitude: Double = 0.0

    @JvmField
    @SerializedName("longitude")
    var longitude: Double = 0.0

    @JvmField
    @SerializedName("photo_url")
    var photoUrl: String? = null
}
