/*
 * Request body carrying a user's identity details. Gson writes the four exposed fields under their
 * serialized names, alongside whatever BaseRequest defines.
 */
package ae.quavivik.smiles.core.models.login.verifylogindetails

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerifyLoginDetailsRequest(
    dateOfBirth: String? = null,
    firstName: String? = null,
    lastName: String? = null,
    nationality: Int = 0
) : BaseRequest() {
    @SerializedName("dateOfBirth")
    @Expose
    var dateOfBirth: String? = dateOfBirth
    @SerializedName("firstName")
    @Expose
    var firstName: String? = firstName
    @SerializedName("lastName")
    @Expose
    var lastName: String? = lastName
    /**
     * nationality is a non-null Int, so if it is never set it is sent as 0.
     */
    @SerializedName("nationality")
    @Expose
    var nationality: Int = nationality

}
