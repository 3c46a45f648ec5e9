/*
 * Serializable base for response payloads; "is_next" maps to isNext, false by default.
 */
package com.ixtatro.shoppercore.webcalls.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class BaseResponseData(@SerializedName("is_next") val isNext: Boolean) : Serializable {
    constructor() : this(false)
}
