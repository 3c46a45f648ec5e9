/*
 * Builds the screen shown to a user without a membership: a scaffold with a toolbar, then a body
 * made from the sections that UnSubscriptionScreenViewModel loads. UnSubscriptionScreen collects
 * two state flows and shows an error view, a progress indicator or BodyContent. BodyContent turns
 * the section list into lazy-column items by matching each section identifier. TicketOffers,
 * DealsOffer and BogoOffers each collect their own flow from the same view model, so each section
 * shows its shimmer, content and retry on its own. Unless the unsubscription state holds an error,
 * a membership button closes the list.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.HorizontalShimmerItem
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.basecompose.icon.Icon
import ae.quavivik.smiles.basecompose.theme.bg_off_white
import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.core.models.mamba.explorer.ExplorerHeader
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.smilesexplorer.R
import ae.quavivik.smiles.smilesexplorer.viewmodels.UnSubscriptionScreenViewModel
import ae.quavivik.smiles.ui.error.SmileErrorView
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import ae.quavivik.smiles.uiutils.safeParse
import ae.quavivik.smiles.uiutils.StatusBarUtils
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Entry composable for the screen; back navigation and the membership button are the only ways
 * out, and the latter is delegated to onGetMembershipClick.
 */
@Composable
fun UnSubscriptionScreen(
    modifier: Modifier = Modifier,
    viewModel: UnSubscriptionScreenViewModel,
    onGetMembershipClick: () -> Unit
) {
    // Both flows are collected with the lifecycle, so collection pauses while the owner is below
    // STARTED and each new emission recomposes this function.
    val uiState = viewModel.screenUiState.collectAsStateWithLifecycle().value
    val unSubscriptionUIState = viewModel.unSubscriptionUIState.collectAsStateWithLifecycle().value
    var context = LocalContext.current

    // The safe cast gives null when the context is not a ComponentActivity; then the status bar is
    // left as it is and the back action receives null.
    val activity = context as? ComponentActivity
    activity?.let {
        // This call sits directly in the composable body, not in an effect, so it runs again on
        // every recomposition of this function.
        StatusBarUtils.setStatusBarColors(
            activity = it,
            isLightStatusBarText = false
        )
    }

    // Scaffold comes from the material package, not material3. Its content padding is applied to
    // the inner column so the body does not slide under the toolbar.
    Scaffold(
        modifier = modifier
            .navigationBarsPadding()
            .background(Color.White),
        topBar = {

            AppToolBar(
                modifier = Modifier,
                title = uiState.topBarDataModel.title ?: "",
                titleIcon = Icon.DrawableResourceIcon(ae.quavivik.smiles.smilesexplorer.R.drawable.navigation_maps),
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    titleContentColor = Color.Black
                ),
                isShowBackArrow = true,
                onBackPressed = {
                    UnSubscriptionScreenBackAction(activity = activity)()
                },
            )
        },
        bottomBar = {},
        content = { paddingValues ->

            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The error view does not stop the code below it, so an error can be drawn above
                // the progress indicator or the body in the same pass; retry reloads the whole
                // section list.
                uiState.onError?.run {
                    SmileErrorView(
                        throwable = uiState.onError,
                        onRetry = {
                            viewModel.getSections()
                        }
                    )
                }

                // While loading, BodyContent is not composed at all, so none of the per-section
                // flows are collected until isLoading turns false.
                if (uiState.isLoading) {
                    SmileProgressIndicator()
                } else {
                    BodyContent(viewModel,unSubscriptionUIState, onGetMembershipClick,context)
                }

            }
        })
}

/**
 * Lays out the list from two sources: the section order comes from screenUiState.data, and the
 * header, footer and error come from the unsubscription state.
 */
