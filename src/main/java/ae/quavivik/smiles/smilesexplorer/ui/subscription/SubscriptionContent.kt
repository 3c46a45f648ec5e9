/*
 * Composes the subscribed screen's body by handing state and callbacks to bodyContent. The
 * free-tickets details and upgrade banner come from the subscription UI state. Filter and sort
 * taps go to FilterSortClick and SortClick, which are built from the same view model, scope,
 * filter state, sheet-type state and sheet state passed in here.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.SubscriptionUIState
import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel
import ae.quavivik.smiles.ui.offers.OffersFilterUiState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class SubscriptionContent(
    private val viewModel: SubscriptionScreenViewModel,
    private val subscriptionScreenUIState: SubscriptionUIState,
    private val onUpgrade: () -> Job,
    private val onAvailClick: () -> Unit,
    private val onOpenStoryDetail: (OfferModel) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val filterOffersSortUiState: OffersFilterUiState,
    private val isSortTypeBottomSheet: MutableState<SubscriptionBottomSheetType>,
    private val bottomSheetState: ModalBottomSheetState,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // A fresh FilterSortClick and SortClick are created on every recomposition. The upgrade
        // action is wrapped in a new lambda that calls onUpgrade rather than being passed
        // directly.
        bodyContent(
            modifier = Modifier,
            viewModel = viewModel,
            freeTicketsSectionDetails = subscriptionScreenUIState.onGetFreeTickets,
            upgradeBanner = subscriptionScreenUIState.upgradeBanner,
            onUpgrade = {
                onUpgrade()
            },
            onFilterClick = FilterSortClick(viewModel, coroutineScope, filterOffersSortUiState, isSortTypeBottomSheet, bottomSheetState),
            onFilterSortClick = SortClick(viewModel, coroutineScope, isSortTypeBottomSheet, bottomSheetState),
            onAvailClick = onAvailClick,
            onOpenStoryDetail = onOpenStoryDetail,

        )
    }
}
