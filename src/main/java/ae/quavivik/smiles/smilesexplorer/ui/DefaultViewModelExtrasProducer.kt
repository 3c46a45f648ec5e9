/*
 * Supplies view model creation extras, using the caller's producer when it exists and returns
 * non-null, and otherwise the activity's default extras.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return (extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras)
    }
}
