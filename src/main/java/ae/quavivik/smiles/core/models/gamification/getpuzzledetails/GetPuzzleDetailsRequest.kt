/*
 * Request body asking for one puzzle's details; Gson sends the nullable puzzleId under the key
 * puzzleId.
 */
package ae.quavivik.smiles.core.models.gamification.getpuzzledetails

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetPuzzleDetailsRequest(
    @Expose
    @SerializedName("puzzleId")
    var puzzleId: String? = null
) : BaseRequest()
