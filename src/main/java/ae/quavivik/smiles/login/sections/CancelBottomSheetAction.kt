/*
 * Wraps the cancel-and-hide sequence in a plain handler that launches it in the given scope, so
 * non-suspending callers such as click listeners can trigger it.
 */
package ae.quavivik.smiles.login.sections

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal fun cancelBottomSheetAction(
    scope: CoroutineScope,
    onCancel: (Boolean) -> Unit,
    sheetState: ModalBottomSheetState,
): () -> Unit = {
    scope.launch { cancelAndHideBottomSheet(onCancel, sheetState) }
}
