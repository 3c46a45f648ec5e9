/*
 * Gson-mapped reply to an email change, adding an integer status that stays 0 when the JSON omits
 * it.
 */
package ae.quavivik.smiles.core.models.settings.changeemailaddress

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChangeEmailAddressResponse(
    @field:Expose @field:SerializedName("status") val status: Int = 0
) : BaseResponse()
