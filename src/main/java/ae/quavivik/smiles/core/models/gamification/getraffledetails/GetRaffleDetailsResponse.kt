/*
 * Holds the raffle details reply parsed by Gson: the JSON key "raffle" maps onto a ScratchCard,
 * and both fields stay null when absent.
 */
package ae.quavivik.smiles.core.models.gamification.getraffledetails

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.gamification.playdailyscratchcard.ScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetRaffleDetailsResponse(
    @SerializedName("raffle")
    @Expose
    val scratchCard: ScratchCard? = null,
    @SerializedName("sharingReward")
    @Expose
    val sharingReward: String? = null
) : BaseResponse()
