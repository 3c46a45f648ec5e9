/*
 * Wraps a coroutine scope and a sheet state as a no-argument function, so code that expects a
 * plain callback can start the suspending hide.
 */
package ae.quavivik.smiles.basecompose.component

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches hiding of the sheet in the given scope
@OptIn(ExperimentalMaterialApi::class)
private class BaseBottomSheetWithCenteredXLauncher(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // Returns at once; the hide runs later and stops if the scope is cancelled.
        coroutineScope.launch { bottomSheetScaffoldState.hide() }
    }
}
