/*
 * Retrofit callback for a TopSort event request that only logs the outcome under TopSortResponse.
 * It logs the sent eventData on success, the error body on an HTTP error, and a fixed message on
 * failure.
 */
package com.ixtatro.shoppercore.webcalls

import android.util.Log

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TopSortEventCallback(private val eventData: JsonObject) : Callback<BaseResponse> {


    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        Log.d("TopSortResponse", "Failed")
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        if (response.isSuccessful) {
            Log.d("TopSortResponse", eventData.toString())
        } else {
            // Reading the error body as a string consumes it.
            Log.d("TopSortResponse", response.errorBody()!!.string())
        }
    }

}
