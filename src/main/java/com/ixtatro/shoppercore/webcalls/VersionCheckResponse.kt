package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

/**
 * What to do about the installed app version: action 1 forces an update.
 */
class VersionCheckResponse : BaseResponse() {
    @SerializedName("data")
    private var data: Data? = null

    val action: Int
        get() = data?.action ?: 0

    val message: String?
        get() = data?.message

    private class Data {
        @SerializedName("action")
        var action: Int = 0

        @SerializedName("message")
        var message: String? = null
    }
}
