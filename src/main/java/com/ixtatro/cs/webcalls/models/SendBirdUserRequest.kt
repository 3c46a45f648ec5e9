package com.ixtatro.cs.webcalls.models

import com.google.gson.annotations.SerializedName

/**
 * Body of creating a SendBird user.
 */
data class SendBirdUserRequest(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("profile_url")
    val profileUrl: String
)
