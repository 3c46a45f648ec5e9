/*
 * Request body asking for the transaction history filters, carrying only an optional transaction
 * type string.
 */
package ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetTransactionHistoryFiltersRequest(
    @SerializedName("transactionType")
    @Expose
    var transactionType: String? = null
) : BaseRequest()
