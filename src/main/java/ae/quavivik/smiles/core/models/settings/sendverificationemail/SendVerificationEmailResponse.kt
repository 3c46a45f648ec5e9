/*
 * Reply to the verification-email request, adding an integer status to the fields that
 * BaseResponse already maps.
 */
package ae.quavivik.smiles.core.models.settings.sendverificationemail

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SendVerificationEmailResponse(
    @Expose
    @SerializedName("status")
    val status: Int = 0
) : BaseResponse()
