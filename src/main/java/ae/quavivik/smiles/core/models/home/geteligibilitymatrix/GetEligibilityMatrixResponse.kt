/*
 * Holds the eligibility matrix reply that Gson fills from JSON: eligible and non-eligible feature
 * names plus account flags and identifiers.
 */
package ae.quavivik.smiles.core.models.home.geteligibilitymatrix

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and a missing JSON key
 * leaves null or false. SerializedName binds the is-prefixed names to keys without the prefix.
 */
class GetEligibilityMatrixResponse(
    @field:Expose
    @field:SerializedName("eligibleFeatures")
    val eligibleFeatures: List<String>? = null,
    @field:Expose
    @field:SerializedName("nonEligibleFeatures")
    val nonEligibleFeatures: List<String>? = null,
    @field:Expose
    @field:SerializedName("hasLinkedAccounts")
    val isHasLinkedAccounts: Boolean = false,
    @field:Expose
    @field:SerializedName("accountType")
    val accountType: String? = null,
    @field:Expose
    @field:SerializedName("emailVerified")
    val isEmailVerified: Boolean = false,
    @field:Expose
    @field:SerializedName("etisalatUser")
    val isEtisalatUser: Boolean = false,
    @field:Expose
    @field:SerializedName("loyaltyId")
    val loyaltyId: String? = null,
    @field:Expose
    @field:SerializedName("emailAddress")
    val emailAddress: String? = null
) : BaseResponse()
