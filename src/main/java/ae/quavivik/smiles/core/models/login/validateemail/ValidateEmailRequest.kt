/*
 * Request carrying the email address to validate, sent as the JSON field email.
 */
package ae.quavivik.smiles.core.models.login.validateemail

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateEmailRequest(@Expose @SerializedName("email") var email: String?) : BaseRequest()
