/*
 * Provides the modal bottom sheet content for the order tracking screen. The content is the order
 * cancel screen, given the view model, sheet state and coroutine scope stored at construction.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.foodorder.ordertrackingv2.component.OrderCancelScreen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import kotlinx.coroutines.CoroutineScope

private class SetOrderTrackingScreenBottomSheet(
    private val viewModel: OrderTrackingViewModel,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val onBackPressed: () -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // The column scope is ignored. Because remember is keyed on onBackPressed, one wrapper
        // instance is kept across recompositions and rebuilt only when the callback itself
        // changes.
        OrderCancelScreen(
            viewModel = viewModel,
            bottomSheetScaffoldState = modalBottomSheetState,
            coroutineScope = coroutineScope,
            onBackPressed = remember(onBackPressed) { SetOrderTrackingScreenOnBackPressed(onBackPressed) }
        )
    }
}
