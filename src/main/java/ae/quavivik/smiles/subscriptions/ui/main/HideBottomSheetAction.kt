/*
 * Suspending action that hides the given modal bottom sheet; hide() animates the sheet closed and
 * returns once it is hidden, so it must run in a coroutine.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideBottomSheetAction(
    private val bottomSheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bottomSheetState.hide()
    }
}
