package com.ixtatro.cs.webcalls.models

import com.google.gson.annotations.SerializedName

/**
 * Body of renaming a SendBird user.
 */
data class SendBirdNicknameRequest(
    @SerializedName("nickname")
    val nickname: String
)
