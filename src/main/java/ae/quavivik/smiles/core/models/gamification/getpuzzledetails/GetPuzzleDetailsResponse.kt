/*
 * Response for one puzzle's details: Gson fills a single Puzzle, the same model the list response
 * uses, plus a sharingReward string; either stays null when absent.
 */
package ae.quavivik.smiles.core.models.gamification.getpuzzledetails

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.gamification.getpuzzlelist.Puzzle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetPuzzleDetailsResponse(
    @Expose
    @SerializedName("puzzle")
    val puzzle: Puzzle? = null,
    @Expose
    @SerializedName("sharingReward")
    val sharingReward: String? = null
) : BaseResponse()
