/*
 * Renders a bottom sheet of ticket offers backed by SubscriptionScreenViewModel, showing a shimmer
 * while loading, a horizontal row of passes, an upgrade button and error views.
 * TicketOffersBottomSheet collects the ticket state and the subscription package state, then
 * passes both to BottomSheetContent, which only draws them and reports clicks back through
 * lambdas. Retry asks the view model for ticket offers again, and the upgrade button goes straight
 * to the caller. Once the package state holds data, its first offer is handed to the caller.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.HorizontalShimmerItem
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.smilesexplorer.R
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.PickFreePassItem
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.SubscriptionPackageUIState
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.TicketsUIState
import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel
import ae.quavivik.smiles.ui.error.SmileErrorView
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope

@Composable
fun TicketOffersBottomSheet(
    viewModel: SubscriptionScreenViewModel,
    sheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onUpdateClicked: () -> Unit,
    onGetPackage: (LifestyleOffer) -> Unit,
    onCancel: (Boolean) -> Unit,
) {
    // Both flows are collected with lifecycle awareness, so each emission recomposes the sheet and
    // the package check below runs again.
    val uiState by viewModel.getTicketsUIState().collectAsStateWithLifecycle()
    val subscriptionPackagesState by viewModel.getSubscriptionPackageUIState().collectAsStateWithLifecycle()

    BaseBottomSheet(
        bottomSheetScaffoldState = sheetState,
        coroutineScope = coroutineScope,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BottomSheetContent(
                    uiState,
                    subscriptionPackagesState,
                    {
                        // Every retry rebuilds the same section request: category 973, identifier
                        // "TICKETS", and blank title and subtitle.
                        viewModel.getTicketOffers(
                            SectionDetails(categoryId = 973, sectionIdentifier = "TICKETS", title = "", subTitle = "")
                        )
                    },
                {
                    onUpdateClicked()
                })
            }
        },
        onDismiss = {}
    )

    // This runs directly in composition, not inside an effect, whenever the package state has at
    // least one offer. Only the first offer is forwarded, and the view model's package detail is
    // reset before the caller is notified.
    subscriptionPackagesState.data?.firstOrNull()?.let {
        viewModel.resetPackageDetail()
        onGetPackage(it)
    }
}

@Composable
private fun BottomSheetContent(
    uiState: TicketsUIState,
    getSubscriptionState: SubscriptionPackageUIState,
    onRetry: () -> Unit,
    onUpdateClicked:() ->Unit
) {
    // While tickets load, only the shimmer is drawn. The early return also hides the upgrade
    // button and both error views.
    if (uiState.isLoading) {
        HorizontalShimmerItem(showTitle = true, showSubTitle = true, brush = GrayBrush())
        return
    }
    // With no tickets and no tickets error nothing is drawn at all, so the upgrade button and the
    // package error stay hidden too.
    if (uiState.data.isNullOrEmpty() && uiState.onError == null) {
        return
    }
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .padding(top = 11.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title is shown as an empty string, while the subtitle is passed through as it is.
        TitleSubViewAll(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = 0.dp,
                bottom = 23.dp
            ), uiState.title ?: "", uiState.subTitle,
        )

        LazyRow(
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp)

        ) {
            // orEmpty lets an error state with null data still lay out an empty row above the
            // error view.
            items(uiState.data.orEmpty()) { item ->
                    PickFreePassItem(item)
                }

        }
        Spacer(modifier = Modifier.height(60.dp))
        // Inside this block, the name uiState refers to the package state and shadows the tickets
        // state parameter. The tickets state is only back in scope after the block closes.
        getSubscriptionState?.let { uiState ->

            if (uiState.isLoading) {
                SmileProgressIndicator(Modifier.fillMaxWidth(), backgroundColor = Color.White)
            } else {
                BaseContainedButton(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                        .height(48.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.txt_upgrade_now),
                    onClick = {
                       onUpdateClicked()
                    })
            }

            // A package error shows its message in red beneath the button or indicator. It is
            // drawn in addition to them, not instead of them.
            uiState.onError?.let {
                BaseText(
                    text = it.message,
                    color = Color.Red, modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(start = 14.dp, top = 4.dp),
                )
            }

        }

        // Here uiState is the tickets state again. Its error view calls onRetry, which sends a new
        // ticket-offer request.
        uiState.onError?.let {
            SmileErrorView(
                throwable = it,
                onRetry = { onRetry() }
            )
        }

    }
}
