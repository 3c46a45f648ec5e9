/*
 * Turns a Retrofit response into an ApiResponse and handles authorization failures along the way.
 * A successful call with a body becomes Success, a failed call is sorted by its error model's
 * code, and every other path ends in DoNothing.
 */
package com.ixtatro.shoppercore

import android.os.Bundle
import com.ixtatro.shoppercore.model.AuthTokenResponse
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.ui.splash.SplashActivity
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.webcalls.AuthManager
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.ixtatro.shoppercore.webcalls.MyCallback
import retrofit2.Response

abstract class ResponseParser{

    /**
     * response is invoked exactly once here; retry is never called within this method, only later
     * from the token callback.
     */
    open suspend fun <T : BaseResponse> parseResponse(response: suspend () -> Response<T>, retry: () -> Unit) : ApiResponse<T>{
        val response = response()
        
        if (response.isSuccessful){
            val body = response.body()
            return if (body != null){
                ApiResponse.Success(response.code(), body)
            } else {
                ApiResponse.DoNothing
            }
        }else{
            val errorModel = response.getErrorModel()
            // Codes are compared as strings: "401" forces logout and "4000" starts a token
            // refresh, and both then fall through to DoNothing; only other codes return Error.
            when (errorModel.code) {
                "401" -> AppUtils.forceLogout()
                "4000" -> {
                    AuthManager.getInstance()
                        .getToken(BaseActivity.instance, object : MyCallback<AuthTokenResponse>() {
                            // A failed refresh opens SplashActivity with ERROR_UNAUTHORIZED set to
                            // true.
                            override fun onFail(error: ElErrorModel) {
                                val bundle = Bundle()
                                bundle.putBoolean("ERROR_UNAUTHORIZED", true)
                                AppUtils.openNewActivity(SplashActivity::class.java, true, bundle)
                            }

                            override fun onSuccess(response: AuthTokenResponse) {
                                retry()
                            }
                        }
                        )
                }
                else ->{
                    return ApiResponse.Error(errorModel)
                }
            }
        }

        return ApiResponse.DoNothing
    }
}
