/*
 * Decides which retailers can serve a past order or a given store, and reports the result through
 * OnResponse. checkAvailability tries its cases in a fixed order. An edited non-delivery order
 * fetches its single store. An order at the default address whose retailer is already in
 * SessionManager is answered from memory for delivery, or by a fresh single-store fetch otherwise.
 * Failing both, when the session's isDelivery flag is false and retailerServiceId is 1, all nearby
 * retailers are fetched and stored. Any other case fails.
 */
package com.ixtatro.shoppercore.utils

import android.content.Context
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.model.HomeStoreBean
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.model.userLocations.SingleRetailerResponse
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

object DeliveryServiceHelper {

    /**
     * On every path of checkAvailability, updateDB is true; from checkForCnC it is false.
     */
    interface OnResponse {
        fun onFailure()
        fun onRetailerFound(retailers: ArrayList<Retailer>, updateDB: Boolean)
    }

    /**
     * Fetches retailers around the user's default location. A non-empty list is saved into
     * SessionManager before the caller is told. An empty list becomes general error "102", so the
     * caller's onSuccess always sees at least one store.
     */
    private fun getAllRetailers(context: Context, callback: MyCallback<HomeStoreBean>) {
        val latitude = DatabaseManager.getUserDefaultLocation().getLatitude()
        val longitude = DatabaseManager.getUserDefaultLocation().getLongitude()
        val myCallback = object : MyCallback<HomeStoreBean>() {

            override fun onSuccess(response: HomeStoreBean) {
                val numberOfStores: Int = response.getData()!!.retailers.size
                if (numberOfStores > 0) {
                    SessionManager.getInstance().setRetailers(response.getData()!!.getRetailers())
                    callback.onSuccess(response)
                } else {
                    callback.onFail(ElErrorModel.getGeneralError("102"))
                }
            }

            override fun onFail(error: ElErrorModel) {
                callback.onFail(error)
            }
        }
        RestClientManager.getInstance(context).getRetailers(latitude.toString(), longitude.toString(), myCallback)
    }

    private fun getCnCStore(context: Context, order: Orders, onResponse: OnResponse) {
        RestClientManager.getInstance(context).getSingleRetailerInfo(order.getRetailerId(), order.getRetailerId(), object : MyCallback<SingleRetailerResponse>() {
            override fun onSuccess(response: SingleRetailerResponse) {
                val retailers = ArrayList<Retailer>()
                // The single retailer is wrapped as a one-item list so it fits the same OnResponse
                // signature as multi-store results.
                retailers.add(response.retailer)
                onResponse.onRetailerFound(retailers, true)
            }

            override fun onFail(error: ElErrorModel) {
                onResponse.onFailure()
            }
        })
    }

    /**
     * True only when the order was placed for the user's current default address and its retailer
     * is in the stored list matching the order type: retailers for delivery, availableRetailers
     * otherwise. Example: a delivery order for retailer 5 at the default address counts if any
     * stored retailer has idInt 5.
     */
    private fun hasRetailer(order: Orders): Boolean {
        if (order.getUserAddressId() != DatabaseManager.getUserDefaultLocation().id)
            return false
        if (order.isDelivery)
            return SessionManager.getInstance().retailers.any { it.idInt == order.retailerId }
        return SessionManager.getInstance().availableRetailers.any { it.idInt == order.retailerId }
    }

    fun checkAvailability(context: Context, order: Orders, isEditOrder: Boolean, onResponse: OnResponse) {

        val userPickUpMode = SessionManager.getInstance().isDelivery

        when {
            // Checked first, so an edited non-delivery order always gets a fresh lookup, whatever
            // the stored lists hold.
            !order.isDelivery && isEditOrder -> getCnCStore(context, order, onResponse)

            hasRetailer(order) -> {
                if (order.isDelivery)
                    // Reports the whole stored retailer list, not only the order's own retailer.
                    onResponse.onRetailerFound(SessionManager.getInstance().retailers, true)
                else
                 getCnCStore(context, order, onResponse)
            }
            // Reached only when the address differs or the retailer is not stored.
            !userPickUpMode && order.retailerServiceId  == 1 -> {
                getAllRetailers(context, object : MyCallback<HomeStoreBean>() {

                    override fun onSuccess(response: HomeStoreBean) {
                        // The list was already saved into SessionManager by getAllRetailers before
                        // this runs.
                        onResponse.onRetailerFound(response.getData()!!.retailers, true)
                    }

                    override fun onFail(error: ElErrorModel) {
                        onResponse.onFailure()
                    }
                })
            }
            else -> onResponse.onFailure()
        }
    }

    // Fetches a single retailer and reports it without updating the stored retailers
    fun checkForCnC(context: Context, storeId: Int, parentId: Int, onResponse: OnResponse) {
        RestClientManager.getInstance(context).getSingleRetailerInfo(storeId, parentId, false, object : MyCallback<SingleRetailerResponse>() {
            override fun onSuccess(response: SingleRetailerResponse) {
                // A successful response can still lack a retailer; that case is reported as a
                // failure.
                if (response.retailer == null)
                    onResponse.onFailure()
                else {
                    val retailers = ArrayList<Retailer>()
                    retailers.add(response.retailer)
                    onResponse.onRetailerFound(retailers, false)
                }
            }

            override fun onFail(error: ElErrorModel) {
                onResponse.onFailure()
            }
        })
    }
}
