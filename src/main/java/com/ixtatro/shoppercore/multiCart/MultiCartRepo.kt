/*
 * Fetches cart data for a location from the REST service: whether a cart is available there, and
 * the list of active carts. Each call hands its request lambda and the caller's retry callback to
 * the inherited parseResponse and returns an ApiResponse of BaseResponse.
 */
package com.ixtatro.shoppercore.multiCart

import com.ixtatro.shoppercore.smiles.ApiResponse
import com.ixtatro.shoppercore.smiles.ResponseParser
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.ixtatro.shoppercore.webcalls.RestService

class MultiCartRepo(val restService: RestService) : ResponseParser() {

    suspend fun getIsCartAvailable(
        latitude: Float,
        longitude: Float,
        retry: () -> Unit,
    ): ApiResponse<BaseResponse> {
        return parseResponse(res = {
            restService.getCartAvailable(latitude, longitude)
        }, retry)
    }

    suspend fun getMultiCart(
        latitude: Float,
        longitude: Float,
        retry: () -> Unit,
    ): ApiResponse<BaseResponse> {
        return parseResponse(res = {
            restService.getActiveCarts(latitude, longitude)
        }, retry)
    }

}
