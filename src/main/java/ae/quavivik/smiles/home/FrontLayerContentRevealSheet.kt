/*
 * Hides the modal bottom sheet from non-suspending code by launching hide() on the given scope.
 */
package ae.quavivik.smiles.home

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun hideBottomSheet(modalBottomSheetState: ModalBottomSheetState, scope: CoroutineScope) {
    scope.launch { modalBottomSheetState.hide() }
}
