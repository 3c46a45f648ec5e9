/*
 * Request body that names the daily scratch card to play by its id, serialized under the key
 * scratchCardId.
 */
package ae.quavivik.smiles.core.models.gamification.playdailyscratchcard

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayDailyScratchCardRequest(
    @SerializedName("scratchCardId")
    @Expose
    var scratchCardId: String? = null) : BaseRequest() {

}
