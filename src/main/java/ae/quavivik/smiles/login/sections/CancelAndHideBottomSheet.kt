/*
 * Reports cancellation with true first, then suspends until the modal bottom sheet finishes
 * hiding.
 */
package ae.quavivik.smiles.login.sections

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun cancelAndHideBottomSheet(
    onCancel: (Boolean) -> Unit,
    sheetState: ModalBottomSheetState,
) {
    onCancel.invoke(true)
    sheetState.hide()
}
