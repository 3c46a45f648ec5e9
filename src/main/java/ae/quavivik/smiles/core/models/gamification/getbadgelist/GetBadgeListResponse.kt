/*
 * Badge-list response holding the flat list of badges and a sharing reward string, on top of the
 * fields inherited from BaseResponse.
 */
package ae.quavivik.smiles.core.models.gamification.getbadgelist

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetBadgeListResponse constructor(
    @Expose @SerializedName("badges") val badges: List<Badge>? = null,
    @Expose @SerializedName("sharingReward") val sharingReward: String? = null
) : BaseResponse()
