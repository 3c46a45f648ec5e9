/*
 * Request body for sending an email OTP. Gson writes the private email and the optional integrity
 * token under the keys shown.
 */
package ae.quavivik.smiles.core.models.login.createotp

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SendEmailOtpRequest(
    @SerializedName("email")
    @Expose
    private val email: String,
    @SerializedName("integrityToken")
    @Expose
    var integrityToken: String? = null,
) : BaseRequest()
