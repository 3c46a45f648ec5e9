package com.ixtatro.shoppercore.webcalls

import com.google.gson.JsonObject

/**
 * This is a response from the backend including all the information of the profile
 *
 *
 */
open class ExistingUserVerificationResponse(var data: JsonObject) : BaseResponse() {

    /**
     * Each check is false when its key is missing; the existence flags count only the value 1.
     */
    open fun isEmailsExisted() = data.has("is_email_exists") && (data.get("is_email_exists").asInt == 1)

    open fun isNumberExisted() = data.has("is_phone_exists") && (data.get("is_phone_exists").asInt == 1)

    open fun isNumberBlocked() = data.has("is_blocked") && data["is_blocked"].asBoolean
}
