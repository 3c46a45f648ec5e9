/*
 * Hides a modal bottom sheet when called with a coroutine scope. hide suspends until the sheet's
 * hide animation ends, so callers must run it from a coroutine.
 */
package ae.quavivik.smiles.foodorder

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class HideBottomSheetAction(
    private val bottomSheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        bottomSheetState.hide()
    }
}
