package ae.quavivik.smiles.core.models.login.createotp

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This Class is the mapper of Create OTP Response
 * @property timeout Long
 * @property limitExceededTitle String?
 * @property limitExceededMsg String?
 * @property otpHeaderText String?
 */
class CreateOtpResponse(
    @SerializedName("timeout")
    @Expose
    var timeout: Long = 0L,
    @SerializedName("limitExceededTitle")
    @Expose
    var limitExceededTitle: String? = null,
    @SerializedName("limitExceededMsg")
    @Expose
    var limitExceededMsg: String? = null,
    @SerializedName("otpHeaderText")
    @Expose
    var otpHeaderText: String? = null
): BaseResponse()
