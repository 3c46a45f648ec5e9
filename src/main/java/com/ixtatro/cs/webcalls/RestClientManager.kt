/*
 * Sends the support chat's user and push-token requests to the chat platform's REST API. One
 * Retrofit service, built when the instance is made, carries every call through an OkHttp client
 * whose interceptor adds the API token and a JSON content type to each request. Each public method
 * starts one asynchronous call with enqueue and hands the reply to the caller's callback, so none
 * of them block. Instances come from the companion, a SingletonHolder over the private
 * constructor.
 */
package com.ixtatro.cs.webcalls

import android.content.Context
import com.ixtatro.cs.webcalls.models.SendBirdIdRequest
import com.ixtatro.cs.webcalls.models.SendBirdNicknameRequest
import com.ixtatro.cs.webcalls.models.SendBirdUserModel
import com.ixtatro.cs.webcalls.models.SendBirdUserRequest
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Client of the SendBird Platform API (users and push tokens) and of the Desk Platform API
 * (customers), authenticated with the app's API token.
 */
class RestClientManager private constructor(@Suppress("UNUSED_PARAMETER") context: Context) {

    /**
     * Relative paths resolve against the /v3/ base URL: getUser("u1") requests .../v3/users/u1,
     * and Retrofit URL-encodes each Path value.
     */
    private interface SendBirdService {
        @POST("users")
        fun createUser(@Body request: SendBirdUserRequest): Call<SendBirdUserModel>

        @GET("users/{userId}")
        fun getUser(@Path("userId") userId: String): Call<SendBirdUserModel>

        @PUT("users/{userId}")
        fun updateUser(@Path("userId") userId: String, @Body request: SendBirdNicknameRequest): Call<SendBirdUserModel>

        @POST("users/{userId}/push/gcm")
        fun addToken(@Path("userId") userId: String, @Body body: JsonObject): Call<SendBirdUserModel>

        @DELETE("users/{userId}/push")
        fun deleteTokens(@Path("userId") userId: String): Call<SendBirdUserModel>

        @POST
        fun createCustomer(@Url url: String, @Body request: SendBirdIdRequest): Call<SendBirdUserModel>
    }

    /**
     * header() replaces any value the request already had, so each call carries exactly one
     * Api-Token and one Content-Type; connect and read each give up after 30 seconds.
     */
    private val service: SendBirdService = Retrofit.Builder()
        .baseUrl("https://api-$APP_ID.sendbird.com/v3/")
        .client(
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(Interceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .header("Api-Token", API_TOKEN)
                            .header("Content-Type", "application/json; charset=utf8")
                            .build()
                    )
                })
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SendBirdService::class.java)

    /**
     * Registers the device's FCM token for push notifications of userId. A null token goes out
     * as JSON null.
     */
    fun <T : SendBirdUserModel?> addToken(token: String?, userId: String, callback: Callback<T>) {
        val body = JsonObject()
        body.addProperty("gcm_reg_token", token)
        // Retrofit on Android delivers onResponse or onFailure on the main thread.
        service.addToken(userId, body).enqueue(cast(callback))
    }

    /**
     * Removes all push tokens of userId.
     */
    fun <T : SendBirdUserModel?> deleteToken(userId: String, callback: Callback<T>) {
        service.deleteTokens(userId).enqueue(cast(callback))
    }

    fun <T : SendBirdUserModel?> createUser(request: SendBirdUserRequest, callback: Callback<T>) {
        service.createUser(request).enqueue(cast(callback))
    }

    fun <T : SendBirdUserModel?> getUser(userId: String, callback: Callback<T>) {
        service.getUser(userId).enqueue(cast(callback))
    }

    fun <T : SendBirdUserModel?> updateUser(request: SendBirdNicknameRequest, userId: String, callback: Callback<T>) {
        service.updateUser(userId, request).enqueue(cast(callback))
    }

    /**
     * Makes the SendBird user a Desk customer, so it can open tickets.
     */
    fun <T : SendBirdUserModel?> createCustomer(request: SendBirdIdRequest, callback: Callback<T>) {
        service.createCustomer("https://desk-api-$APP_ID.sendbird.com/platform/v1/customers", request)
            .enqueue(cast(callback))
    }

    /**
     * Generic types are erased at run time, so the callback gets the parsed SendBirdUserModel
     * whatever T it was declared with.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : SendBirdUserModel?> cast(callback: Callback<T>): Callback<SendBirdUserModel> =
        callback as Callback<SendBirdUserModel>

    /**
     * The companion passes the constructor reference to SingletonHolder, whose creation argument
     * is a Context.
     */
    companion object : SingletonHolder<RestClientManager, Context>(::RestClientManager) {
        private const val APP_ID = "YOUR_SENDBIRD_APP_ID"
        private const val API_TOKEN = "YOUR_SENDBIRD_API_TOKEN"
    }
}
