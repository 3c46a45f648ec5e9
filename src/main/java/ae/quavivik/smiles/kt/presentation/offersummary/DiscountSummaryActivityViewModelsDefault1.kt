/*
 * Exposes an activity's default ViewModel factory as a no-argument function, usable wherever a ()
 * -> ViewModelProvider.Factory is expected.
 */
package ae.quavivik.smiles.kt.presentation.offersummary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DiscountSummaryActivityViewModelsDefault1(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    operator override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
