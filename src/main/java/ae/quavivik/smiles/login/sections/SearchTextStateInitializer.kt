/*
 * Creates a new mutable string state holding an empty string on each invocation.
 */
package ae.quavivik.smiles.login.sections

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SearchTextStateInitializer : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> =
        mutableStateOf("")
}
