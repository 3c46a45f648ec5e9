/*
 * Phone-verification response whose nullable "data" object carries the "is_blocked" and "otp_sent"
 * flags.
 */
package com.ixtatro.shoppercore.webcalls.registration

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

class VerifyPhoneResponse : BaseResponse() {
    @SerializedName("data")
    var data: VerifyPhoneData? = null

    class VerifyPhoneData {
        @SerializedName("is_blocked")
        var isBlocked: Boolean = false
            /**
             * Gson sets fields directly, so private setters don't block deserializing; absent
             * flags stay false.
             */
            private set
        @SerializedName("otp_sent")
        var otpSent: Boolean = false
            private set
    }
}
