/*
 * Request body for linking an account in a target loyalty program. It carries the program code, an
 * authorization parameter value, the membership number and an action string, and each one is
 * serialized under its @SerializedName key.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LinkConversionProgramAccountRequest(
    targetLoyaltyProgramCode: String? = null,
    authParamValue: String? = null,
    targetMembershipNo: String? = null,
    action: String? = null
) : BaseRequest() {

    @Expose
    @SerializedName("targetLoyaltyProgramCode")
    var targetLoyaltyProgramCode: String? = targetLoyaltyProgramCode

    @Expose
    @SerializedName("authParamValue")
    var authParamValue: String? = authParamValue

    @Expose
    @SerializedName("targetMembershipNo")
    var targetMembershipNo: String? = targetMembershipNo

    /**
     * The allowed action values are not limited here; any string is sent as it is.
     */
    @Expose
    @SerializedName("action")
    var action: String? = action
}
