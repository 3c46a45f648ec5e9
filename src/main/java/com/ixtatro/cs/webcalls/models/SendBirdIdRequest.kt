package com.ixtatro.cs.webcalls.models

import com.google.gson.annotations.SerializedName

/**
 * Body of registering a SendBird user as a Desk customer.
 */
data class SendBirdIdRequest(
    @SerializedName("sendbird_id")
    val sendbirdId: String
)
