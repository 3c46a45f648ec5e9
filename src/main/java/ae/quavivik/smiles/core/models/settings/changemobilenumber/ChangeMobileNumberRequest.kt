/*
 * Gson request body for a mobile number change, carrying the old number, the new number and the
 * otp value, all nullable and unset by default.
 */
package ae.quavivik.smiles.core.models.settings.changemobilenumber

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChangeMobileNumberRequest(
    @field:Expose @field:SerializedName("oldMobileNumber") var oldMobileNumber: String? = null,
    @field:Expose @field:SerializedName("newMobileNumber") var newMobileNumber: String? = null,
    @field:Expose @field:SerializedName("otp") var otp: String? = null
) : BaseRequest()
