/*
 * Builds a store screen in which a modal bottom sheet wraps a backdrop scaffold. The scaffold's
 * app bar holds the toolbar, its back layer holds the location and points header plus a search
 * field, and its front layer lists paged offers with filter and sort controls. All data comes from
 * the view model's state flows, collected with lifecycle awareness, and every tap is handed back
 * to a view model method. The filter and sort callbacks first record which sheet type is wanted
 * and then open the sheet, both inside the coroutine scope that the screen remembers.
 */
package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.TopHeader
import ae.quavivik.smiles.basecompose.theme.bg_bottom_sheet_color
import ae.quavivik.smiles.basecompose.theme.lightBlueBg
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.revamphome.HeaderLocation
import ae.quavivik.smiles.core.models.revamphome.HeaderRewardPoints
import ae.quavivik.smiles.core.models.revamphome.TopBarDataModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.mancity.viewmodel.MerchStoreViewModel
import ae.quavivik.smiles.ui.CategoriesBottomSheetType
import ae.quavivik.smiles.ui.foodorder.SearchViewHomeAndOrderFood
import ae.quavivik.smiles.ui.offers.OffersSectionUIState
import ae.quavivik.smiles.ui.offers.offersSectionWithFilters
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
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
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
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
import androidx.paging.compose.LazyPagingItems

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.launch

@Composable
fun MerchStoreScreen(
    viewModel: MerchStoreViewModel,
    onBackPress: () -> Unit,
    source: String?
) {
    // This reads a snapshot of the top bar model at composition time. The State object kept on the
    // next lines is read through .value inside the scaffold slots instead.
    val merchStoreTopModel = viewModel.screenUiState.collectAsStateWithLifecycle().value.topBarDataModel
    val offersSectionUIState = viewModel.offersSectionUIState.collectAsStateWithLifecycle().value
    val uiState = viewModel.screenUiState.collectAsStateWithLifecycle()
    val filterOffersSortUiState =
        viewModel.filterOffersSortUiState.collectAsStateWithLifecycle().value


    // This is remembered across recompositions and starts as the sort sheet. The filter click
    // switches it to the filter type and the sort click switches it back, each just before the
    // sheet is shown.
    val isSortTypeBottomSheet = remember {
        mutableStateOf(CategoriesBottomSheetType.SORT_BOTTOM_SHEET)
    }

    val coroutineScope = rememberCoroutineScope()

    // The initial value from showBottomSheet applies only when the state is first created, so
    // later changes to that flag do not move the sheet. confirmValueChange rejects HalfExpanded,
    // so although skipHalfExpanded is false, the sheet only settles at Hidden or Expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = if (offersSectionUIState.showBottomSheet) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = false,
    )

    // This handler is active only while the sheet is visible, so a back press closes the sheet
    // instead of leaving the screen. hide() is a suspend call, which is why it runs in a launched
    // coroutine.
    BackHandler(enabled = bottomSheetState.isVisible) {
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }

    // The backdrop starts Revealed, so the location and points header is shown on the first frame.
    val scaffoldState =
        rememberBackdropScaffoldState(initialValue = BackdropValue.Revealed)

    // All three heights are in dp. headerHeight below is the screen height minus 180; on an 800dp
    // screen, for example, the front layer keeps at least 620dp of height while the back layer is
    // revealed.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    val collapsedTopAppBarHeight = 138
    val expandedTopAppBarHeight = 180

    val context = LocalContext.current

    ModalBottomSheetLayout(
        sheetContent = {
        },
        modifier = Modifier.fillMaxHeight(),
        sheetState = bottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = bg_bottom_sheet_color,
        sheetContentColor = Color.Transparent
    ) {


        // peekHeight keeps 138dp of the back layer visible when the front layer is concealed.
        // stickyFrontLayer set to false lets the front layer move even while its content can still
        // scroll.
        BackdropScaffold(
            appBar = {
                MerchStoreToolbar(merchStoreTopModel, onBackPress)
            },
            backLayerContent = {
                MerchStoreTopSection(
                    viewModel,
                    uiState.value.location,
                    uiState.value.rewardPoints,
                    viewModel.isLocationSet(),
                    searchHint = uiState.value.topBarDataModel.searchPlaceHolder
                        ?: "Search for dubai mall, kfc, starbucks...",
                    { viewModel.searchActivity(context, personalizationSource = source) },
                    scaffoldState.isRevealed
                )
            },
            frontLayerContent = {
                BodyContent(
                    viewModel = viewModel,
                    onFilterClick = {
                        coroutineScope.launch {
                            // The filter list is requested only while it is empty, so repeated
                            // filter taps reuse the loaded data. The check uses the value captured
                            // in the composition that created this lambda.
                            if (filterOffersSortUiState.data.isEmpty()) {
                                viewModel.getAllFilterSortList()
                            }
                            isSortTypeBottomSheet.value =
                                CategoriesBottomSheetType.FILTER_BOTTOM_SHEET
                            // The current filter selection is refreshed before the sheet opens, so
                            // the sheet shows up-to-date state.
                            viewModel.updateFilterSelected()
                            bottomSheetState.show()

                        }
                    },
                    onFilterSortClick = {
                        coroutineScope.launch {
                            // Sorting needs no data load, so only the sheet type changes before
                            // the sheet is shown.
                            isSortTypeBottomSheet.value =
                                CategoriesBottomSheetType.SORT_BOTTOM_SHEET
                            bottomSheetState.show()
                        }

                    },
                    uiState.value.data,
                    offersSectionUIState
                )
            },
            Modifier.background(lightBlueBg),
            scaffoldState = scaffoldState,
            peekHeight = collapsedTopAppBarHeight.dp,
            headerHeight = (screenHeight - expandedTopAppBarHeight).dp,
            persistentAppBar = true,
            stickyFrontLayer = false,
            backLayerBackgroundColor = lightBlueBg,
            frontLayerShape = if (scaffoldState.isRevealed) {
                // The default rounded shape is used while the header is revealed. A plain
                // rectangle is used once the front layer covers the screen, so it sits flush
                // against the app bar.
                BackdropScaffoldDefaults.frontLayerShape
            } else {
                RectangleShape
            },
            frontLayerScrimColor = Color.Unspecified,
        )
    }
}


