// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.sdk:sendbird-chat): the SDK's error type, with its numeric code.
package com.sendbird.android.exception

open class SendbirdException @JvmOverloads constructor(
    message: String?,
    val code: Int = 0,
    cause: Throwable? = null
) : Exception(message, cause) {
    constructor(cause: Throwable?, code: Int) : this(cause?.message, code, cause)

    override fun toString(): String = "SendbirdException{code=$code, message=$message}"
}
