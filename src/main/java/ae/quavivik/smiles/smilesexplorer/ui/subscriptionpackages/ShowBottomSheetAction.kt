/*
 * Lets a plain no-argument callback open a modal bottom sheet.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowBottomSheetAction(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {
    
    override fun invoke() {
        // show() is a suspend function, so it runs in a coroutine launched in the given scope
        // rather than in this non-suspending invoke.
        coroutineScope.launch { bottomSheetState.show() }
    }
}
