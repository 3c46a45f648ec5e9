/*
 * Suspending extension that passes the retailer list straight to the receiver's onSuccess.
 */
package com.ixtatro.shoppercore.webcalls

import com.ixtatro.shoppercore.PreFetchRetailersData
import com.ixtatro.shoppercore.model.Retailer

suspend fun PreFetchRetailersData.notifyRetailers(results: ArrayList<Retailer>) {
    onSuccess(results)
}
