/*
 * Gson fills collectorModels from the "data" array; when that key is absent it stays empty.
 */
package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

/**
 * The shopper's saved collectors.
 */
class CollectorsResponse : BaseResponse() {
    @SerializedName("data")
    var collectorModels: ArrayList<CollectorModel> = ArrayList()
}
