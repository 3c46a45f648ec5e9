/*
 * Reply to the account-status update, adding an integer status on top of the fields BaseResponse
 * maps.
 */
package ae.quavivik.smiles.core.models.settings.updateaccountstatus

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateAccountStatusResponse(
    @Expose
    @SerializedName("status")
    val status: Int = 0
) : BaseResponse()
