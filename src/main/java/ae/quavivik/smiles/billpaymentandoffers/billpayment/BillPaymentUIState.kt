/*
 * Immutable bill payment screen state; every field defaults to null or false, so the no-argument
 * instance means empty and not loading.
 */
package ae.quavivik.smiles.billpaymentandoffers.billpayment

import ae.quavivik.smiles.core.models.billpayment.PaymentAccount

data class BillPaymentUIState(
    val prepaidRechargeDomination: List<Int>? = null,
    val primaryAccount: PaymentAccount? = null,
    val linkedAccountsList: List<PaymentAccount>? = null,
    val isLoading: Boolean = false

)
