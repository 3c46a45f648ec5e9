/*
 * Request body for a conversion from a source system and membership to a target system and
 * membership. Gson serializes each property under the key in its @SerializedName. Every property
 * is a mutable var that defaults to null, 0 or 0L, so callers can create the object empty and set
 * values later.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.SerializedName

class ConvertTransactionRequest(
    sourceSystem: String? = null,
    sourceMembershipNo: String? = null,
    targetSystem: String? = null,
    targetMembershipNo: String? = null,
    convertedValue: Long = 0L,
    requestedValue: Long = 0L,
    tokenGraceTimeInMins: Int = 0,
    isTokenValid: String? = null,
    tokenValidTill: String? = null,
    otpHash: String? = null
) : BaseRequest() {
    @SerializedName("sourceSystem")
     var sourceSystem: String? = sourceSystem
    @SerializedName("sourceMembershipNo")
    var sourceMembershipNo: String? = sourceMembershipNo
    @SerializedName("targetSystem")
    var targetSystem: String? = targetSystem
    @SerializedName("targetMembershipNo")
    var targetMembershipNo: String? = targetMembershipNo
    /**
     * Both amounts are Long and serialize as JSON numbers.
     */
    @SerializedName("convertedValue")
    var convertedValue: Long = convertedValue
    @SerializedName("requestedValue")
    var requestedValue: Long = requestedValue
    /**
     * This is an Int here, so it is sent as a JSON number; LatestPartnerPointsRequest declares a
     * field with the same key as a String.
     */
    @SerializedName("tokenGraceTimeInMins")
    var tokenGraceTimeInMins: Int = tokenGraceTimeInMins
    @SerializedName("isTokenValid")
    var isTokenValid: String? = isTokenValid
    @SerializedName("tokenValidTill")
    var tokenValidTill: String? = tokenValidTill
    @SerializedName("otpHash")
    var otpHash: String? = otpHash
}
