/*
 * Supplies the CreationExtras for building a ViewModel, preferring a caller-given producer and
 * otherwise using the activity's default extras.
 */
package ae.quavivik.smiles.kt.presentation.offersummary

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DiscountSummaryActivityViewModelsDefault3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * A null producer gives the activity defaults, and so does a producer that returns null; only
     * a non-null result from a present producer is returned as is.
     */
    operator override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        var extras: CreationExtras?
        if (extrasProducer != null) {
            extras = extrasProducer()
            if (extras != null) {
                return extras
            }
        }
        // Fall back to the activity's defaults when no producer or no extras were given
        extras = activity.defaultViewModelCreationExtras
        return extras
    }
}
