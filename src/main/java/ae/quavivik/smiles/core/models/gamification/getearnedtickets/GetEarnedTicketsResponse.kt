/*
 * Response holding the earned-ticket list. It is null when the JSON lacks earnedTickets.
 */
package ae.quavivik.smiles.core.models.gamification.getearnedtickets

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetEarnedTicketsResponse(@Expose @SerializedName("earnedTickets")
                               val earnedTickets: List<EarnedTicket>? = null) : BaseResponse()
