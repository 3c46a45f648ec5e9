/*
 * Builds the rows of the payment summary list from values fixed when the object is made. It is
 * used as a function on LazyListScope, so calling invoke adds items to a lazy list, and they show
 * in the order they are added. A status row always comes first and a button row always comes last.
 * The offer and payment-method rows go between them only on success.
 */
package ae.quavivik.smiles.payment.ui.paymentsummary

import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import androidx.compose.foundation.lazy.LazyListScope

/**
 * List content of the PaymentSummaryScreen.
 */
class PaymentSummaryListContent(
    private val successFlag: Boolean,
    private val freeFlag: Boolean,
    private val selectedPaymentMethods: java.util.ArrayList<PaymentMethod>?,
    private val summaryFailed: Boolean,
    private val summaryMessage: String?,
    private val onChatClick: () -> Unit,
    private val lifestyleOffer: LifestyleOffer?,
    private val accountNumber: String?,
    private val totalPoints: Double?,
    private val userPointsConsumed: Double?,
    private val isRecurring: Boolean,
    private val aedLeft: String?,
    private val lastUsedCreditCardNum: String?,
    private val negativeTxt: String?,
    private val positiveTxt: String?,
    private val onPositiveClick: () -> Unit,
    private val onNegativeClick: () -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Block 1: Status Section
        scope.item {
            SummaryMessage(summaryFailed, successFlag, summaryMessage, onChatClick)
        }

        // When successFlag is false, only the status row and the button row appear, so a failed
        // summary shows no offer or payment details.
        if (successFlag) {
            // Block 2: Lifestyle Offer Info
            scope.item {
                LifestyleOfferCard(lifestyleOffer, freeFlag, accountNumber)
            }

            // Block 3: Payment Methods (Points/Card)
            if (freeFlag.not() && selectedPaymentMethods != null) {
                scope.item {
                    PaymentMethodList(
                        selectedPaymentMethods,
                        successFlag,
                        totalPoints,
                        userPointsConsumed,
                        isRecurring,
                        aedLeft,
                        lastUsedCreditCardNum
                    )
                }
            }
        }

        // Block 4: Action Buttons
        scope.item {
            // The button row is added whatever the outcome, and it always stays the last item.
            SummaryButtons(successFlag, negativeTxt, positiveTxt, onPositiveClick, onNegativeClick)
        }
    }
}
