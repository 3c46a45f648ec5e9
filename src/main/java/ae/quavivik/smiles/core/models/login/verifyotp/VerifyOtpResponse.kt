/*
 * Response model for one-time-password verification. Gson fills the limit-exceeded title and
 * message, msisdn and authToken, on top of BaseResponse's fields.
 */
package ae.quavivik.smiles.core.models.login.verifyotp

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerifyOtpResponse(
    limitExceededTitle: String? = null,
    limitExceededMsg: String? = null,
    msisdn: String? = null,
    authToken: String? = null
):BaseResponse() {

    @SerializedName("limitExceededTitle")
    @Expose
    var limitExceededTitle: String? = limitExceededTitle

    @SerializedName("limitExceededMsg")
    @Expose
    var limitExceededMsg: String? = limitExceededMsg

    /**
     * msisdn and authToken are val, so other code can read them but cannot reassign them.
     */
    @SerializedName("msisdn")
    @Expose
    val msisdn: String?=msisdn

    @SerializedName("authToken")
    @Expose
    val authToken: String?=authToken
}
