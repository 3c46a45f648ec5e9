/*
 * Builds the categories page in Compose: CategoriesScreen wraps a BackdropScaffold in a modal
 * bottom sheet, and helper factories receive the view model and shared state to build the app bar,
 * the back layer and the front layer. BodyContent turns the view model's section list into
 * LazyColumn content by matching section identifiers. Sort and filter choices reach the user in
 * two ways. One is separate activities, launched once when the view model's UI state raises a show
 * flag, whose results go back into view model calls. The other is the bottom sheet, whose kind is
 * held in remembered state. The list's scroll offset drives the toolbar title and a 0 to 1
 * fraction handed to the header.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.MenuIconWithPaintResource
import ae.quavivik.smiles.basecompose.component.TopHeader
import ae.quavivik.smiles.basecompose.theme.bg_bottom_sheet_color
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.basecompose.theme.foodOrderRewardsPointsBG
import ae.quavivik.smiles.basecompose.theme.topOrderFoodSectionColor
import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType
import ae.quavivik.smiles.core.models.revamphome.HeaderLocation
import ae.quavivik.smiles.core.models.revamphome.HeaderRewardPoints
import ae.quavivik.smiles.core.models.revamphome.TopBarDataModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.offers.R
import ae.quavivik.smiles.ui.CategoriesBottomSheetType
import ae.quavivik.smiles.ui.filter.FilterSortActivity
import ae.quavivik.smiles.ui.filter.FilterSortBottomSheet
import ae.quavivik.smiles.ui.filter.OfferFilterActivity
import ae.quavivik.smiles.ui.filter.OffersFilterBottomSheet
import ae.quavivik.smiles.ui.foodorder.SearchViewHomeAndOrderFood
import ae.quavivik.smiles.ui.offers.offersSectionWithFilters
import ae.quavivik.smiles.uiutils.parseColor
import ae.quavivik.smiles.uiutils.rememberCurrentOffset

import android.app.Activity
import android.content.Intent

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BackdropScaffold
import androidx.compose.material.BackdropScaffoldDefaults
import androidx.compose.material.BackdropValue
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberBackdropScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import kotlinx.coroutines.launch

/**
 * Shared height: converted to pixels for the scroll threshold, used as peek height and header
 * subtrahend when a theme is shown, and exposed by getToolbarHeight.
 */
private val toolbarHeight = 56.dp

/**
 * Builds the scrolling body from sectionDetailsList, in list order. A null list gives an empty
 * column, and sections with unknown identifiers add nothing.
 */
