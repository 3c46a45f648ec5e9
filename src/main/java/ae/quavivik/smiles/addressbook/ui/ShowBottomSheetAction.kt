/*
 * Suspend action that calls show on the held ModalBottomSheetState, so the caller suspends until
 * show returns.
 */
package ae.quavivik.smiles.addressbook.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class ShowBottomSheetAction(private val modalBottomSheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = modalBottomSheetState.show()
}
