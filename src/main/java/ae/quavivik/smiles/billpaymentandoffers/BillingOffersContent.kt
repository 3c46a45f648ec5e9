/*
 * Composable that fills the screen body by fetching the tab titles and icons and forwarding them,
 * with all eight of its own arguments, to BodyContent; it keeps no state of its own.
 */
package ae.quavivik.smiles.billpaymentandoffers

import ae.quavivik.smiles.ui.offers.OffersFilterUiState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun BillingOffersContent(
    paddingValues: PaddingValues,
    viewModel: BillPaymentAndOffersViewModel,
    coroutineScope: CoroutineScope,
    filterOffersSortUiState: OffersFilterUiState,
    isSortTypeBottomSheet: MutableState<CategoriesBottomSheetType>,
    bottomSheetState: ModalBottomSheetState,
    isOfferTabSelected: Boolean,
    personalizationSource: String,
) {
    val tabTitleAndIconList = getTabTitleIconList()
    // Arguments are positional and viewModel precedes paddingValues, the reverse of this
    // function's order, so keep them matched to BodyContent's parameters.
    BodyContent(
        viewModel,
        paddingValues,
        tabTitleAndIconList,
        coroutineScope,
        filterOffersSortUiState,
        isSortTypeBottomSheet,
        bottomSheetState,
        isOfferTabSelected,
        personalizationSource
    )
}
