/*
 * Holds the result of playing a puzzle, read by Gson on top of BaseResponse: a profile-update flag
 * and an integer reward, which default to false and 0.
 */
package ae.quavivik.smiles.core.models.gamification.playpuzzle

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlayPuzzleResponse(@field:SerializedName("updateProfileFlag")
                         @field:Expose
                         val isUpdateProfileFlag: Boolean = false,
                         @field:SerializedName("updateReward")
                         @field:Expose
                         val updateReward: Int=0
        ): BaseResponse()
