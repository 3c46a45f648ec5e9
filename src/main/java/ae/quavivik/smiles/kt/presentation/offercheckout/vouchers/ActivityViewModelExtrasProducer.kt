/*
 * Supplies view-model creation extras from the caller's optional producer, falling back to the
 * activity's default extras when there is no producer or it returns null.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.vouchers

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
