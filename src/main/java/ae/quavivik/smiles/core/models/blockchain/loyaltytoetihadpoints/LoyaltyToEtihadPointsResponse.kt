/*
 * Holds a numeric status and an optional success message, read from a response under the JSON keys
 * status and successMessage.
 */
package ae.quavivik.smiles.core.models.blockchain.loyaltytoetihadpoints

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoyaltyToEtihadPointsResponse (
    @Expose
    @SerializedName("status")
    val status: Int = 0,
    @Expose
    @SerializedName("successMessage")
    val successMessage: String? = null
): BaseResponse()
