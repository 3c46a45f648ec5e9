/*
 * Builds a rewards ticket redemption screen in Compose as a backdrop: a persistent toolbar, a back
 * layer with the location and points header and a search field, and a front layer listing paged
 * offers. RedeemTicketsScreen collects the view model's screen, offers and filter-sort state flows
 * and passes them down to the private composables. BodyContent renders only OFFER_LISTING
 * sections, feeding each the same paging flow and forwarding offer, wish list and filter events to
 * the view model. Filter and sort taps run in a remembered coroutine scope that records which
 * sheet kind was asked for and then expands a modal bottom sheet that wraps the whole backdrop.
 */
package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.TopHeader
import ae.quavivik.smiles.basecompose.theme.bg_bottom_sheet_color
import ae.quavivik.smiles.basecompose.theme.lightBlueBg
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.revamphome.HeaderLocation
import ae.quavivik.smiles.core.models.revamphome.HeaderRewardPoints
import ae.quavivik.smiles.core.models.revamphome.TopBarDataModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.mancity.viewmodel.RedeemTicketsViewModel
import ae.quavivik.smiles.ui.CategoriesBottomSheetType
import ae.quavivik.smiles.ui.foodorder.SearchViewHomeAndOrderFood
import ae.quavivik.smiles.ui.offers.OffersSectionUIState
import ae.quavivik.smiles.ui.offers.offersSectionWithFilters
import ae.quavivik.smiles.utils.findActivity

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.BackdropScaffold
import androidx.compose.material.BackdropScaffoldDefaults
import androidx.compose.material.BackdropValue
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberBackdropScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.launch

@Composable
fun RedeemTicketsScreen(
    viewModel: RedeemTicketsViewModel, onBackPress: () -> Unit,
    onItemClickShowGuestBottomSheet: () -> Unit = {},
    source: String?
) {
    // Only the top bar model is read from this collection; the delegated uiState below supplies
    // the location, points, placeholder and section list.
    val merchStoreTopModel = viewModel.screenUiState.collectAsStateWithLifecycle().value.topBarDataModel
    val uiState by viewModel.screenUiState.collectAsStateWithLifecycle()
    val offersSectionUIState by viewModel.offersSectionUIState.collectAsStateWithLifecycle()
    val filterOffersSortUiState by viewModel.filterOffersSortUiState.collectAsStateWithLifecycle()
    // Records whether the last sheet request came from the filter or the sort control, starting as
    // sort; the click handlers below overwrite it before showing the sheet.
    val isSortTypeBottomSheet =
        remember { mutableStateOf(CategoriesBottomSheetType.SORT_BOTTOM_SHEET) }
    val coroutineScope = rememberCoroutineScope()
    // The initial value is read from showBottomSheet only when the sheet state is first
    // remembered, so later changes to that flag do not move the sheet.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = if (offersSectionUIState.showBottomSheet)
            ModalBottomSheetValue.Expanded
        else ModalBottomSheetValue.Hidden,
        // The sheet never settles half expanded
        confirmStateChange = { sheetValue ->
            sheetValue != ModalBottomSheetValue.HalfExpanded
        },
        skipHalfExpanded = false
    )
    // Back is intercepted only while the sheet is visible, so the first back press hides the sheet
    // and leaves the screen in place.
    BackHandler(enabled = bottomSheetState.isVisible) { coroutineScope.launch { bottomSheetState.hide() } }
    // Starting revealed keeps the back layer header and search visible until the user drags the
    // front layer up.
    val scaffoldState = rememberBackdropScaffoldState(BackdropValue.Revealed)
    // Used for the header height below: an 800dp tall screen gives 800 - 180 = 620dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val context = LocalContext.current

    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxHeight(),
        sheetState = bottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = bg_bottom_sheet_color,
        sheetContent = {

        },
        content = {
            BackdropScaffold(
                modifier = Modifier.background(lightBlueBg),
                scaffoldState = scaffoldState,
                peekHeight = 138.dp,
                // Header takes the screen height minus the expanded top bar height
                headerHeight = (screenHeight.value - 180).dp,
                persistentAppBar = true,
                stickyFrontLayer = false,
                backLayerBackgroundColor = lightBlueBg,
                frontLayerShape = if (scaffoldState.isRevealed) BackdropScaffoldDefaults.frontLayerShape else RectangleShape,
                frontLayerScrimColor = Color.Unspecified,
                appBar = { RedeemTicketsToolbar(merchStoreTopModel, onBackPress) },
                backLayerContent = {
                    RedeemTicketsTopSection(
                        viewModel,
                        uiState.location,
                        uiState.rewardPoints,
                        viewModel.isLocationSet(),
                        uiState.topBarDataModel.searchPlaceHolder ?: "Search for dubai mall, kfc, starbucks...",
                        {viewModel.searchActivity(context, personalizationSource = source) },
                        scaffoldState.isRevealed
                    )
                },
                frontLayerContent = {
                    BodyContent(
                        viewModel,
                        onFilterClick = {
                            coroutineScope.launch {

                                // The filter-sort list is fetched only when nothing is loaded yet,
                                // so repeated filter taps reuse the data already held.
                                if (filterOffersSortUiState.data.isEmpty()){
                                    viewModel.getAllFilterSortList()
                                }
                                // The sheet type is set and the current selection refreshed before
                                // show() suspends, so both are in place when the sheet starts to
                                // expand.
                                isSortTypeBottomSheet.value = CategoriesBottomSheetType.FILTER_BOTTOM_SHEET
                                viewModel.updateFilterSelected()
                                bottomSheetState.show()
                            }
                        },
                        onFilterSortClick = {
                            coroutineScope.launch {
                                // Sorting needs no fetch; only the sheet type changes before the
                                // sheet is shown.
                                isSortTypeBottomSheet.value = CategoriesBottomSheetType.SORT_BOTTOM_SHEET
                                bottomSheetState.show()
                            }
                        },
                        onItemClickShowGuestBottomSheet = {
                            onItemClickShowGuestBottomSheet.invoke()
                        },
                        sectionDetailsList = uiState.data,
                        offersSectionUIState = offersSectionUIState
                    )
                }
            )
        })
}

