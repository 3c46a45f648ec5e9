/*
 * Request carrying the referral code to check, serialized by Gson as referralCode.
 */
package ae.quavivik.smiles.core.models.login.validatereferalcode

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateReferralCodeRequest(@Expose @SerializedName("referralCode") var referralCode: String? = null) : BaseRequest()
