/*
 * Request body with four nullable strings, each exposed to Gson under its own key: the target
 * loyalty program code, the OTP hash, the operation and authParamValue. All are var with null
 * defaults, so an instance can be built empty and filled in later.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StampOTPHashRequest(@Expose
                               @SerializedName("targetLoyaltyProgramCode")
                               var targetLoyaltyProgramCode : String? = null,

                               @Expose
                               @SerializedName("otpHash")
                               var otpHash :String? = null,

                               @Expose
                               @SerializedName("operation")
                               var operation : String? = null,

                               @Expose
                               @SerializedName("authParamValue")
                               var authParamValue: String? = null):BaseRequest() {
}
