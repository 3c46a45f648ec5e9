/*
 * Hides a modal sheet when it is visible and shows it otherwise, with the extension form
 * forwarding its receiver. Unlike toggleBottomSheetAndDismiss, no callback runs afterwards.
 */
package ae.quavivik.smiles.basecompose.component

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun toggleBottomSheet(bottomSheetScaffoldState: ModalBottomSheetState) {
    if (bottomSheetScaffoldState.isVisible) {
        bottomSheetScaffoldState.hide()
    } else {
        bottomSheetScaffoldState.show()
    }
}

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ModalBottomSheetState.dismissBottomSheetIcon() = toggleBottomSheet(this)
