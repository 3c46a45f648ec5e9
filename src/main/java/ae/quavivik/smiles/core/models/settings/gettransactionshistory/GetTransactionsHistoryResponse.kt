/*
 * Holds the parsed transaction-history reply: a nullable list of Transaction entries and an
 * optional reward summary, each left null when the JSON omits it.
 */
package ae.quavivik.smiles.core.models.settings.gettransactionshistory

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetTransactionsHistoryResponse(
    @SerializedName("transactions")
    @Expose
    val transactions: List<Transaction>? = null,

    @SerializedName("userRewardDetail")
    val userRewardDetail: UserRewardDetail? = null

) : BaseResponse()
