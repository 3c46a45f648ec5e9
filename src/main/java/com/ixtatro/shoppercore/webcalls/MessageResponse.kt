package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

/**
 * This is a response from the backend including a single message
 *
 *
 */
class MessageResponse : BaseResponse() {
    @SerializedName("data")
    private val data: MessageData? = null

    /**
     * Throws NullPointerException when the response carried no "data" object.
     */
    val message: String?
        get() = data!!.message

    inner class MessageData {
        val message: String? = null

    }
}