@Composable
internal fun BodyContent(
    model: CategoriesViewModel,
    state: LazyListState,
    onFilterClick: () -> Unit,
    onFilterSortClick: () -> Unit,
    onItemClickShowGuestBottomSheet: () -> Unit = {},
    sectionDetailsList: List<SectionDetails>?
) {
    // These are collected with the lifecycle, so new values arrive only while the owner is at
    // least STARTED.
    val offersSectionUIState = model.offersSectionUIState.collectAsStateWithLifecycle().value
    // One paging stream feeds the offers section, whether it comes from OFFER_LISTING or
    // DOD_LISTING, so both show the same pages.
    val offerItems: LazyPagingItems<OfferModel> = model.offersListPage.collectAsLazyPagingItems()
    val subscriptionBannersV2UIState = model.subscriptionBannerUIState.collectAsStateWithLifecycle().value
    val context = LocalContext.current

    LazyColumn(
        state = state,
    ) {
        // Identifiers are compared ignoring case, so "top_banners" matches TOP_BANNERS. The
        // if/else chains below test distinct names, so each section adds at most one block of
        // content.
        sectionDetailsList?.forEach { section ->
            if (section.sectionIdentifier.equals("SUBSCRIPTION_BANNERS_V2", true)) {
                // The banner is added only when the ads list is non-empty, and only its first ad
                // is shown.
                if (!subscriptionBannersV2UIState.ads.isNullOrEmpty()) {
                    subscriptionBannersV2UIState.ads?.get(0)?.let { ads ->
                        item {
                            // The helper returns a function that is invoked here with the item
                            // scope as its argument; the same pattern is used by the items below.
                            CategoriesScreenSubscriptionBanner(section, ads, context)(this)
                        }
                    }
                }
            }

            if (section.sectionIdentifier.equals(
                    "THEME_TOP_PLACEHOLDER",
                    true
                )
            ) {
                item {
                    CategoriesScreenOccasionHeader(model)(this)
                }
            }

            if (section.sectionIdentifier.equals("THEME_ITEM_CATEGORIES", true)) {
                item {
                    CategoriesScreenOccasionCategories(model, context, section)(this)
                }
            }

            if (section.sectionIdentifier.equals("TOP_BANNERS", true)) {
                item {
                    CategoriesScreenTopOffers(model, section, context)(this)
                }
            } else if (section.sectionIdentifier.equals("TOP_CUISINE", true)) {
                item {
                    CuisinesListItem(model, section, context)(this)
                }
            }

            if (section.sectionIdentifier.equals("TOP_COLLECTIONS", true)) {

                item {
                    CollectionsItem(model, section, context)(this)
                }
            } else if (section.sectionIdentifier.equals(
                    "STORIES",
                    true
                )
            ) {
                item {
                    StoriesItem(model, section)(this)
                }
            } else if (section.sectionIdentifier.equals(
                    "TOP_BRANDS",
                    true
                )
            ) {
                item {
                    TopBrandsItem(model, section, context)(this)
                }
            } else if (section.sectionIdentifier.equals(
                    "SUBSCRIPTION_BANNERS",
                    true
                )
            ) {
                item {
                    SubscriptionItem(model, section, context)(this)
                }
            } else if (section.sectionIdentifier.equals(
                    "OFFER_LISTING",
                    true
                ) || section.sectionIdentifier.equals("DOD_LISTING", true)
            ) {
                // Only DOD_LISTING sets isDealsForYouOffer; OFFER_LISTING passes false.
                val isDOD = section.sectionIdentifier.equals("DOD_LISTING", true)
                // This call is made on the list scope, not inside item, so it adds its own entries
                // to the column.
                offersSectionWithFilters(
                    viewModel = model,
                    isDealsForYouOffer = isDOD,
                    offersSectionUIState = offersSectionUIState,
                    pageState = offerItems,
                    onItemClick = CategoriesScreenOfferClick(model, section, context),
                    onWishListClick = CategoriesScreenWishlistOrGuestLogin(model, context),
                    onFilterClick = { onFilterClick() },
                    onSelectClick = { onFilterSortClick() },
                    onRemoveAllFiltersClick = CategoriesScreenRemoveFilter(model)
                )
            }
        }
    }
}

/**
 * Owns the sheet, launcher and scroll state for the page and hands it to the layer factories. The
 * sheet and back button close over the coroutine scope remembered here.
 */
