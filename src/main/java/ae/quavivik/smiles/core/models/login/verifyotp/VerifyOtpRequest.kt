/*
 * Request body carrying a one-time password, with an email alongside it.
 */
package ae.quavivik.smiles.core.models.login.verifyotp

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerifyOtpRequest(otp: String? = null, email: String? = null) : BaseRequest() {

    @SerializedName("otp")
    @Expose
    var otp: String? = otp

    var email:String?=email


}
