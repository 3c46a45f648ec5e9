/*
 * Response describing the filter options for the transaction history: linked accounts, transaction
 * categories, recent activity choices and per-type filter groups, each list null when the JSON
 * leaves it out.
 */
package ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.settings.linkedaccounts.AccountModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key linkedAccounts maps to accounts and transactionType maps to transactionTypes, so
 * renaming a property leaves parsing intact only while its SerializedName stays the same; recent
 * activity reuses the name and value shape of TransactionCategory.
 */
class GetTransactionHistoryFiltersResponse(
    @SerializedName("linkedAccounts")
    @Expose
    val accounts: List<AccountModel>? = null,
    @SerializedName("transactionCategories")
    @Expose
    val transactionCategories: List<TransactionCategory>? = null,
    @SerializedName("recentActivity")
    @Expose
    val recentActivities: List<TransactionCategory>? = null,
    @SerializedName("transactionType")
    @Expose
    val transactionTypes: List<TransactionTypeFilter>? = null
) : BaseResponse()
