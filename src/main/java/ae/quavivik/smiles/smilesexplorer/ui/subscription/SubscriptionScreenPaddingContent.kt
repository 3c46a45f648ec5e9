/*
 * Builds the subscription screen body inside a content slot that supplies padding. The padding
 * received in invoke is applied to SmileExplorerBackground. That background gets a search section
 * as its header, the subscription content as its front layer and the subscription header as its
 * back layer. Each slot builds a helper object from the stored state and calls it at once, so the
 * helpers are created again whenever that slot recomposes. The view model's callbacks, coroutine
 * scope, filter state, sheet type holder and sheet state are only kept here and handed on to the
 * front layer.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.smilesexplorer.ui.SmileExplorerBackground
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.SubscriptionUIState
import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel
import ae.quavivik.smiles.ui.offers.OffersFilterUiState
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class SubscriptionScreenPaddingContent(
    private val subscriptionScreenUIState: SubscriptionUIState,
    private val sectionUIState: ScreenBaseUIState,
    private val context: Context,
    private val viewModel: SubscriptionScreenViewModel,
    private val onUpgrade: () -> Job,
    private val onAvailClick: () -> Unit,
    private val onOpenStoryDetail: (OfferModel) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val filterOffersSortUiState: OffersFilterUiState,
    private val isSortTypeBottomSheet: MutableState<SubscriptionBottomSheetType>,
    private val bottomSheetState: ModalBottomSheetState
) {

    @Composable
    operator fun invoke(it: PaddingValues) {
        // The banner comes from the subscription UI state, and gestures are always enabled. The
        // header and back layer use only the section state, while the front layer receives
        // everything else.
        SmileExplorerBackground(Modifier.padding(it), subscriptionScreenUIState.upgradeBanner,
            isGestureEnabled = true, headerContent = {
                SearchSectionContent(sectionUIState, context)()
            }, frontLayerContent = {
                SubscriptionContent(
                    viewModel,
                    subscriptionScreenUIState,
                    onUpgrade,
                    onAvailClick,
                    onOpenStoryDetail,
                    coroutineScope,
                    filterOffersSortUiState,
                    isSortTypeBottomSheet,
                    bottomSheetState
                )()
            }, backLayerContent = {
                SubscriptionHeaderContent(sectionUIState)()
            }
        )
    }
}
