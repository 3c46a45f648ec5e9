/*
 * Lazy list item that hands its two flags, the message and the chat callback to
 * PaymentResultSection inside an optional trace section, with no logic of its own.
 */
package ae.quavivik.smiles.payment.ui.paymentsummary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Lazy list item showing the payment result section.
internal class PaymentResultLazyItem(
    private val summaryFailed: Boolean,
    private val successFlag: Boolean,
    private val summaryMessage: String,
    private val onChatClick: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, index: Int) {
        // When skipped, nothing in this item is recomposed and the section keeps its previous
        // output.
        if ((index and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-651977133, index,
                -1, "ae.quavivik.smiles.payment.ui.paymentsummary.PaymentSummaryScreen.<anonymous>.<anonymous>.<anonymous> (PaymentSummaryScreen.kt:126)")
            // onChatClick is passed straight through without being wrapped or remembered, unlike
            // the button callbacks in PaymentButtonsLazyItem.
            PaymentResultSection(summaryFailed,
                successFlag,
                summaryMessage,
                onChatClick,
                composer,
                0)
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
