/*
 * Fetches the open orders on each getOpenOrders call and exposes them read-only through
 * openOrderList, which is backed by the private mOpenOrderList. Failures are posted to errorModel,
 * which stays publicly mutable.
 */
package com.ixtatro.shoppercore.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtatro.shoppercore.api_calls.OpenOrdersApiCall
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.orders.orderHistory.OpenOrderResponse
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.webcalls.MyCallback

class OpenOrdersViewModel : ViewModel() {

    private var mOpenOrderList = MutableLiveData<ArrayList<Orders>>()
    private val apiCall = OpenOrdersApiCall()

    val openOrderList : LiveData<ArrayList<Orders>> = mOpenOrderList
    val errorModel = MutableLiveData<ElErrorModel>()


    fun getOpenOrders() {
        apiCall.getOpenOrders(object : MyCallback<OpenOrderResponse>(){
            override fun onSuccess(response: OpenOrderResponse) {
                // postValue may be called off the main thread. Observers receive the value on the
                // main thread, and if several posts arrive before dispatch, only the last one is
                // delivered.
                mOpenOrderList.postValue(response.openOrdersList)
            }

            override fun onFail(error: ElErrorModel) {
                errorModel.postValue(error)
            }

        })
    }
}
