/*
 * Flips a modal sheet between hidden and shown, then runs onDismiss. The extension form passes its
 * receiver to the same function.
 */
package ae.quavivik.smiles.basecompose.component

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun toggleBottomSheetAndDismiss(
    bottomSheetScaffoldState: ModalBottomSheetState,
    onDismiss: () -> Unit
) {
    if (bottomSheetScaffoldState.isVisible) {
        bottomSheetScaffoldState.hide()
    } else {
        bottomSheetScaffoldState.show()
    }
    // Runs only after the suspending hide or show returns, even when the sheet was just opened
    // rather than closed.
    onDismiss()
}

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ModalBottomSheetState.closeBottomSheetIcon(onDismiss: () -> Unit) =
    toggleBottomSheetAndDismiss(this, onDismiss)
