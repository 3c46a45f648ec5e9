package com.ixtatro.shoppercore.webcalls

import android.content.Context
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.model.AuthTokenRequest
import com.ixtatro.shoppercore.model.AuthTokenResponse
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the app's OAuth access token: tells whether it must be renewed and renews it.
 */
class AuthManager private constructor() {

    /**
     * True when there is no token yet or it is near its end (see
     * [AuthTokenResponse.isRefreshRequired]).
     */
    val isExpired: Boolean
        get() {
            val auth = AppPreferences.getAuth() ?: return true
            return auth.accessToken.isNullOrEmpty() || auth.isExpired || auth.isRefreshRequired
        }

    /**
     * Asks for a new token and stores it before the callback's onSuccess runs.
     */
    fun getToken(context: Context?, callback: MyCallback<AuthTokenResponse>) {
        val config = ShopperInitializer.initializeShopper()
        val request = AuthTokenRequest(config.clientId ?: "", config.clientSecret ?: "")
        RestClientManager.getInstance(context ?: ShopperCoreData.getContext()).apiEndpoints
            .getAuthToken(tokenUrl(), request)
            .enqueue(object : Callback<AuthTokenResponse> {
                override fun onResponse(call: Call<AuthTokenResponse>, response: Response<AuthTokenResponse>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null && !body.accessToken.isNullOrEmpty()) {
                        AppPreferences.saveAuth(body)
                        callback.onSuccess(body)
                    } else {
                        callback.onFail(ElErrorModel("APP", response.code().toString(), R.string.eg_error_internal_server))
                    }
                }

                override fun onFailure(call: Call<AuthTokenResponse>, t: Throwable) {
                    callback.onFail(ElErrorModel("APP", "101", t.message ?: ""))
                }
            })
    }

    companion object {
        @Volatile
        private var instance: AuthManager? = null

        @JvmStatic
        fun getInstance(): AuthManager =
            instance ?: synchronized(this) { instance ?: AuthManager().also { instance = it } }

        /**
         * The token endpoint of the module's backend.
         */
        @JvmStatic
        fun tokenUrl(): String = ShopperInitializer.initializeShopper().baseURL + "oauth/token"
    }
}
