/*
 * Suspends until the modal bottom sheet finishes hiding, without calling any cancel callback.
 */
package ae.quavivik.smiles.login.sections

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun hideBottomSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
