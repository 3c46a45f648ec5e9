/*
 * Exposes the Smiles login, OTP confirmation and member info calls. Each method passes its
 * RestService call as a lambda, together with the caller's retry callback, to the inherited
 * parseResponse and returns that ApiResponse unchanged.
 */
package com.ixtatro.shoppercore.smiles

import com.ixtatro.shoppercore.smiles.models.MemberInfoResponse
import com.ixtatro.shoppercore.smiles.models.SmilesLoginOTPRequest
import com.ixtatro.shoppercore.smiles.models.SmilesLoginResponse
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.ixtatro.shoppercore.webcalls.RestService

class SmilesRepository(val restService: RestService) : ResponseParser() {

    /**
     * The result is typed only as ApiResponse of BaseResponse, so callers get no login-specific
     * body type.
     */
    suspend fun sendLoginRequest(retry: () -> Unit): ApiResponse<out BaseResponse> {
        return parseResponse({ restService.sendLoginRequest() }, retry)
    }

    suspend fun confirmOTPRequest(
        smileLoginOTPRequest: SmilesLoginOTPRequest, retry: () -> Unit
    ): ApiResponse<out BaseResponse> {
        return parseResponse({ restService.confirmOTPRequest(smileLoginOTPRequest) }, retry)
    }

    /**
     * orderID may be null and is passed on to RestService as it is.
     */
    suspend fun getMemberInfo(orderID: String?, retry: () -> Unit): ApiResponse<MemberInfoResponse> {
        return parseResponse({ restService.getMemberInfo(orderID) }, retry)
    }

    /**
     * Takes no order ID, unlike getMemberInfo.
     */
    suspend fun getMemberInfoCache(retry: () -> Unit): ApiResponse<MemberInfoResponse> {
        return parseResponse({ restService.getMemberInfoCache() }, retry)
    }
}
