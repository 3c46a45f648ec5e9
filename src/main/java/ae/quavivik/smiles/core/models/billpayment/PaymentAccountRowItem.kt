package ae.quavivik.smiles.core.models.billpayment

/**
 * A row of the bill payment details list: the account and, for a prepaid account, the recharge
 * values to choose from.
 */
data class PaymentAccountRowItem(
    val paymentAccount: PaymentAccount?,
    val listRechargeValues: ArrayList<Int>? = null
)
