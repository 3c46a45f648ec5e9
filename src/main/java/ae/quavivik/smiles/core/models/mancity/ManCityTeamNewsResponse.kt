/*
 * Response holding team news items under the key teamNews; the list is null when that key is
 * absent.
 */
package ae.quavivik.smiles.core.models.mancity

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ManCityTeamNewsResponse(
    @SerializedName("teamNews") @Expose
    var teamNews: List<TeamNews>? = null
) : BaseResponse()
