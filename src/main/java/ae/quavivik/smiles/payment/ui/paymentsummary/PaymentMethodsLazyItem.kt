/*
 * Lazy list item that forwards its seven captured values unchanged to PaymentMethodsSection along
 * with the composer, inside an optional trace section. Nothing is computed here; all state lives
 * in constructor fields that are fixed when the item is built.
 */
package ae.quavivik.smiles.payment.ui.paymentsummary

import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import java.util.ArrayList

// Lazy list item showing the payment methods section.
internal class PaymentMethodsLazyItem(
    private val methods: ArrayList<PaymentMethod>,
    private val successFlag: Boolean,
    private val totalPoints: Double?,
    private val userPointsConsumed: Double?,
    private val isRecurring: Boolean,
    private val aedLeft: String?,
    private val lastUsedCreditCardNum: String?,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, index: Int) {
        // The body is skipped only if the composer is skipping and the masked bits of index equal
        // 16.
        if ((index and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-300755845, index,
                -1, "ae.quavivik.smiles.payment.ui.paymentsummary.PaymentSummaryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PaymentSummaryScreen.kt:146)")
            // Nullable points and text values are passed through as they are. The last argument is
            // a fixed 8, not a value derived from index.
            PaymentMethodsSection(methods,
                successFlag,
                totalPoints,
                userPointsConsumed,
                isRecurring,
                aedLeft,
                lastUsedCreditCardNum,
                composer,
                8)
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
