package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

/**
 * The pickup points of a store.
 */
class CollectionPositionResponse : BaseResponse() {
    @SerializedName("data")
    var positions: ArrayList<CollectionPosition> = ArrayList()
}
