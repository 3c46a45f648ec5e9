/*
 * Lazy list item that resolves a string resource and passes it to PurchasedSection together with
 * the offer, the free flag and the account number. The call runs inside an optional trace section,
 * and no other work is done here.
 */
package ae.quavivik.smiles.payment.ui.paymentsummary

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

// Lazy list item showing the purchased offer section.
internal class PurchasedLazyItem(
    private val lifestyleOffer: LifestyleOffer?,
    private val freeFlag: Boolean,
    private val accountNumber: String?,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, index: Int) {
        // The skip check matches the other lazy items: the masked bits of index must equal 16 and
        // the composer must be skipping.
        if ((index and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-1065760594, index,
                -1, "ae.quavivik.smiles.payment.ui.paymentsummary.PaymentSummaryScreen.<anonymous>.<anonymous>.<anonymous> (PaymentSummaryScreen.kt:135)")
            // lifestyleOffer and accountNumber may be null and are passed unchanged. The string is
            // resolved through stringResource each time this body runs, not stored in a field.
            PurchasedSection(lifestyleOffer,
                stringResource(R.string._purchase, composer, 0),
                freeFlag,
                accountNumber,
                composer,
                8,
                0)
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
