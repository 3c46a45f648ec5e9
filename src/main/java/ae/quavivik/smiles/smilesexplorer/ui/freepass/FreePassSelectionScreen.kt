/*
 * Shows a paged two-column grid of free-pass offers, lets the user pick one, and starts a payment
 * for it. FreePassSelectionScreen collects the view model's UI state and its paged offers and
 * passes them to screenContent. screenContent shows a shimmer while the first page loads and
 * GridListView after that. The selected offer is held as a position in the paged list, in one
 * remembered state shared by the grid and the confirm button, where -1 means nothing is selected.
 * Confirming sends the offer at that position to createPayment. The resulting success is forwarded
 * once to the caller and an error is shown as a dialog, and each is then reset in the view model.
 */
package ae.quavivik.smiles.smilesexplorer.ui.freepass

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.BaseRadioButton
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.VerticalGridShimmer
import ae.quavivik.smiles.basecompose.component.Text_Body_N_12
import ae.quavivik.smiles.basecompose.component.Text_Body_N_14
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_22
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.theme.OUTLINE_BUTTON_BORDER_COLOR
import ae.quavivik.smiles.basecompose.theme.gray
import ae.quavivik.smiles.basecompose.theme.lightGray
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.smilesexplorer.R
import ae.quavivik.smiles.smilesexplorer.viewmodels.FreePassSelectionViewModel
import ae.quavivik.smiles.ui.error.SmileErrorViewType
import ae.quavivik.smiles.ui.error.SmileErrorView
import ae.quavivik.smiles.ui.shimmer.GrayBrush

import android.annotation.SuppressLint

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import coil.compose.AsyncImage

import java.util.Locale

import kotlin.Pair

/**
 * Renders the toolbar, the offer grid and a bottom bar with a skip button and a confirm button,
 * then layers the loading indicator and the success and error handling on top. The content does
 * not use the Scaffold's inner padding and gets a fixed 52dp bottom padding instead, which is what
 * the lint suppression covers.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun FreePassSelectionScreen(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    viewModel: FreePassSelectionViewModel,
    onSkip: () -> Unit,
    onPaymentSuccess: (Pair<OfferModel, CreatePaymentResponse>) -> Unit

) {
    // -1 means no offer is selected. Any other value is a position in the paged offer list,
    // written by GridListView and read by the confirm button.
    val selectedItemPosition = remember { mutableIntStateOf(-1) }
    // Reads the current UI state and recomposes when its loading, success or error fields change.
    // Collection follows the lifecycle.
    val screenState = viewModel.freePassScreenUIState.collectAsStateWithLifecycle().value

    // The grid and the confirm handler use this same LazyPagingItems, so a stored position refers
    // to the same slot in both.
    val items = viewModel.offersListPage.collectAsLazyPagingItems()

    Scaffold(
        modifier = modifier
            .navigationBarsPadding(), topBar = {
            AppToolBar(
                modifier = Modifier,
                title = stringResource(R.string.txt_pick_ticket),
                isShowBackArrow = true,
                backButtonColor = primary,
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    titleContentColor = primary
                ),
                onBackPressed = {
                    onBackPressed()
                },
            )

        }, content = {
            screenContent(
                Modifier.padding(bottom = 52.dp),
                screenState.title ?: "",
                screenState.subTitle ?: "",
                items,
                selectedItemPosition)
        }, bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom
            ) {
                // Skip hands control back to the caller through onSkip and does not touch the
                // selection or the payment state.
                OutlinedButton(
                    onClick = onSkip,
                    modifier = Modifier
                        .width(163.dp)
                        .height(48.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.White,
                        contentColor = primary,
                    ),

                    border = BorderStroke(2.dp, OUTLINE_BUTTON_BORDER_COLOR),

                    contentPadding = PaddingValues(8.dp),

                    content = {})
                // Enabled only once an offer is selected. On click it looks up the offer at the
                // selected position. If that slot is still a null placeholder nothing happens;
                // otherwise the offer goes to createPayment, whose outcome arrives later through
                // screenState.
                BaseButton(
                    modifier = Modifier
                        .width(137.dp)
                        .height(48.dp),
                    text = stringResource(R.string.confirm_cap),
                    enabled = selectedItemPosition.intValue >= 0,
                    onClick = {
                        items[selectedItemPosition.intValue]?.let {

                            viewModel.createPayment(it)
                        }
                    })

            }

        }
    )


    // Drawn after the Scaffold, so the indicator sits above the screen content while the view
    // model reports loading.
    if (screenState.isLoading) {
        SmileProgressIndicator()
    }


    // Remembered guard so onPaymentSuccess fires at most once for the life of this composition,
    // even if a recomposition sees the success value again before resetSuccessState takes effect.
    val paymentSuccess = remember { mutableStateOf(false) }
    // The pair of offer and payment response is cleared in the view model right away, during
    // composition. The guard below decides whether to forward it.
    screenState.onPaymentSuccess?.let {
        viewModel.resetSuccessState()
        if (!paymentSuccess.value) {
            paymentSuccess.value = true
            onPaymentSuccess(it)
        }
    }

    // An error shows as a dialog. Retry and dismiss both only clear the error in the view model,
    // so the dialog goes away with the next state emission.
    screenState.onError?.let {
        SmileErrorView(type = SmileErrorViewType.VIEW_TYPE_DIALOG, throwable = it,
            onRetry = {
                viewModel.resetErrorState()
            }, onDialogDismiss = { viewModel.resetErrorState() })

    }

}

/**
 * Draws one offer card: an image, a one-line title, a two-line description, a FREE label beside a
 * struck-through original price, and a radio button that reflects isSelected. A tap anywhere on
 * the card reports index to onSelected, and the card keeps no state of its own.
 */
