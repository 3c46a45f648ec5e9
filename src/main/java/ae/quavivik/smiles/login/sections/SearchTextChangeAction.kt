/*
 * Builds a text-change handler that writes each new value straight into the shared state.
 */
package ae.quavivik.smiles.login.sections

import androidx.compose.runtime.MutableState

internal fun searchTextChangeAction(
    textState: MutableState<String>,
): (String) -> Unit = { value -> textState.value = value }
