/*
 * Request body that names the linked account, by its linkedAccountNumber, whose status the server
 * should update.
 */
package ae.quavivik.smiles.core.models.settings.updateaccountstatus

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateAccountStatusRequest(
    @Expose
    @SerializedName("linkedAccountNumber")
    var linkedAccountNumber: String? = null
) : BaseRequest()
