package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

/**
 * This is generic model to handle the backend  {@link BaseResponse} when we have status is success and message is boolean
 *
 *
 */
internal class BooleanData {
    /**
     * Maps the backend's boolean "message" field, which stays false when absent.
     */
    @SerializedName("message")
    private var message = false
}
