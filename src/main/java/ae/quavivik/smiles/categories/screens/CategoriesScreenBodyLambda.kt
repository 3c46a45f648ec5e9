/*
 * Builds the categories screen body by handing BodyContent the view model, the list scroll state,
 * filter, sort and item-click actions, and the current screen data. The filter and sort actions
 * share one coroutine scope, one sheet-type holder and one modal sheet state. The item-click
 * action only forwards to the guest bottom sheet callback.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.ui.CategoriesBottomSheetType
import ae.quavivik.smiles.ui.offers.OffersFilterUiState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

internal class CategoriesScreenBodyLambda(
    private val viewModel: CategoriesViewModel,
    private val scroll: LazyListState,
    private val onItemClickShowGuestBottomSheet: () -> Unit,
    private val uiState: State<ScreenBaseUIState>,
    private val coroutineScope: CoroutineScope,
    private val filterOffersSortUiState: OffersFilterUiState,
    private val isSortTypeBottomSheet: MutableState<CategoriesBottomSheetType>,
    private val bottomSheetState: ModalBottomSheetState
) {
    /**
     * Reading uiState.value during composition subscribes this body to the state, so a new screen
     * state recomposes it with the new data.
     */
    @Composable
    fun invoke() {
        // Recreated only when the guest bottom sheet callback changes
        val onItemClick: () -> Unit = remember(onItemClickShowGuestBottomSheet) {
            CategoriesScreenItemClickLambda(onItemClickShowGuestBottomSheet)
        }
        // The filter and sort actions are not remembered, so new instances are built on every
        // recomposition, while onItemClick is reused.
        BodyContent(
            viewModel,
            scroll,
            CategoriesScreenFilterAction(viewModel, coroutineScope, filterOffersSortUiState, isSortTypeBottomSheet, bottomSheetState),
            CategoriesScreenSortAction(viewModel, coroutineScope, isSortTypeBottomSheet, bottomSheetState),
            onItemClick,
            uiState.value.data
        )
    }
}
