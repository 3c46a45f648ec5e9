/*
 * Wraps an activity's ViewModelStore in a no-argument function, so the store is read only when the
 * function is invoked.
 */
package ae.quavivik.smiles.kt.presentation.offersummary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DiscountSummaryActivityViewModelsDefault2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    operator override fun invoke(): ViewModelStore = activity.viewModelStore
}
