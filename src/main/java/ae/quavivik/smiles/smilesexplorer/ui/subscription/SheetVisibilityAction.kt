/*
 * Hides the modal bottom sheet on every call, running the suspending hide in a coroutine launched
 * on the supplied scope.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SheetVisibilityAction(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : Function1<Boolean, Unit> {
    override fun invoke(
        isVisible: Boolean,
    ) {
        scope.launch { bottomSheetState.hide() }
    }
}
