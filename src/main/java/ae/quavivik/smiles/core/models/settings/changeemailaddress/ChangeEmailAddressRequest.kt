/*
 * Gson request body holding the old and new email address, each sent under its own JSON key and
 * left null until set.
 */
package ae.quavivik.smiles.core.models.settings.changeemailaddress

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChangeEmailAddressRequest(
    @field:Expose @field:SerializedName("oldEmailAddress") var oldEmailAddress: String? = null,
    @field:Expose @field:SerializedName("newEmailAddress") var newEmailAddress: String? = null
) : BaseRequest()
