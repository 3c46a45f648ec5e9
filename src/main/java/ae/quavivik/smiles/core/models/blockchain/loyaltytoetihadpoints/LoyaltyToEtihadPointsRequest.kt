/*
 * Request body pairing a membership id with loyalty and Etihad point amounts; Gson writes each
 * @Expose field under its listed JSON name, and both amounts default to zero.
 */
package ae.quavivik.smiles.core.models.blockchain.loyaltytoetihadpoints

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoyaltyToEtihadPointsRequest (
    @Expose
    @SerializedName("membershipId")
    var membershipId: String? = null,
    @Expose
    @SerializedName("loyaltyPoints")
    var loyaltyPoints:Long = 0,
    @Expose
    @SerializedName("etihadPoints")
    var etihadPoints:Long = 0
): BaseRequest()
