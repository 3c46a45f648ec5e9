package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.SubscriptionPackageUIState
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel
import ae.quavivik.smiles.ui.giftcard.GiftCardItem
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns the content lambda rather than drawing directly; the caller's PaddingValues are applied
 * first and the 16dp horizontal padding is added on top.
 */
@Composable
internal fun subscriptionPackagesContent(
    packages: SubscriptionPackageUIState,
    selectedItem: MutableState<String>,
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    viewModel: SmileExplorerViewModel
) : @Composable (PaddingValues) -> Unit = {
    LazyColumn(
        modifier = Modifier
            .padding(it)
            .padding(horizontal = 16.dp)
    ) {
        item {
            SubscriptionPackagesHeader(packages)
        }

        // While data is null only the header is shown; the offer rows and the gift card row both
        // depend on it.
        packages.data?.let { offers ->
            items(offers) { item ->
                SubscriptionItem(
                    item = item,
                    selected = selectedItem.value == item.offerId,
                    onSelect = { selectOffer(item, selectedItem) }
                )
            }

            item {
                // show() suspends, so opening the sheet is launched on the given scope instead of
                // being called from the click handler.
                GiftCardItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    onOpenAddGiftCard = { coroutineScope.launch { bottomSheetState.show() } },
                    checkGiftCardBarcode = { barcode -> viewModel.validateGiftCard(barcode, true) },
                )
            }
        }
    }
}