@Composable
private fun BodyContent(
    viewModel: UnSubscriptionScreenViewModel,
    explorerUIState: UnSubscriptionUIState,
    onGetMembershipClick: () -> Unit,
    context: Context,
) {
    // Reads screenUiState again here rather than taking it as a parameter; it is the same flow, so
    // both functions see the same section list.
    val uiState = viewModel.screenUiState.collectAsStateWithLifecycle().value
    // An error here replaces the whole list, header and membership button included, and return
    // leaves the composable before the LazyColumn is emitted. Retry calls getSections, the same as
    // the screen-level error.
    explorerUIState.onError?.run {
        SmileErrorView(
            throwable = explorerUIState.onError,
            onRetry = {
            viewModel.getSections()
        })
        return
    }
    LazyColumn(modifier = Modifier.background(bg_off_white)
    ) {
        // The header item is added only when explorerHeader is non-null, so a missing header
        // leaves no empty row.
        explorerUIState.explorerHeader?.let {
            item {
                unSubscriptionHeader(explorerHeader = explorerUIState.explorerHeader)
            }
        }

        // The order of data sets the order of the rows. Identifiers are compared ignoring case, so
        // "tickets" matches "TICKETS". Identifiers that match none of the four names add no item.
        // A repeated identifier adds another item that collects the same flow and shows the same
        // content.
        uiState.data?.forEach {

            if (it.sectionIdentifier.equals("TICKETS", true)) {
                item {
                    TicketOffers(viewModel)
                }
            } else if (it.sectionIdentifier.equals("EXCLUSIVE_DEALS", true)) {
                item {
                    DealsOffer(viewModel)
                }
            } else if (it.sectionIdentifier.equals("BOGO_OFFERS", true)) {
                item {
                    // An empty callback is passed, so tapping a BOGO offer on this screen does
                    // nothing.
                    BogoOffers(viewModel) {}
                }
            } else if (it.sectionIdentifier.equals("FOOTER", true)) {
                // A FOOTER section adds an item only when explorerFooter is non-null. footerItem
                // returns a composable function that is invoked at once inside the item.
                explorerUIState.explorerFooter?.let {
                    item {
                        footerItem(it)()
                    }
                }
            }
        }

        // Added after the loop, so the button is always the last row whatever sections arrive.
        item {
            membershipButtonItem(onGetMembershipClick = onGetMembershipClick)()
        }
    }
}

/**
 * A null header still draws the column, with empty title and subtitle strings. Color.Unspecified
 * is the default handed to safeParse for the background.
 */
@Composable
internal fun unSubscriptionHeader(explorerHeader:  ExplorerHeader?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = explorerHeader?.backgroundColor.safeParse(Color.Unspecified),
            )
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The 50dp end padding keeps the two-line title clear of the right edge; the subtitle
        // below has no end padding.
        BaseText(
            modifier = Modifier
                .padding(
                    top = 24.dp,
                    end = 50.dp,
                ),
            text = explorerHeader?.title ?: "",
            color = Color.Black,
            fontWeight = FontWeight.Medium,
            fontSize = 22.sp,
            fontFamily = circularFontFamily,
            lineHeight = 24.sp,
            letterSpacing = (-0.04).sp,
            maxLines = 2,
        )

        BaseText(
            modifier = Modifier.padding(
                top = 6.dp,
                bottom = 30.dp
            ),
            text = explorerHeader?.subTitle ?: "",
            color = colorResource(R.color.lightGrey_details),
            fontWeight = FontWeight.Thin,
            fontSize = 14.sp,
            fontFamily = circularFontFamily,
            lineHeight = 18.sp,
            letterSpacing = (-0.01).sp,
            maxLines = 2,
        )
    }
}

/**
 * Shows a shimmer while loading. After that it draws only when data is non-null and non-empty, so
 * a null or empty list makes the section disappear.
 */
