/*
 * Provides the rating bottom sheet content. It passes the rating response from the stored UI
 * state, together with the view model, sheet state and coroutine scope.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.foodorder.abandonedcartandordertracking.OrderRatingUIState
import ae.quavivik.smiles.foodorder.ordertrackingv2.component.RatingBottomSheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

import kotlinx.coroutines.CoroutineScope

private class SetOrderTrackingScreenRatingSheet(
    private val uiOrderRatingState: OrderRatingUIState,
    private val viewModel: OrderTrackingViewModel,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // The response is read from the state object fixed at construction, so a new rating state
        // needs a new instance of this class. The column scope is not used.
        RatingBottomSheet(
            response = uiOrderRatingState.orderRatingResponse,
            viewModel = viewModel,
            bottomSheetScaffoldState = modalBottomSheetState,
            coroutineScope = coroutineScope
        )
    }
}
