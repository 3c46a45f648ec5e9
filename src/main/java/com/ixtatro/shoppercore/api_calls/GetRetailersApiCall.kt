/*
 * Fetches retailers near a coordinate through the shared REST client, choosing between two client
 * endpoints by a flag read from ShopperInitializer on every call.
 */
package com.ixtatro.shoppercore.api_calls

import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.application.BaseRepo
import com.ixtatro.shoppercore.model.HomeStoreBean
import com.ixtatro.shoppercore.webcalls.MyCallback

class GetRetailersApiCall : BaseRepo() {

    fun getRetailers(
        latitude: String,
        longitude: String,
        callback: MyCallback<HomeStoreBean>
    ) = if (ShopperInitializer.initializeShopper().isSmiles) {
        // Taken only when isSmiles is set.
        client.getPreFetchRetailers(latitude, longitude, callback)
    } else {
        client.getRetailers(latitude, longitude, callback)
    }

}