@Composable
internal fun TicketOffers(viewModel: UnSubscriptionScreenViewModel) {

    val uiState = viewModel.ticketsUIState.collectAsStateWithLifecycle().value

    if (uiState.isLoading) {
        HorizontalShimmerItem(showTitle = true, showSubTitle = true, brush = GrayBrush())
    } else {
        uiState.data?.run {
            if (isNotEmpty()) {
                // The error view is nested inside this non-empty branch, so a ticket error is
                // shown only together with a list that has items.
                Column(
                    modifier = Modifier
                        .semantics {}
                        .background(
                            color = uiState.backgroundColor.safeParse(bg_off_white)
                        )
                        .padding(top = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleSubViewAll(
                        title = uiState.title ?: "",
                        subTitle = uiState.subTitle ?: "",
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                    )

                    LazyRow(
                        contentPadding = PaddingValues(
                            start = 16.dp,
                            end = 16.dp
                        ),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // this@run is the offer list that run received, not the LazyRow scope;
                        // each offer becomes one PickFreePassItem.
                        items(this@run) { offer ->
                            PickFreePassItem(mItem = offer)
                        }
                    }

                    // The retry callback gets an untyped value. getTickets is called only when
                    // that value is a SectionDetails; any other value, or null, makes retry do
                    // nothing.
                    uiState.onError?.let {
                        SmileErrorView(
                            throwable = it,
                            onRetry = { data ->
                                (data as? SectionDetails)?.let { details ->
                                    viewModel.getTickets(details)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Same flow as TicketOffers, but it reads dealsUIState, uses 26dp top padding and shows items as
 * ExplorerListItem. The empty click lambda means taps on deals do nothing.
 */
@Composable
internal fun DealsOffer(viewModel: UnSubscriptionScreenViewModel) {

    val uiState = viewModel.dealsUIState.collectAsStateWithLifecycle().value

    if (uiState.isLoading) {
        HorizontalShimmerItem(showTitle = true, showSubTitle = true, brush = GrayBrush())
    } else {
        uiState.data?.run {
            if (isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .semantics {}
                        .background(
                            color = uiState.backgroundColor.safeParse(bg_off_white)
                        )
                        .padding(top = 26.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleSubViewAll(
                        title = uiState.title ?: "",
                        subTitle = uiState.subTitle ?: "",
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                    )

                    LazyRow(
                        contentPadding = PaddingValues(
                            start = 16.dp,
                            end = 16.dp
                        ),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        items(this@run) { offer ->
                            ExplorerListItem(mItem = offer) {}
                        }
                    }

                    // Retry reloads only this section through getExclusiveDeals, and only when the
                    // callback value is a SectionDetails.
                    uiState.onError?.let {
                        SmileErrorView(
                            throwable = it,
                            onRetry = { data ->
                                (data as? SectionDetails)?.let { details ->
                                    viewModel.getExclusiveDeals(details)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Same flow as the other sections, but it reads bogoOffersUIState, spaces items 16dp apart instead
 * of 8dp, and passes every tap to onOpenOfferDetail.
 */
@Composable
internal fun BogoOffers(viewModel: UnSubscriptionScreenViewModel, onOpenOfferDetail: (offerResponse: OfferModel) -> Unit) {

    val uiState = viewModel.bogoOffersUIState.collectAsStateWithLifecycle().value

    if (uiState.isLoading) {
        HorizontalShimmerItem(showTitle = true, showSubTitle = true, brush = GrayBrush())
    } else {
        uiState.data?.run {
            if (isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .semantics {}
                        .background(
                            color = uiState.backgroundColor.safeParse(bg_off_white)
                        )
                        .padding(top = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleSubViewAll(
                        title = uiState.title ?: "",
                        subTitle = uiState.subTitle ?: "",
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                    )

                    LazyRow(
                        contentPadding = PaddingValues(
                            start = 16.dp,
                            end = 16.dp
                        ),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        items(this@run) { offer ->
                            ExplorerListItem(mItem = offer) {
                                // The tapped offer from this row is passed on. BodyContent
                                // supplies an empty lambda, so on this screen the tap has no
                                // effect.
                                onOpenOfferDetail.invoke(offer)
                            }
                        }
                    }


                    // Retry calls getBogoOffers with the SectionDetails received from the error
                    // view; a value of any other type is ignored.
                    uiState.onError?.let {
                        SmileErrorView(
                            throwable = it,
                            onRetry = { data ->
                                (data as? SectionDetails)?.let { details ->
                                    viewModel.getBogoOffers(details)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
