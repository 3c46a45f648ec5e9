/*
 * Gson fills collectorModels from the reply's "data" array; when that key is absent the list stays
 * empty.
 */
package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

/**
 * The shopper's saved collector cars.
 */
class CollectorCarsResponse : BaseResponse() {
    @SerializedName("data")
    var collectorModels: ArrayList<CollectorCarModel> = ArrayList()
}
