/*
 * Hides a modal sheet and suspends the caller until hide returns. The extension form just passes
 * its receiver through.
 */
package ae.quavivik.smiles.basecompose.component

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun hideBottomSheet(bottomSheetScaffoldState: ModalBottomSheetState) {
    bottomSheetScaffoldState.hide()
}

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ModalBottomSheetState.dismissBottomSheet() = hideBottomSheet(this)