@Composable
fun CategoriesScreen(
    viewModel: CategoriesViewModel,
    onBackPress: () -> Unit,
    onItemClickShowGuestBottomSheet: () -> Unit = {},
    source: String?
) {

    val isThemeCategorySelected by viewModel.isThemeCategorySelected().collectAsStateWithLifecycle()
    val topBarDataModel = viewModel.screenUiState.collectAsStateWithLifecycle().value.topBarDataModel
    val offerSectionUiState = viewModel.offersSectionUIState.collectAsStateWithLifecycle().value
    val filterSortUiState = viewModel.offerSortUiState.collectAsStateWithLifecycle().value
    val screenUiState = viewModel.screenUiState.collectAsStateWithLifecycle()
    val filterOffersSortUiState = viewModel.filterOffersSortUiState.collectAsStateWithLifecycle().value
    // The sheet content reads this on each composition to choose between the sort and the filter
    // sheet; the MutableState itself is handed to the front-layer body.
    val isSortTypeBottomSheet =
        remember { mutableStateOf(CategoriesBottomSheetType.SORT_BOTTOM_SHEET) }

    val coroutineScope = rememberCoroutineScope()

    // The initial value is read only when the state is first remembered. skipHalfExpanded limits
    // the sheet to Hidden or Expanded, and the lambda decides whether each requested change is
    // accepted.
    val filterBottomSheetState = rememberModalBottomSheetState(
        initialValue = if (offerSectionUiState.showBottomSheet) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmStateChange = CategoriesScreenBottomSheetStateLambda,
    )
    // The handler is enabled only while the sheet is visible, so back closes the sheet first; with
    // the sheet hidden, back passes to other handlers.
    BackHandler(filterBottomSheetState.isVisible) {
        coroutineScope.launch { CategoriesScreenHideBottomSheet(filterBottomSheetState)() }
    }


    // The backdrop starts with its back layer revealed.
    val backdropScaffoldState = rememberBackdropScaffoldState(BackdropValue.Revealed)
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    val context = LocalContext.current

    // A result is used only when it is RESULT_OK and carries a non-null SortingList; a cancelled
    // sort screen leaves the view model unchanged.
    val sortBottomSheetActivity =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectedItem: SortingList? =
                    result.data?.getParcelableExtra("SORTING_LIST_RESULT")
                if (selectedItem != null) {
                    // The same selection goes to both calls, first as a chosen sort and then as
                    // the stored selection.
                    viewModel.onFilterSortSelected(selectedItem)
                    viewModel.updateSelectedSort(selectedItem)
                }
            }
        }


    // An OK result without the extra still calls onFiltersSelected, with an empty list.
    val filterBottomSheetActivity =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectedItem: List<SubCategoryType> =
                    result.data?.getParcelableArrayListExtra("offer_filter_list_result")
                        ?: emptyList()
                // Only entries flagged selected are forwarded: five returned filters with two
                // selected give a list of two.
                viewModel.onFiltersSelected(ArrayList(selectedItem.filter { it.selected }))

            }
        }

    // This check runs in an effect keyed on the condition, after the launchers are registered;
    // onFilterScreenShowed comes before the launch so showFilterScreen reads false again.
    LaunchedEffect(filterOffersSortUiState.data.isNotEmpty() && filterOffersSortUiState.showFilterScreen) { if (filterOffersSortUiState.data.isNotEmpty() && filterOffersSortUiState.showFilterScreen) {
        viewModel.onFilterScreenShowed()
        // data only gates the launch; the activity receives allFilters.
        val intent = Intent(context, OfferFilterActivity::class.java).apply {
            putParcelableArrayListExtra(
                "offer_filter_list",
                ArrayList(filterOffersSortUiState.allFilters)
            )
        }
        filterBottomSheetActivity.launch(intent)
    } }

    // Same one-shot rule as the filter screen: onSortScreenShowed makes showFilterScreen read
    // false again.
    LaunchedEffect(filterSortUiState.data.isNotEmpty() && filterSortUiState.showFilterScreen) { if (filterSortUiState.data.isNotEmpty() && filterSortUiState.showFilterScreen) {
        viewModel.onSortScreenShowed()
        val intent = Intent(context, FilterSortActivity::class.java).apply {
            putParcelableArrayListExtra(
                "SORTING_LIST",
                ArrayList(filterSortUiState.data)
            )
            // Sends the selected type's name when it is non-empty; if selectedType is null or its
            // name empty, defaultSelectedSort is sent instead.
            putExtra(
                "SELECTED_ITEM",
                if (filterSortUiState.selectedType?.name.isNullOrEmpty()) filterSortUiState.defaultSelectedSort
                else filterSortUiState.selectedType?.name ?: ""
            )
        }
        sortBottomSheetActivity.launch(intent)
    } }

    // Back layer heights in dp when no theme category is shown
    val collapsedTopAppBarHeight = 138
    // Used for the header height: on an 800 dp screen the header is 800 - 180 = 620 dp.
    val expandedTopAppBarHeight = 180

    // The sheet layout wraps the whole backdrop, so the sheet and its scrim cover the toolbar too.
    // The sheet background is transparent, and the sheet composables draw their own surface.
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxHeight(),
        sheetState = filterBottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = bg_bottom_sheet_color,
        sheetContent = {
            if (CategoriesBottomSheetType.SORT_BOTTOM_SHEET == isSortTypeBottomSheet.value) {
                FilterSortBottomSheet(
                    bottomSheetScaffoldState = filterBottomSheetState,
                    filterSortUiState = filterSortUiState,
                    onSelectItem = CategoriesScreenSortSelected(
                        coroutineScope,
                        viewModel,
                        filterBottomSheetState
                    )
                )
            } else {
                OffersFilterBottomSheet(
                    onSelectFilterItems = CategoriesScreenFiltersSelected(
                        coroutineScope,
                        viewModel,
                        filterBottomSheetState
                    ),
                    offersFilterUiState = filterOffersSortUiState,
                    onCheckedChange = CategoriesScreenFilterChecked(viewModel), bottomSheetScaffoldState = filterBottomSheetState
                )
            }
        }
    ) {
        // This list state is passed to the front-layer body, and its scroll offset drives the
        // title and the fraction below.
        val listState = rememberLazyListState()
        val currentOffset = listState.rememberCurrentOffset()
        // Pixel height for the current density, e.g. 56 dp at density 3 gives 168 px.
        val studioDetailToolbarHeightPx = with(LocalDensity.current) { toolbarHeight.toPx() }
        // Remembered without a key, so the threshold keeps its first pixel value even if density
        // later changes.
        val offsetThreshold =
            remember { mutableFloatStateOf(studioDetailToolbarHeightPx) }
        // derivedStateOf means readers of showTitle recompose only when its computed result
        // changes, not on every scroll pixel.
        val showTitle = remember {
            derivedStateOf(CategoriesScreenShowTitleLambda(currentOffset, offsetThreshold))
        }
        // The fraction is offset divided by toolbar pixels, clamped to 0..1. With 168 px, an
        // offset of 84 gives 0.5, 400 gives 1, and a negative offset gives 0.
        val newFraction =
            (1f / studioDetailToolbarHeightPx * currentOffset.value.toFloat()).coerceAtLeast(0f)
                .coerceAtMost(
                    1f
                )


        val newState = viewModel.occasionThemeTopPlaceHolder.collectAsStateWithLifecycle().value
        // Recomputed whenever the placeholder state changes; missing data, a missing colour or a
        // null parse result fall back to topOrderFoodSectionColor.
        val topOrderFoodSectionFinal =
            remember(newState) {
                mutableStateOf(newState.data?.backgroundColor?.parseColor() ?: topOrderFoodSectionColor)
            }

        // The theme layout is used only when a theme category is selected and the screen was not
        // reached from the theme section.
        val isThemeSelected = isThemeCategorySelected && !viewModel.isRedirectedFromThemeSection()

        // Peek height is 56 dp in theme mode, otherwise 138 dp.
        val topOrderFoodSectionHeightFraction =
            if (isThemeSelected) toolbarHeight else collapsedTopAppBarHeight.dp

        // In theme mode the header is screen height minus 56 dp and the front layer has square
        // corners. Otherwise the header is screen height minus 180 dp, and the shape is the
        // default rounded one while revealed or a rectangle once concealed.
        BackdropScaffold(
            appBar = {
                CategoriesScreenThemeHeader(
                    isThemeSelected,
                    newFraction,
                    viewModel,
                    onBackPress,
                    topBarDataModel,
                    topOrderFoodSectionFinal,
                    showTitle,
                    context,
                    source
                )()
            },
            backLayerBackgroundColor = Color.White,
            frontLayerScrimColor = Color.Unspecified,
            backLayerContent = {
                CategoriesScreenTopSection(
                    isThemeSelected,
                    screenUiState,
                    viewModel,
                    backdropScaffoldState,
                    context,
                    source
                )()
            },
            frontLayerContent = {
                CategoriesScreenBodyLambda(
                    viewModel,
                    listState,
                    onItemClickShowGuestBottomSheet,
                    screenUiState,
                    coroutineScope,
                    filterOffersSortUiState,
                    isSortTypeBottomSheet,
                    filterBottomSheetState
                ).invoke()
            },
            modifier = Modifier.background(topOrderFoodSectionColor),
            scaffoldState = backdropScaffoldState,
            peekHeight = topOrderFoodSectionHeightFraction,
            headerHeight = if (isThemeSelected) screenHeightDp.dp.minus(
                toolbarHeight
            ) else (screenHeightDp - expandedTopAppBarHeight).dp,
            persistentAppBar = true,
            stickyFrontLayer = false,
            frontLayerShape = if (isThemeSelected) RoundedCornerShape(
                0.dp
            ) else if (backdropScaffoldState.isRevealed) BackdropScaffoldDefaults.frontLayerShape else RectangleShape,

            )

        // The indicator is drawn after the scaffold in the same content, so it sits above it while
        // either the sort or the filter state is loading.
        if (filterSortUiState.isLoading || filterOffersSortUiState.isLoading)
            SmileProgressIndicator()
    }
}


