/*
 * Response telling whether the email is valid, with isValidEmail defaulting to false when absent.
 */
package ae.quavivik.smiles.core.models.login.validateemail

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateEmailResponse(@Expose @SerializedName("isValidEmail") var isValidEmail: Boolean = false) : BaseResponse()
