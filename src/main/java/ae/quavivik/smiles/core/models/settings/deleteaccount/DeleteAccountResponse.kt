/*
 * Gson-mapped reply to the account deletion call, carrying a title and description text, each null
 * when the JSON omits it.
 */
package ae.quavivik.smiles.core.models.settings.deleteaccount

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeleteAccountResponse(
    @field:Expose @field:SerializedName("title") val title: String? = null,
    @field:Expose @field:SerializedName("description") val description: String? = null
) : BaseResponse()