/**
 * A null title or icon becomes an empty string, and the transparent container lets the background
 * behind it show through.
 */
@Composable
internal fun CategoriesToolbar(
    model: TopBarDataModel,
    onBackPress: () -> Unit
) {
    AppToolBar(
        modifier = Modifier,
        backButtonColor = Color.Black,
        title = model.title ?: "",
        titleIconUrl = model.icon ?: "",
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.Transparent
        ),
        onBackPressed = onBackPress,
    )
}

/**
 * The location and reward header appears only when isTopHeaderRevealed is true; the search bar is
 * always shown. A location tap passes isAlreadyLocationSet on to the view model.
 */
@Composable
internal fun CategoriesTopSection(
    viewModel: CategoriesViewModel,
    location: HeaderLocation,
    points: HeaderRewardPoints,
    isAlreadyLocationSet: Boolean,
    searchHint: String?,
    onClickSearch: () -> Unit,
    isTopHeaderRevealed: Boolean = true,
) {
    val context = LocalContext.current
    if (isTopHeaderRevealed) {
        TopHeader(
            location = location,
            rewardPoints = points,
            rewardColorBg = foodOrderRewardsPointsBG,
            isGuestUser = viewModel.isGuestUser(),
            onClickLocation = {
                viewModel.openUpdateLocationActivity(context, isAlreadyLocationSet)
            },
        )
    }
    SearchViewHomeAndOrderFood(
        modifier = Modifier.padding(16.dp),
        text = searchHint.orEmpty(),
        onClickSearch = onClickSearch
    )
}

/**
 * The title is empty until isScrolled is true. The placeholder flow is collected only inside that
 * branch, so collection starts and stops as isScrolled changes.
 */
@Composable
internal fun OccasionThemeToolbar(
    modifier: Modifier = Modifier,
    model: CategoriesViewModel,
    toolbarContainerColor: Color,
    isScrolled: Boolean,
    onBackPress: () -> Unit,
    navigateToSearchActivity: () -> Unit

) {
    val title = if (isScrolled) {
        model.occasionThemeTopPlaceHolder.collectAsStateWithLifecycle().value.data?.title.orEmpty()
    } else {
        ""
    }
    AppToolBar(
        modifier = modifier,
        title = title,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = toolbarContainerColor,
            titleContentColor = default_Text,
            actionIconContentColor = Color.White
        ),
        backButtonColor = default_Text,
        onBackPressed = onBackPress,
        addMenuItems = {
            MenuIconWithPaintResource(
                icon = painterResource(id = R.drawable.ic_search_filter),
                onMenuItemClicked = remember(navigateToSearchActivity) {
                    { navigateToSearchActivity() }
                }
            )
        }
    )


}

/**
 * Gives other code read access to the private toolbar height.
 */
fun getToolbarHeight() = toolbarHeight
