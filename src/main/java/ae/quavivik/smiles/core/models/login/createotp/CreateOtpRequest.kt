package ae.quavivik.smiles.core.models.login.createotp

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This Class is the mapper of Create OTP Request
 */
class CreateOtpRequest(
    @SerializedName("captcha")
    @Expose
    var captcha: String? = null,
    @SerializedName("integrityToken")
    @Expose
    var integrityToken: String? = null,
    @SerializedName("isNewAPICall")
    @Expose
    var isNewAPICall: String? = null,
    @SerializedName("email")
    @Expose
    var email: String? = null,
) : BaseRequest()
