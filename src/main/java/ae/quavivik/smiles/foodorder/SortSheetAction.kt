/*
 * Click callback that launches a SortSheetCoroutine built with the view model in the given
 * coroutine scope.
 */
package ae.quavivik.smiles.foodorder

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SortSheetAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: FoodOrderViewModel,
    private val isSortTypeBottomSheet: MutableState<Boolean>,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        // launch returns at once; the coroutine runs inside the scope and is cancelled along with
        // it.
        coroutineScope.launch(block = SortSheetCoroutine(viewModel))
    }
}
