/*
 * Fetches the shopper's open orders through the client inherited from BaseRepo and passes the
 * reply to the caller's MyCallback.
 */
package com.ixtatro.shoppercore.api_calls

import com.ixtatro.shoppercore.application.BaseRepo
import com.ixtatro.shoppercore.model.orders.orderHistory.OpenOrderResponse
import com.ixtatro.shoppercore.webcalls.MyCallback

class OpenOrdersApiCall : BaseRepo() {
    /**
     * The shopper's unfinished orders, delivered to callback.
     */
    fun getOpenOrders(callback: MyCallback<OpenOrderResponse>) = client.getOpenOrders(callback)
}
