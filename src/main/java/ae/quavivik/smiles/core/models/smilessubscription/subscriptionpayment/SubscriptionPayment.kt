/*
 * Holds one subscription payment choice, tagged by a type string, with nullable option and
 * sub-method slots and an enabled flag that starts true.
 */
package ae.quavivik.smiles.core.models.smilessubscription.subscriptionpayment

import ae.quavivik.smiles.core.models.offerlisting.offerdetails.PaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.SubPaymentMethod

class SubscriptionPayment(val type: String) {
    var paymentOption: PaymentOption? = null
    var subPaymentMethod: SubPaymentMethod? = null
    var isEnabled = true

    /**
     * Type names kept beside the class; the constructor does not check type against them.
     */
    companion object {
        val PAYMENT_LAST_USED_CARD = "last_used"
        val PAYMENT_OTHER_METHODS = "other_methods"
    }
}
