/*
 * Request body naming the account to make primary, which Gson writes under the key primaryAccount.
 */
package ae.quavivik.smiles.core.models.settings.setprimaryaccount

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SetPrimaryAccountRequest(
    @Expose
    @SerializedName("primaryAccount")
    var primaryAccount: String? = null
) : BaseRequest()