/**
 * Renders the front layer's list. The paged offer flow is collected once here and shared by every
 * offer section emitted, and the caller's filter and sort callbacks are passed straight through.
 */
@Composable
private fun BodyContent(
    viewModel: MerchStoreViewModel,
    onFilterClick: () -> Unit,
    onFilterSortClick: () -> Unit,
    sectionDetailsList: List<SectionDetails>?,
    offersSectionUIState: OffersSectionUIState,
) {
    val offersPageState: LazyPagingItems<OfferModel> =
        viewModel.offersListPage.collectAsLazyPagingItems()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        LazyColumn(
            modifier = Modifier.fillMaxHeight()
        ) {
            // A null or empty section list renders nothing. Each section whose identifier equals
            // OFFER_LISTING, ignoring case, adds its own filtered offers block to the LazyColumn.
            sectionDetailsList?.forEach { section ->
                if (section.sectionIdentifier.equals("OFFER_LISTING", true)) {
                    this.offersSectionWithFilters(
                        viewModel = viewModel,
                        isDealsForYouOffer = section.sectionIdentifier.equals("DOD_LISTING", true),
                        offersSectionUIState = offersSectionUIState,
                        pageState = offersPageState,
                        onItemClick = { offerModel ->
                            viewModel.logSectionEvent(
                                section.eventName,
                                offerModel.offerId.takeIf { it?.isNotEmpty() == true },
                                personalizationSource = viewModel.personalizationSource
                            )
                            viewModel.onOfferOrRestaurantClick(
                                context = context,
                                offerModel,
                                if (section.sectionIdentifier.equals(
                                        "DOD_LISTING",
                                        true
                                    )
                                ) "DFY" else null,
                                viewModel.getMCategoryIdOrDefault(),
                                viewModel.personalizationSource
                            )
                        },
                        onWishListClick = { offerModel ->
                            if (viewModel.isGuestUser()) {
                                // Guest users are not allowed to change the wishlist; they are
                                // shown the shared guest login bottom sheet instead.
                                val activity = context.findActivity()
                                val bottomSheet =
                                    DeepLinkInitializer.instance.deepLinkInitializerInterface?.guestLoginBottomSheet as BottomSheetDialogFragment
                                // The sheet is shown only if it is not already attached and the
                                // activity is still alive. Calling show on a finishing or
                                // destroyed activity's fragment manager, or on a fragment that is
                                // already added, would throw. The class's simple name is used as
                                // the fragment tag.
                                if (!bottomSheet.isAdded && !activity.isDestroyed && !activity.isFinishing) {
                                    bottomSheet.show(
                                        activity.supportFragmentManager,
                                        bottomSheet.javaClass.simpleName
                                    )
                                }
                            } else {
                                // This toggles the wishlist state by sending the opposite of the
                                // offer's current flag together with the offer itself.
                                viewModel.updateWishListState(
                                    !offerModel.isWishlisted,
                                    offerModel
                                )
                            }
                        },
                        onFilterClick = {
                            onFilterClick.invoke()
                        },
                        onSelectClick = {
                            onFilterSortClick.invoke()
                        },
                        onRemoveAllFiltersClick = { item ->
                            viewModel.removeSelectedFilter(item)
                        }
                    )
                }
            }
        }
    }
}


/**
 * Draws a black, centre-aligned toolbar. A null title or icon URL from the top bar model becomes
 * an empty string.
 */
@Composable
private fun MerchStoreToolbar(
    merchTopModel: TopBarDataModel,
    onBackPress: () -> Unit
) {
    AppToolBar(
        modifier = Modifier,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Black),
        title = merchTopModel.title.orEmpty(),
        titleIconUrl = merchTopModel.icon.orEmpty(),
        onBackPressed = onBackPress
    )
}


/**
 * Draws the back layer. The location click passes isAlreadyLocationSet on to the view model, so
 * the update screen can tell whether a location was chosen before.
 */
@Composable
private fun MerchStoreTopSection(
    viewModel: MerchStoreViewModel,
    location: HeaderLocation,
    rewardPoints: HeaderRewardPoints,
    isAlreadyLocationSet: Boolean,
    searchHint: String?,
    onClickSearch: () -> Unit,
    isTopHeaderRevealed: Boolean = true
) {

    val context = LocalContext.current
    // The location and points header is only shown while the back layer is revealed
    if (isTopHeaderRevealed) {
        TopHeader(
            location = location,
            rewardPoints = rewardPoints,
            isGuestUser = viewModel.isGuestUser(),
            onClickLocation = { viewModel.openUpdateLocationActivity(context, isAlreadyLocationSet) }
        )
    }
    // The search field is drawn whether or not the header is revealed. A null hint shows as empty
    // text, and tapping it runs the search callback supplied by the screen.
    SearchViewHomeAndOrderFood(
        modifier = Modifier.padding(16.dp),
        text = searchHint.orEmpty(),
        onClickSearch = onClickSearch
    )
}
