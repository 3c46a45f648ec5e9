/*
 * Returns the activity's default view model factory on each call, for APIs that take a function
 * producing a factory.
 */
package ae.quavivik.smiles.kt.presentation.spinwheel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

internal class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
