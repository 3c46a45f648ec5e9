/*
 * Response carrying the terms and conditions URL, which stays null when the JSON has no such
 * field.
 */
package ae.quavivik.smiles.core.models.login.termsandconditions

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TermsAndConditionsResponse(@Expose @SerializedName("termsAndConditionsUrl") var termsAndConditionsUrl: String? = null) : BaseResponse()
