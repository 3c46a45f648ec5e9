/*
 * Response wrapper whose scratchCard holds the card decoded from the JSON key scratchCard, or null
 * when that key is absent.
 */
package ae.quavivik.smiles.core.models.gamification.playdailyscratchcard

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayDailyScratchCardResponse(
    @SerializedName("scratchCard")
    @Expose
    val scratchCard: ScratchCard? = null) : BaseResponse()
