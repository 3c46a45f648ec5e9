/*
 * Holds the home-store response and, on the first getData call, links each retailer to a store
 * type name and records store types and group ids in the shared SessionManager.
 */
package com.ixtatro.shoppercore.model

import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HomeStoreBean : BaseResponse(), Serializable {
    @Expose
    @SerializedName("data")
    private var data: RetailerData? = null
    private var myData: RetailerData? = null
    /**
     * Caches its result, so the session lists are cleared and refilled only once per instance; it
     * throws if data was never parsed. E.g. store type {1, "Grocery"} and retailer types [1, 3]
     * give storeType "Grocery".
     */
    fun getData(): RetailerData {
        if (myData != null) return myData!!
        val sessionManager = SessionManager.getInstance()
        sessionManager.availableStoreTypes.clear()
        sessionManager.availableGroupIds.clear()
        val storeTypeIdToName: HashMap<Int, String?> = HashMap()
        val myData = data!!
        for (storeType in myData.storeTypes) {
            storeTypeIdToName[storeType.id] = storeType.name
        }
        for (retailer in myData.retailers) {
            if (retailer.retailerTypes.isNotEmpty()) {
                retailer.storeType = storeTypeIdToName[retailer.retailerTypes[0]]
            }
            sessionManager.availableStoreTypes.addAll(retailer.retailerTypes)
            sessionManager.availableGroupIds.add(retailer.retailerGroupId)
        }
        this.myData = myData
        return this.myData!!
    }
}
