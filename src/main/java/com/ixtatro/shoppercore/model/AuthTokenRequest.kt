package com.ixtatro.shoppercore.model

import com.google.gson.annotations.SerializedName

/**
 * OAuth client-credentials request for the app's access token.
 */
data class AuthTokenRequest(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("client_secret")
    val clientSecret: String,
    @SerializedName("grant_type")
    val grantType: String = "client_credentials"
)
