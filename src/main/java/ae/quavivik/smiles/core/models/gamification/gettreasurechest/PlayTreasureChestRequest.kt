/*
 * Request for a treasure chest play; Gson writes its three mutable fields under the given JSON
 * keys, defaulting to null and zero.
 */
package ae.quavivik.smiles.core.models.gamification.gettreasurechest

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.SerializedName

class PlayTreasureChestRequest(
    @SerializedName("userDetails") var userDetails: UserDetails? = null,
    @SerializedName("totalRetries") var totalRetries: Int = 0,
    @SerializedName("selection") var selection: Int = 0
) : BaseRequest()
