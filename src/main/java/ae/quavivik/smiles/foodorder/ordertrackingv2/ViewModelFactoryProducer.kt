/*
 * Returns the activity's default view-model factory on each call, reading it when invoked rather
 * than at construction.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
