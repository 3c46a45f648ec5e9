/*
 * Gson-mapped reply to a mobile number change. Besides the status integer it carries a Long
 * timeout plus a title and message for a limit case; numbers default to 0 and text to null when
 * absent.
 */
package ae.quavivik.smiles.core.models.settings.changemobilenumber

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChangeMobileNumberResponse(
    @field:Expose @field:SerializedName("status") val status: Int = 0,
    @field:Expose @field:SerializedName("timeout") val timeout: Long = 0,
    @field:Expose @field:SerializedName("limitExceededTitle") val limitExceededTitle: String? = null,
    @field:Expose @field:SerializedName("limitExceededMsg") val limitExceededMsg: String? = null
) : BaseResponse()
