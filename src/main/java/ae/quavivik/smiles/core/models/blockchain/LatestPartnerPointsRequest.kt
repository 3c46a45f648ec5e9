/*
 * Request body for fetching the latest partner points for a target loyalty program and membership,
 * with token and OTP fields. Gson names each key through @SerializedName, and every property is a
 * nullable, mutable String.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.SerializedName

class LatestPartnerPointsRequest(
    targetLoyaltyProgramCode: String? = null,
    targetMembershipNo: String? = null,
    tokenGraceTimeInMins: String? = null,
    isTokenValid: String? = null,
    tokenValidTill: String? = null,
    otpHash: String? = null
): BaseRequest() {
    @SerializedName("targetLoyaltyProgramCode")
    var targetLoyaltyProgramCode: String? = targetLoyaltyProgramCode
    @SerializedName("targetMembershipNo")
    var targetMembershipNo: String? = targetMembershipNo
    /**
     * Here the grace time is a String, so it serializes as a JSON string.
     */
    @SerializedName("tokenGraceTimeInMins")
    var tokenGraceTimeInMins: String? = tokenGraceTimeInMins
    @SerializedName("isTokenValid")
    var isTokenValid: String? = isTokenValid
    @SerializedName("tokenValidTill")
    var tokenValidTill: String? = tokenValidTill
    @SerializedName("otpHash")
    var otpHash: String? = otpHash
}
