/*
 * Supplies view-model creation extras, using the given producer's result when one is passed and
 * otherwise the activity's default extras.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
