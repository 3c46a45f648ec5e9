/*
 * Runs a suspending Retrofit call and maps its result to an ApiResponse, giving subclasses one
 * shared path for success, error logging and session handling. A failure is logged with its URL;
 * error code 401 forces logout, 4000 starts a token refresh whose success calls retry, and other
 * codes become Error.
 */
package com.ixtatro.shoppercore.smiles

import android.os.Bundle

import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.model.AuthTokenResponse
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.ui.splash.SplashActivity
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.webcalls.AuthManager
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.ixtatro.shoppercore.webcalls.MyCallback

import retrofit2.Response

/**
 * Implements [parseResponse] API. It allows the implementing classes to process all the
 * responses through the single point.
 */
abstract class ResponseParser() {
    /**
     * retry is not awaited: it runs from the token callback after this function has already
     * returned DoNothing.
     */
    open suspend fun <T : BaseResponse> parseResponse(
        res: suspend () -> Response<T>, retry: () -> Unit
    ): ApiResponse<T> {
        //parse the response
        val response = res.invoke()
        if (response.isSuccessful) {
            // A successful status with a null body, such as 204, becomes DoNothing rather than
            // Success.
            return if (response.body() != null) ApiResponse.Success(response.code(), response.body()!!)
            else ApiResponse.DoNothing
        }
        // handle the error
        val errorModel = response.getErrorModel()

        EventTracker.getInstance().generalApiError(errorModel.code, errorModel.description, response.raw().request.url.toString())

        // The codes compared are strings from getErrorModel, so an HTTP 401 status matches only
        // when the body's error code is blank or also 401.
        return when (errorModel.code) {
            "401" -> {
                //logout
                AppUtils.forceLogout()
                ApiResponse.DoNothing
            }
            "4000" -> {
                AuthManager.getInstance().getToken(BaseActivity.instance, object : MyCallback<AuthTokenResponse>() {
                    override fun onSuccess(response: AuthTokenResponse) {
                        retry()
                    }

                    override fun onFail(error: ElErrorModel) {
                        // Token refresh failed; start over from the splash screen.
                        val bundle = Bundle()
                        bundle.putBoolean("ERROR_UNAUTHORIZED",true)
                        AppUtils.openNewActivity(SplashActivity::class.java, true, bundle)
                    }
                })

                ApiResponse.DoNothing
            }
            else -> {
                ApiResponse.Error(errorModel)
            }
        }
    }
}
