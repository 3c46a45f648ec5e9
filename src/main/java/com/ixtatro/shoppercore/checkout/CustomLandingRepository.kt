/*
 * Fetches custom landing data for a given id through RestService. Result wrapping and retry
 * handling are left to the inherited parseResponse, which gets the caller's retry callback.
 */
package com.ixtatro.shoppercore.checkout

import com.ixtatro.shoppercore.model.CustomLandingResponseModel
import com.ixtatro.shoppercore.smiles.ApiResponse
import com.ixtatro.shoppercore.smiles.ResponseParser
import com.ixtatro.shoppercore.webcalls.RestService

class CustomLandingRepository constructor(
    val restService: RestService
) : ResponseParser() {
    suspend fun getCustomLandingData(customLandingId: Int, retry: () -> Unit): ApiResponse<CustomLandingResponseModel> {
        return parseResponse({ restService.getCustomLandingData(customLandingId) }, retry)
    }
}
