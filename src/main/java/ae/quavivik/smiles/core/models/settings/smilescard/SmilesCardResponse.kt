/*
 * Holds the card details returned by the server: the tier image URL, the holder's name, the
 * membership number, the profile PIN and its expiry limit.
 */
package ae.quavivik.smiles.core.models.settings.smilescard

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equality and copy cover only these five fields, not those inherited from
 * BaseResponse.
 */
data class SmilesCardResponse(
    @Expose
    @SerializedName("tierImageUrl")
    val tierImageUrl: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("membershipNumber")
    val membershipNumber: String? = null,
    @Expose
    @SerializedName("profilePin")
    val profilePin: String? = null,
    @Expose
    @SerializedName("pinExpiryLimit")
    val pinExpiryLimit: Long = 0
) : BaseResponse()
