/*
 * Response whose validFlag reports the referral code check, defaulting to false when absent.
 */
package ae.quavivik.smiles.core.models.login.validatereferalcode

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateReferralCodeResponse(@Expose @SerializedName("validFlag") var validFlag: Boolean = false ): BaseResponse()
