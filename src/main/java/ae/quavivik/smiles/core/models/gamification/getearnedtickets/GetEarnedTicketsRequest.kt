/*
 * Request body naming the puzzle whose earned tickets are asked for, serialized by Gson under the
 * key puzzleId.
 */
package ae.quavivik.smiles.core.models.gamification.getearnedtickets

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetEarnedTicketsRequest : BaseRequest {
    @Expose
    @SerializedName("puzzleId")
    var puzzleId: String? = null

    /**
     * Leaves puzzleId null until it is set through the var.
     */
    constructor()

    constructor(puzzleId: String?) {
        this.puzzleId = puzzleId
    }
}
