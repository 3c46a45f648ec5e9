/*
 * Wraps an activity's default ViewModel factory as a no-argument function that reads the factory
 * afresh on each call.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
