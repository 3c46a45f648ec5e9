/*
 * Animates the backdrop scaffold to its revealed state by launching reveal() on the given scope.
 */
package ae.quavivik.smiles.home

import androidx.compose.material.BackdropScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun revealHeader(scaffoldState: BackdropScaffoldState, scope: CoroutineScope) {
    scope.launch { scaffoldState.reveal() }
}
