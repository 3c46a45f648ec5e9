/*
 * Response holding the players list under the key players; the list is null when that key is
 * missing.
 */
package ae.quavivik.smiles.core.models.mancity

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ManCityGetPlayersResponse(
    @SerializedName("players") @Expose
    var players: List<Player>? = null
) : BaseResponse()
