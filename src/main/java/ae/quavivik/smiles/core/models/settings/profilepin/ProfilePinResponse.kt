/*
 * Response carrying a profile PIN string and its expiry limit as a Long, which default to null and
 * 0 when not set.
 */
package ae.quavivik.smiles.core.models.settings.profilepin

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfilePinResponse (
    @SerializedName("profilePin")
    @Expose
    val profilePin: String? = null,

    @SerializedName("pinExpiryLimit")
    @Expose
    val pinExpiryLimit: Long = 0
) : BaseResponse()