/**
 * Shows the toolbar with black content, turning a missing title or icon into an empty string.
 */
@Composable
private fun RedeemTicketsToolbar(merchTopModel: TopBarDataModel, onBackPress: () -> Unit){
    AppToolBar(
        Modifier,
        Color.Black,
        title = merchTopModel.title ?: "",
        titleIconUrl = merchTopModel.icon ?: "",
        onBackPressed = onBackPress
    )
}

/**
 * Fills the back layer; the header with location and reward points appears only while the backdrop
 * is revealed, and the search field is always shown below it.
 */
@Composable
private fun RedeemTicketsTopSection(
    viewModel: RedeemTicketsViewModel,
    location: HeaderLocation,
    rewardPoints: HeaderRewardPoints,
    isAlreadyLocationSet: Boolean,
    searchHint: String,
    onClickSearch: () -> Unit,
    isTopHeaderRevealed: Boolean = true
) {
    // Captured here because the location click needs a context to open the update location screen.
    val context = LocalContext.current
    // The caller passes scaffoldState.isRevealed, so dragging the front layer over the back layer
    // removes the header from composition.
    if (isTopHeaderRevealed) TopHeader(
        location = location,
        rewardPoints = rewardPoints,
        onClickLocation = { viewModel.openUpdateLocationActivity(context, isAlreadyLocationSet) },
        isGuestUser = viewModel.isGuestUser()
    )
    // The search hint comes from the top bar model, or the fixed placeholder when that is null;
    // tapping calls the search action built by the caller with the personalization source.
    SearchViewHomeAndOrderFood(
        modifier = Modifier.padding(16.dp),
        text = searchHint,
        onClickSearch = onClickSearch,
    )
}

/**
 * Builds the front layer list from the section list, turning each OFFER_LISTING section into an
 * offers block and routing its callbacks to the view model or to the caller.
 */
@Composable
private fun BodyContent(
    viewModel: RedeemTicketsViewModel,
    onFilterClick: () -> Unit,
    onFilterSortClick: () -> Unit,
    onItemClickShowGuestBottomSheet: () -> Unit = {},
    sectionDetailsList: List<SectionDetails>?,
    offersSectionUIState: OffersSectionUIState
) {
    // Collected once and shared, so every offers section on the screen reads the same paged items.
    val offers = viewModel.offersListPage.collectAsLazyPagingItems()
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyColumn(modifier = Modifier.fillMaxHeight()) {
            // A null section list shows an empty list, and any section whose identifier is not
            // OFFER_LISTING, ignoring case, adds nothing.
            sectionDetailsList?.forEach { section ->
                if (section.sectionIdentifier.equals("OFFER_LISTING", true)) {
                    // Each offer tap logs the section event first, with an empty offer id sent as
                    // null, then opens the offer with the view model's category id and
                    // personalization source.
                    offersSectionWithFilters(
                        viewModel = viewModel,
                        isDealsForYouOffer = section.sectionIdentifier.equals("DOD_LISTING", true),
                        offersSectionUIState = offersSectionUIState,
                        pageState = offers,
                        onItemClick = { offerModel ->
                            viewModel.logSectionEvent(
                                section.eventName,
                                offerModel.offerId?.ifEmpty { null },
                                personalizationSource = viewModel.personalizationSource,
                            )
                            viewModel.onOfferOrRestaurantClick(
                                context,
                                offerModel,
                                if (section.sectionIdentifier.equals("DOD_LISTING", true)) "DFY" else null,
                                viewModel.getMCategoryIdOrDefault(),
                                viewModel.personalizationSource
                            )
                        },
                        onWishListClick = { offerModel ->
                            // Guests are asked to log in instead of updating the wish list
                            if (viewModel.isGuestUser()){
                                // Resolved from the composition context because showing a dialog
                                // fragment needs the activity's fragment manager.
                                val activity = context.findActivity()
                                val loginBottomSheet =
                                    DeepLinkInitializer.instance.deepLinkInitializerInterface?.guestLoginBottomSheet as BottomSheetDialogFragment
                                // The sheet is shown only if not already added and the activity is
                                // neither destroyed nor finishing, so repeated taps do not show it
                                // twice.
                                if (!loginBottomSheet.isAdded && !activity.isDestroyed && !activity.isFinishing)loginBottomSheet.show(
                                    activity.supportFragmentManager,
                                    loginBottomSheet.javaClass.simpleName
                                )
                            } else {
                                // Sends the inverse of the current flag, so a wishlisted offer is
                                // removed and an unlisted one is added.
                                viewModel.updateWishListState(!offerModel.isWishlisted,offerModel)
                            }
                        },
                        onFilterClick = { onFilterClick.invoke() },
                        onSelectClick = { onFilterSortClick.invoke() },
                        onRemoveAllFiltersClick = {
                            viewModel.removeSelectedFilter(it)
                        }
                    )
                }
            }
        }
    }
}
