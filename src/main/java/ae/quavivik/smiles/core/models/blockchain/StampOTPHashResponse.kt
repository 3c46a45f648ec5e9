/*
 * Gson target for the OTP step's reply: a status, a message with details, a timeout and the linked
 * loyalty program. Every field has a default, so a missing otpTimeout reads as 0 and missing
 * objects or strings read as null.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StampOTPHashResponse (
        @Expose
        @SerializedName("otpStatus")
        val otpStatus : String? = null,

        @Expose
        @SerializedName("message")
        val message : String?  = null,

        @Expose
        @SerializedName("messageDetails")
        val messageDetails: String? = null,

        @Expose
        @SerializedName("otpTimeout")
        val otpTimeout: Long = 0,

        @Expose
        @SerializedName("linkedPartner")
        val linkedPartner :LoyaltyProgram? = null): BaseResponse() {
}
