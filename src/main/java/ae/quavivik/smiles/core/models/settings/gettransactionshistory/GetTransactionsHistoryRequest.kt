/*
 * Carries the filters for a transaction-history request, and Gson writes each property under its
 * @SerializedName key, so renaming a Kotlin property does not change the JSON.
 */
package ae.quavivik.smiles.core.models.settings.gettransactionshistory

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is mutable and has a default, so a caller can build an empty request and set only
 * the filters it needs; isAll goes out under the key all and starts as false.
 */
class GetTransactionsHistoryRequest(
    @Expose
    @SerializedName("startDate")
    var startDate: String? = null,

    @Expose
    @SerializedName("endDate")
    var endDate: String? = null,

    @Expose
    @SerializedName("all")
    var isAll: Boolean = false,

    @Expose
    @SerializedName("category")
    var category: String? = null,

    @Expose
    @SerializedName("transactionType")
    var transactionType: String? = null,

    @Expose
    @SerializedName("offerType")
    var offerType: String? = null,

    @Expose
    @SerializedName("accountNumbers")
    var accountNumbers: List<String>? = null

) : BaseRequest()
