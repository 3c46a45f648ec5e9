/*
 * Request body for updating a linked account, carrying a powerUser flag and the power-user account
 * number as a string.
 */
package ae.quavivik.smiles.core.models.settings.updateaccount

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateLinkedAccountRequest(
    @Expose
    @SerializedName("powerUser")
    var powerUser: Boolean = false,
    @SerializedName("powerUserAccount")
    var powerUserAccount: String? = null
) : BaseRequest()
