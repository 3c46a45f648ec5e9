/*
 * Gson maps the JSON accounts array to AccountModel items, and the list defaults to null when the
 * object is built without one.
 */
package ae.quavivik.smiles.core.models.settings.linkedaccounts

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LinkedAccountResponse(
    @Expose
    @SerializedName("accounts")
    val accounts: List<AccountModel>? = null
) : BaseResponse()
