/*
 * Suspends in a coroutine until the modal bottom sheet finishes hiding.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideBottomSheet(state: ModalBottomSheetState) {
    state.hide()
}
