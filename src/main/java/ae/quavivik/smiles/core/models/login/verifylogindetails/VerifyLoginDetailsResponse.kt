/*
 * Response model for the identity-details check. Gson fills the three status flags and the
 * description from the matching JSON keys, on top of BaseResponse's fields.
 */
package ae.quavivik.smiles.core.models.login.verifylogindetails

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerifyLoginDetailsResponse(
    isValid: Boolean = false,
    isVerified: Boolean = false,
    isBlocked: Boolean = false,
    responseDesc: String? = null
) : BaseResponse() {
    /**
     * Any flag missing from the JSON keeps its default of false.
     */
    @SerializedName("isValid")
    @Expose
    var isValid: Boolean = isValid
    @SerializedName("isVerified")
    @Expose
    var isVerified: Boolean = isVerified
    @SerializedName("isBlocked")
    @Expose
    var isBlocked: Boolean = isBlocked
    @SerializedName("responseDesc")
    @Expose
    var responseDesc: String? = responseDesc
}
