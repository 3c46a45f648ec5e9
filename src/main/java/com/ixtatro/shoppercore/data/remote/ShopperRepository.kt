/*
 * Wraps account-deletion and session-cleanup network calls as suspend functions. Each method
 * builds its request inside a lambda and passes it, with the caller's retry callback, to the
 * inherited parseResponse, which produces the returned ApiResponse. Any stored values the requests
 * need are read inside those lambdas, when parseResponse runs them.
 */
package com.ixtatro.shoppercore.data.remote

import com.ixtatro.shoppercore.ApiResponse
import com.ixtatro.shoppercore.ResponseParser
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.ixtatro.shoppercore.webcalls.DeleteUserRequest
import com.ixtatro.shoppercore.webcalls.RestService

class ShopperRepository(val restService: RestService) : ResponseParser() {

    suspend fun getUserDeletionReason(retry: () -> Unit): ApiResponse<out BaseResponse> =
        parseResponse({ restService.getUserDeletionReasons() }, retry)

    /**
     * Overloads share this name: the one-string version only sends the phone number, while the
     * three-argument version below carries the OTP and deletion reason.
     */
    suspend fun phoneNumberVerification(phoneNumber: String, retry: () -> Unit): ApiResponse<out BaseResponse> =
        parseResponse({ restService.verifyPhoneNumber(phoneNumber) }, retry)

    // Verifies the OTP and deletes the user account with the given reason
    suspend fun phoneNumberVerification(
        otp: String,
        userDeletionReason: String,
        retry: () -> Unit
    ): ApiResponse<out BaseResponse> =
        parseResponse({
            // Both values travel together in a single request body object.
            val data = DeleteUserRequest(otp, userDeletionReason)
            restService.verifyOtpAndDeleteUser(data)
        }, retry)

    suspend fun deleteSendBirdSession(retry: () -> Unit): ApiResponse<out BaseResponse> = parseResponse({
        // Read inside the lambda, so each invocation uses whatever user id is stored at that
        // moment.
        val userId = AppPreferences.getUserId()
        val header = mapOf(
            Pair("Content-Type", "application/json; charset=utf8"),
            Pair("Api-Token", "YOUR_SENDBIRD_API_TOKEN")
        )
        restService.deleteSendBirdSession(userId, header)
    }, retry)

    suspend fun deleteClevertapSession(retry: () -> Unit): ApiResponse<out BaseResponse> = parseResponse({
        val headers = mapOf(
            Pair("Content-Type", "application/json; charset=utf8"),
            Pair("X-CleverTap-Passcode", "YOUR_CLEVERTAP_PASSCODE"),
            Pair("X-CleverTap-Account-Id", "YOUR_CLEVERTAP_ACCOUNT_ID")
        )
        // The CleverTap id, sent as guid, identifies which profile the delete request targets.
        val body = mapOf(Pair("guid", ShopperCoreData.getInstance().cleverTapAPI.cleverTapID))
        restService.deleteClevertapSession(headers, body)
    }, retry)
}
