/*
 * Gson response carrying the primary account, the linked accounts and a list of integers under
 * prepaidRechargeDomination; every field stays null when it is absent from the JSON.
 */
package ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentLinkedAccountResponse(
    @Expose
    @SerializedName("prepaidRechargeDomination")
    val prepaidRechargeDomination: List<Int>? = null,
    @Expose
    @SerializedName("primaryAccount")
    val primaryAccount: PaymentAccount? = null,
    @Expose
    @SerializedName("linkedAccounts")
    val linkedAccounts: List<PaymentAccount>? = null
) : BaseResponse()
