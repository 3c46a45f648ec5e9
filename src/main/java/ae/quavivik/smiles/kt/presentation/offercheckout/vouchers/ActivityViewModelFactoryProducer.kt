/*
 * Hands out the activity's default view-model factory on every call, as a function object wherever
 * a factory producer is expected.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.vouchers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
