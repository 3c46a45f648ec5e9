/*
 * Runs the splash start-up web calls through RestService and saves what later calls need.
 * getAccessToken reads the reply itself and stores the token with AppPreferences. The other calls
 * go through the inherited parseResponse and pass on the caller's retry callback. register also
 * writes the shopper's token, id, phone and login flag on success, and createAddress turns a
 * UserAddress into flat text parameters before sending it. Several calls read the shopper settings
 * from ShopperInitializer.initializeShopper().
 */
package com.ixtatro.shoppercore.data.remote.auth

import com.ixtatro.shoppercore.ApiResponse
import com.ixtatro.shoppercore.ResponseParser
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.getErrorModel
import com.ixtatro.shoppercore.model.AuthTokenRequest
import com.ixtatro.shoppercore.model.AuthTokenResponse
import com.ixtatro.shoppercore.model.userInfo.LoginModel
import com.ixtatro.shoppercore.model.userLocations.AddressResponse
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.model.userLocations.UserAddressResponse
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.webcalls.AuthManager
import com.ixtatro.shoppercore.webcalls.ConfigurationsResponse
import com.ixtatro.shoppercore.webcalls.RestService
import com.ixtatro.shoppercore.webcalls.TopSortDataResponse
import com.ixtatro.shoppercore.webcalls.VersionCheckResponse
import com.google.gson.Gson

/**
 * The start-up calls of the splash screen: app token, version check, configuration, sponsored
 * slots, the shopper's registration and addresses.
 */
class AuthRepository(private val restService: RestService) : ResponseParser() {

    /**
     * Gets and stores a new app token. A reply without a token is an error.
     */
    suspend fun getAccessToken(): ApiResponse<AuthTokenResponse> {
        val config = ShopperInitializer.initializeShopper()
        // A missing client id or secret is sent as an empty string, so the token request still
        // goes out.
        val response = restService.getAccessTokenV2(
            AuthManager.tokenUrl(),
            AuthTokenRequest(config.clientId ?: "", config.clientSecret ?: "")
        )
        val body = response.body()
        // All three checks must hold; a 2xx reply whose token is null or empty still becomes an
        // Error built from the response.
        if (response.isSuccessful && body != null && !body.accessToken.isNullOrEmpty()) {
            // The token is saved before returning, so a caller that reads AppPreferences after
            // Success finds the new token.
            AppPreferences.saveAuth(body)
            return ApiResponse.Success(response.code(), body)
        }
        return ApiResponse.Error(response.getErrorModel())
    }

    suspend fun versionCheck(retry: () -> Unit): ApiResponse<VersionCheckResponse> {
        // A fresh parameter map is built on each call; retry is handed unchanged to parseResponse.
        val params = HashMap<String, String>()
        params["version"] = ShopperInitializer.initializeShopper().appVersion
        params["device_type"] = "1"
        return parseResponse({ restService.versionCheckV2(params) }, retry)
    }

    suspend fun getConfiguration(retry: () -> Unit): ApiResponse<ConfigurationsResponse> =
        parseResponse({ restService.getConfigurationsV2() }, retry)

    suspend fun getTopSortData(retry: () -> Unit): ApiResponse<TopSortDataResponse> =
        parseResponse({ restService.getTopSortDataV2(ShopperInitializer.initializeShopper().flavour.header) }, retry)

    /**
     * Registers (or signs in) the phone number and keeps the session token for later calls.
     */
    suspend fun register(phoneNumber: String, retry: () -> Unit): ApiResponse<LoginModel> {
        val result = parseResponse({ restService.registerV2(phoneNumber) }, retry)
        // Nothing is stored for an Error, or for a Success without data.shopper; the result is
        // returned unchanged in every case.
        if (result is ApiResponse.Success) {
            val shopper = result.response.data?.shopper
            if (shopper != null) {
                AppPreferences.putAuthToken(shopper.authentication_token)
                // The id is turned into text by string concatenation, e.g. 57 becomes "57".
                AppPreferences.putUserId("" + shopper.id)
                AppPreferences.putPhone(shopper.phone_number)
                AppPreferences.putLogin(true)
            }
        }
        return result
    }

    suspend fun getAddress(retry: () -> Unit): ApiResponse<AddressResponse> =
        parseResponse({ restService.getUserAddressV2() }, retry)

    suspend fun createAddress(address: UserAddress, retry: () -> Unit): ApiResponse<UserAddressResponse> {
        val params = HashMap<String, String>()
        // Gson flattens the address into a JSON object. Only primitive members become parameters,
        // each as text (a number 3 becomes "3", true becomes "true"). Nested objects, arrays and
        // JsonNull members are left out.
        val json = Gson().toJsonTree(address).asJsonObject
        for ((key, value) in json.entrySet()) {
            if (value.isJsonPrimitive) params[key] = value.asString
        }
        return parseResponse({ restService.createNewAddressV2(params) }, retry)
    }
}
