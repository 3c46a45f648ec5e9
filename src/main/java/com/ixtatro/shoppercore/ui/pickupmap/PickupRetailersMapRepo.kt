/*
 * Passes a map point's latitude and longitude to the base repository's client to fetch pickup
 * stores; results arrive through the caller's callback.
 */
package com.ixtatro.shoppercore.ui.pickupmap

import com.ixtatro.shoppercore.application.BaseRepo
import com.ixtatro.shoppercore.model.HomeStoreBean
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.google.android.gms.maps.model.LatLng

/**
 * Click-and-collect stores around a point.
 */
class PickupRetailersMapRepo : BaseRepo() {
    fun getRetailers(latLng: LatLng, callback: MyCallback<HomeStoreBean>) =
        client.getPickupRetailers(latLng.latitude, latLng.longitude, callback)
}
