/*
 * Response holding the puzzle list; both the list and each entry in it may be null, so callers
 * must check both.
 */
package ae.quavivik.smiles.core.models.gamification.getpuzzlelist

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetPuzzleListResponse(
    @Expose
    @SerializedName("puzzles")
    val puzzles: List<Puzzle?>? = null
) : BaseResponse()