@Composable
fun GridListItem(
    gridItem: OfferModel,
    isSelected: Boolean,
    index: Int,
    onSelected: (gridItemIndex: Int) -> Unit
) {
    // aspectRatio(0.7f) makes the card taller than it is wide: a 140dp wide cell gets a 200dp high
    // card.
    Surface(
        modifier = Modifier
            .padding(start = 8.dp, top = 22.dp)
            .aspectRatio(0.7f)
            .clickable {
                onSelected.invoke(index)
            }, shape = RoundedCornerShape(16.dp), color = Color.White, border = BorderStroke(width = 1.dp, lightGray)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Surface(
                modifier = Modifier.wrapContentSize(),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(width = 1.dp, lightGray)
            ) {

                // FillBounds stretches the image to the full width and a 96dp height, so the
                // source aspect ratio is not kept.
                AsyncImage(
                    model = gridItem.imageURL,
                    contentDescription = "Image of pick free pass",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(96.dp),
                    contentScale = ContentScale.FillBounds
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text_Title_M_14(
                text = gridItem.offerTitle,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelMedium,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text_Label_N_14_Book(
                text = gridItem.offerDescription, color = gray, fontWeight = FontWeight.Normal, maxLines = 2
            )
            // The weight takes all leftover height in the column. This pushes the price row and
            // radio button to the bottom of the card, whatever the length of the title and
            // description.
            Spacer(
                modifier = Modifier
                    .height(4.dp)
                    .weight(1f)
            )
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Uppercased with Locale.ROOT so the casing of the label does not depend on the
                // device locale.
                Text_Body_N_12(
                    text = stringResource(id = R.string.free_).uppercase(Locale.ROOT),
                    color = gray,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Shows the original dirham value, formatted to two decimals, inside the
                // amount_aed string, struck through next to the FREE label.
                Text_Body_N_12(
                    text = stringResource(
                        id = R.string.amount_aed,
                        ValidationHelper.formatTwoDecimals(gridItem.originalDirhamValue)
                    ),
                    color = gray,
                    fontWeight = FontWeight.SemiBold,
                    style = TextStyle(
                        textDecoration = TextDecoration.LineThrough
                    )
                )
            }

            Spacer(modifier = Modifier.height(8.dp))
            // Display only: its own onClick does nothing, and selection changes come from the
            // card's clickable.
            BaseRadioButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                selected = isSelected,
                onClick = {}
            )
        }
    }
}

/**
 * Footer spinner shown while the next page is appending: a 42dp indicator with 8dp padding,
 * centred across the full width.
 */
@Composable
private fun Loader(modifier: Modifier = Modifier) {
    Box(
        modifier
            .wrapContentHeight()
            .fillMaxWidth(), contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            Modifier
                .width(42.dp)
                .height(42.dp)
                .padding(8.dp), strokeWidth = 5.dp
        )
    }
}

/**
 * Lays out the header and the paged offers in a two-column grid, and holds the tap-to-select logic
 * that writes selectedItemPosition.
 */
@Composable
fun GridListView(
    modifier: Modifier,
    title: String,
    subTitle: String,
    pageState: LazyPagingItems<OfferModel>,
    selectedItemPosition: MutableState<Int>
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 25.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The header spans both columns. As a separate item it does not shift paging indices,
            // so the positions passed to GridListItem equal positions in pageState.
            item(span = {
                GridItemSpan(2)
            }) {
                Column {
                    Text_Headline_M_22(
                        text = title,
                        modifier = Modifier.padding(
                            start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp
                        ),
                        maxLines = 3,
                    )
                    Text_Body_N_14(
                        text = subTitle,
                        modifier = Modifier.padding(
                            start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp
                        ),
                        maxLines = 3,
                    )
                }
            }
            // Keys and content types come from the paging library, so items keep their identity
            // across page loads. Reading pageState[it] tells the paging library which position is
            // shown, which can trigger loading more pages. Null placeholders render nothing.
            items(
                count = pageState.itemCount,
                key = pageState.itemKey(),
                contentType = pageState.itemContentType(),
            ) { it ->
                pageState[it]?.let { model ->
                    val isSelected = (selectedItemPosition.value == it)
                    // Toggle: with item 3 selected, tapping 3 sets -1 and disables confirm, while
                    // tapping 5 moves the selection to 5.
                    GridListItem(model, isSelected, it, onSelected = { index ->
                        // tapping the selected item again clears the selection
                        if (index == selectedItemPosition.value) {
                            selectedItemPosition.value = -1
                        } else {
                            selectedItemPosition.value = it
                        }
                    })
                }

            }

            // Adds a single-cell spinner item after the offers only while the next page is
            // loading. Append errors and finished states add nothing.
            when (pageState.loadState.append) {
                is LoadState.Loading -> item(content = { Loader(modifier = modifier) })

                else -> {}
            }
        }
    }

}


/**
 * Chooses between the shimmer and the grid based only on the refresh load state.
 */
@Composable
private fun screenContent(
    modifier: Modifier,
    title: String,
    subTitle: String,
    lazyPagingItems: LazyPagingItems<OfferModel>,
    state: MutableState<Int>
) {

    when {
        // During the initial load or a full refresh, a shimmer placeholder replaces the whole
        // grid, header included, so the title and subtitle are hidden too.
        lazyPagingItems.loadState.refresh == LoadState.Loading -> {
            VerticalGridShimmer(
                brush = GrayBrush()
            )
        }

        // Any refresh state other than loading, including an error, shows the grid. Refresh errors
        // are not displayed here.
        lazyPagingItems.loadState.refresh != LoadState.Loading -> {
            GridListView(modifier, title, subTitle, lazyPagingItems, state)
        }

        else -> {
        }
    }


}
