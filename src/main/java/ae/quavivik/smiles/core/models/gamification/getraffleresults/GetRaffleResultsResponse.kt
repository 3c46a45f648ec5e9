/*
 * Holds the raffle results reply parsed by Gson: a list of Puzzle entries under "puzzles" plus a
 * sharing reward string, either possibly null.
 */
package ae.quavivik.smiles.core.models.gamification.getraffleresults

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.gamification.getpuzzlelist.Puzzle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class  GetRaffleResultsResponse(
    @SerializedName("puzzles")
    @Expose
    val puzzles: List<Puzzle>? = null,
    @SerializedName("sharingReward")
    @Expose
    val sharingReward: String? = null
) : BaseResponse()
