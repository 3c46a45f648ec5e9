/*
 * Reply to the set-primary-account call, in which Gson reads setNewPrimaryStatus into a Boolean.
 */
package ae.quavivik.smiles.core.models.settings.setprimaryaccount

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and a missing flag stays
 * false.
 */
class SetPrimaryAccountResponse(
    @Expose
    @SerializedName("setNewPrimaryStatus")
    val isSetNewPrimaryStatus: Boolean = false
) : BaseResponse() {
    /** The server's "responseMessage", which BaseResponse already maps. */
    val responseMessageValue: String? get() = responseMessage
}
