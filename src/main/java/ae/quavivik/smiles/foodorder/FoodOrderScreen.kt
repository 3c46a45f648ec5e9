/*
 * Builds the food-ordering home screen from the view model's state flows. FoodOrderScreen wraps
 * ScreenContent in one modal bottom sheet, and two local flags decide whether the sheet holds the
 * sort picker, nothing, or the popular-restaurants list. ScreenContent uses a backdrop: the back
 * layer holds the toolbar, location and rewards header, search bar and delivery/pickup tabs, and
 * the front layer holds the lazily built restaurant body. The abandoned-cart banner, video
 * tutorial and loading overlay are drawn above the backdrop. When filter state asks for it, a
 * filter activity is launched, and its result returns through onFilterSortSelected; guest users
 * get no order-history bag and no location change.
 */
package ae.quavivik.smiles.foodorder

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BackdropScaffold
import androidx.compose.material.BackdropScaffoldDefaults
import androidx.compose.material.BackdropValue
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberBackdropScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import ae.quavivik.smiles.ui.R as UiR
import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.BaseBottomSheetWithCenteredX
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.TabModel
import ae.quavivik.smiles.basecompose.component.AppTabRow
import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.basecompose.component.TopHeader
import ae.quavivik.smiles.basecompose.icon.Icon
import ae.quavivik.smiles.basecompose.icon.SmilesIcons
import ae.quavivik.smiles.basecompose.theme.bg_bottom_sheet_color
import ae.quavivik.smiles.basecompose.theme.foodOrderRewardsPointsBG
import ae.quavivik.smiles.basecompose.theme.topOrderFoodSectionColor
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.ordertrackingbanner.OrderDetailTracking
import ae.quavivik.smiles.core.models.revamphome.HeaderLocation
import ae.quavivik.smiles.core.models.revamphome.HeaderRewardPoints
import ae.quavivik.smiles.core.models.revamphome.TopBarDataModel
import ae.quavivik.smiles.foodorder.abandonedcartandordertracking.AbandonedCartAndOrderTrackingBannerSection
import ae.quavivik.smiles.foodorder.recommendedrestaurants.RecommendedRestaurantsUIState
import ae.quavivik.smiles.ui.filter.FilterSortActivity
import ae.quavivik.smiles.ui.filter.FilterSortBottomSheet
import ae.quavivik.smiles.ui.foodorder.SearchViewHomeAndOrderFood
import ae.quavivik.smiles.ui.videotutorial.VideoTutorialSection
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun FoodOrderScreen(
    viewModel: FoodOrderViewModel,
    onBackPress: () -> Unit,
    onClearCart: (restaurantId:String) -> Unit,
    onViewTrackClick: (orderDetails: OrderDetailTracking) -> Unit,
    onOrderConfirmStatusClick: (orderId:String, isSuccess:Boolean) -> Unit,
    onFilterClick: () -> Unit,
    onItemClickShowGuestBottomSheet: () -> Unit = {}
) {
    // Each flow is collected with lifecycle awareness, so collection stops while the screen is
    // below STARTED and resumes with the latest value.
    val screenUiState by viewModel.screenUiState.collectAsStateWithLifecycle()
    val topBarData = screenUiState.topBarDataModel
    val recommendedRestaurantsState by viewModel.recommendedState.collectAsStateWithLifecycle()
    val popularRestaurantsState by viewModel.popularRestaurantsState.collectAsStateWithLifecycle()
    val filterSortUiState by viewModel.filterSortUiState.collectAsStateWithLifecycle()
    // These two flags are local UI state and are not kept in the view model; together they choose
    // what the single shared sheet shows.
    val isClearAbandonedCartBottomSheet = remember { mutableStateOf(false) }
    val isSortTypeBottomSheet = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The initial value only matters when the sheet state is first created. A later change to
    // showBottomSheet does not open or close an existing sheet by itself.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = if (popularRestaurantsState.showBottomSheet) {
            ModalBottomSheetValue.Expanded
        } else ModalBottomSheetValue.Hidden,
        confirmValueChange = { newValue ->
            when (newValue) {
                ModalBottomSheetValue.Expanded -> true
                ModalBottomSheetValue.HalfExpanded -> true
                ModalBottomSheetValue.Hidden -> true
                else -> false
            }
        },
        skipHalfExpanded = true
    )

    // Back is intercepted only while the sheet is visible. In that case it closes the sheet
    // instead of reaching onBackPress or leaving the screen.
    BackHandler(bottomSheetState.isVisible) {
        coroutineScope.launch {
            hideSortBottomSheet(bottomSheetState)
        }
    }

    // This receives the FilterSortActivity result. Only RESULT_OK with a SortingList under
    // "SORTING_LIST_RESULT" reaches the view model; a cancel or a missing extra leaves the sort
    // unchanged.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                val data: SortingList? =
                    result.data?.getParcelableExtra("SORTING_LIST_RESULT")
                data?.let {
                    viewModel.onFilterSortSelected(data)
                }
            }
        }

    // This block runs as an effect, not from a click. It launches the activity once each time data
    // or showFilterScreen changes while data is non-empty and showFilterScreen is true.
    // onFilterScreenShowed is called before the intent is built and launched.
    LaunchedEffect(filterSortUiState.showFilterScreen, filterSortUiState.data) {
        if (filterSortUiState.data.isNotEmpty() && filterSortUiState.showFilterScreen) {
            viewModel.onFilterScreenShowed()
            val intent = Intent(context, FilterSortActivity::class.java)

            // The sorting data is copied into an ArrayList because putParcelableArrayListExtra
            // only accepts that type.
            with(intent) {
                putParcelableArrayListExtra("SORTING_LIST", ArrayList(filterSortUiState.data))
                // The pre-selected sort starts at the default and is replaced by selectedType's
                // name only when that name is non-empty. Example: default "Recommended" with
                // selectedType "Rating" sends "Rating", while a null selectedType sends
                // "Recommended".
                var selectedItem = filterSortUiState.defaultSelectedSort
                filterSortUiState.selectedType?.name?.let {
                    if (it.isNotEmpty()) {
                        selectedItem = filterSortUiState.selectedType?.name ?: ""
                    }
                }
                putExtra("SELECTED_ITEM", selectedItem)
            }
            // The result of this launch comes back through the launcher callback above.
            launcher.launch(intent)
        }
    }

    // All three contents share bottomSheetState, so the flags must be set before show() is called.
    // The sort flag is checked first, so it wins if both flags are true.
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxHeight(),
        sheetContent = {
            if(isSortTypeBottomSheet.value) {
                // The sheet content is the sort picker, driven by the same filterSortUiState that
                // feeds the filter activity.
                FilterSortBottomSheet(
                    bottomSheetScaffoldState = bottomSheetState,
                    filterSortUiState = filterSortUiState
                ) { selectedSort ->
                    coroutineScope.launch {
                        // hide() suspends until the sheet is hidden, so the flag is cleared only
                        // afterwards. Clearing it first would swap the sheet to the
                        // popular-restaurants content while it is still closing on screen.
                        bottomSheetState.hide()
                        viewModel.onFilterSortSelected(selectedSort)
                        isSortTypeBottomSheet.value = false
                    }
                }
            } else if (isClearAbandonedCartBottomSheet.value) {
                // Nothing is shown in the sheet for this state
                return@ModalBottomSheetLayout
            } else {
                // This fallback runs when neither flag is set, and it shows the
                // popular-restaurants list from popularRestaurantsState.
                BaseBottomSheetWithCenteredX(
                    bottomSheetScaffoldState = bottomSheetState,
                    content = {
                        PopularRestaurantsBottomSheetLayout(
                            context = context,
                            recommendedRestaurantsUIState = popularRestaurantsState,
                            viewModel = viewModel
                        )
                    })
            }
        },
        sheetState = bottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = bg_bottom_sheet_color
    ) {
        // With testTagsAsResourceId on, the test tag is exposed as a resource id to UI automation
        // tools.
        ScreenContent(
            modifier = Modifier
                .fillMaxSize()
                .semantics { testTagsAsResourceId = true }
                .testTag("ae.quavivik.smiles:id/food_order_rootview"),
            viewModel = viewModel,
            foodOrderTopModel = topBarData,
            onBackPress = onBackPress,
            onClearCart = onClearCart,
            onViewTrackClick = onViewTrackClick,
            onOrderConfirmStatusClick = onOrderConfirmStatusClick,
            onFilterClick = onFilterClick,
            onFilterSortClick = {
                coroutineScope.launch {
                    // The flag is set before show(), so the sheet opens with the sort picker and
                    // not with the popular-restaurants fallback.
                    isSortTypeBottomSheet.value = true
                    bottomSheetState.show()
                }
            },
            source = viewModel.getPersonalizationSource().orEmpty()
        )

        // This indicator is emitted after ScreenContent, so it draws above the screen while filter
        // or sort data loads.
        if (filterSortUiState.isLoading) {
            SmileProgressIndicator()
        }
    }
}

/**
 * Lays out the backdrop and, after it, a bottom-aligned box holding the banners and a
 * screen-dimming loader. All sections read the same view model, and filter and sort clicks are
 * passed through to BodyContent.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
private fun ScreenContent(
    modifier: Modifier,
    viewModel: FoodOrderViewModel,
    foodOrderTopModel: TopBarDataModel,
    onBackPress: () -> Unit,
    onClearCart: (restaurantId:String) -> Unit,
    onViewTrackClick: (orderDetails: OrderDetailTracking) -> Unit,
    onOrderConfirmStatusClick: (orderId: String, isSuccess:Boolean) -> Unit,
    onFilterClick: () -> Unit,
    onFilterSortClick: () -> Unit,
    onItemClickShowGuestBottomSheet: () -> Unit = {},
    source: String
) {
    // This is kept as a State object rather than delegated, and its .value is read inside the
    // layer lambdas.
    val uiState = viewModel.screenUiState.collectAsStateWithLifecycle()
    // The backdrop starts Revealed, so the header and tabs are visible on first open.
    val scaffoldState = rememberBackdropScaffoldState(BackdropValue.Revealed)
    // The header height is derived from the screen height. Example: an 800 dp tall screen gives a
    // header of 800 − 232 = 568 dp.
    val heightDp = LocalConfiguration.current.screenHeightDp
    val tabTitleIconList = getTabTitleIconList()
    val context = LocalContext.current

    BackdropScaffold(
        appBar = {
           OrderFoodToolbar(viewModel, foodOrderTopModel, onBackPress, viewModel.isGuestUser())
        },
        backLayerContent = {
            Column {
                // isRevealed is passed down so the location and rewards header hides when the
                // front layer covers the back layer; the search bar stays visible either way.
                TopOrderFoodSection(
                    viewModel,
                    uiState.value.location,
                    uiState.value.rewardPoints,
                    viewModel.isLocationSet(),
                    uiState.value.topBarDataModel.searchPlaceHolder ?: "",
                    { openSearch(viewModel, context, source) },
                    scaffoldState.isRevealed
                )

                // Both states are remembered on first composition, so the tab list and the
                // starting index from defaultSelectedTab are read once and kept across
                // recompositions.
                val tabState = remember {
                    mutableStateOf(
                        tabTitleIconList
                    )
                }

                val tabSelected: MutableState<Int> =
                    remember { mutableStateOf(viewModel.defaultSelectedTab) }
                // The selected index drives the row's indicator. tabRowContent receives the holder
                // itself, so it can change the selection.
                AppTabRow(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .semantics { this.testTagsAsResourceId = true }
                        .testTag("ae.quavivik.smiles:id/food_order_tabs_row"),
                    selectedTabIndex = tabSelected.value,
                    tabs = {
                        tabRowContent(tabState, uiState, tabSelected, viewModel)
                    }
                )
            }
        },
        frontLayerContent = {
            getTabTitleIconList()
            BodyContent(viewModel,onFilterClick,onFilterSortClick)
        },
        modifier = modifier.background(topOrderFoodSectionColor),
        scaffoldState = scaffoldState,
        peekHeight = 138.dp,
        headerHeight = (heightDp - 232).dp,
        persistentAppBar = true,
        stickyFrontLayer = false,
        backLayerBackgroundColor = Color.White,
        frontLayerShape = if (scaffoldState.isRevealed) {
            // The front layer has rounded top corners while revealed and square corners once
            // concealed, so it meets the toolbar edge to edge.
            BackdropScaffoldDefaults.frontLayerShape
        } else {
            RectangleShape
        },
        frontLayerScrimColor = Color.Unspecified
    )
    // This full-size box is emitted after the scaffold, and its children are aligned to the bottom
    // so they sit over the front layer.
    Box(
        modifier = Modifier
            .fillMaxSize()
        , contentAlignment = Alignment.BottomCenter
    ) {
        // The abandoned-cart and order-confirm flows are collected here directly, not hoisted, and
        // their current values go to the banner.
        AbandonedCartAndOrderTrackingBannerSection(
            modifier = Modifier.align(Alignment.BottomCenter),
            onClearCart = onClearCart,
            onViewTrackClick = onViewTrackClick,
            onOrderConfirmStatusClick = onOrderConfirmStatusClick,
            abandonedCartAndOrderTrackingUIState = viewModel.abandonedCartUIState.collectAsStateWithLifecycle().value,
            orderConfirmUIState = viewModel.orderConfirmUIState.collectAsStateWithLifecycle().value
        )
        // The tutorial is pinned to the bottom-end corner, beside the centred banner.
        VideoTutorialSection(modifier = Modifier.align(Alignment.BottomEnd), destination = "foodOrder")
        // While the screen state is loading, a full-screen indicator with a dimmed background
        // covers the backdrop and the banner.
        if (uiState.value.isLoading) {
            SmileProgressIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.black30))
                    .align(Alignment.Center)
            )
        }
    }
}


/**
 * Shows the toolbar title and icon, with a null title or icon falling back to an empty string. The
 * order-history bag is added only for signed-in users.
 */
@Composable
private fun OrderFoodToolbar(
    viewModel: FoodOrderViewModel,
    foodOrderTopModel: TopBarDataModel,
    onBackPress: () -> Unit,
    isGuestUser: Boolean
) {
    AppToolBar(
        modifier=Modifier,
        tintColor = Color.Black,
        title = foodOrderTopModel.title ?: "",
        titleIconUrl = foodOrderTopModel.icon ?: "",
        addMenuItems = {
            val context = LocalContext.current
            if (!isGuestUser) {
                // A tap on the bag opens order history through openOrderHistory, using the context
                // read inside the menu slot.
                FoodOrderBag {
                    openOrderHistory(viewModel, context)
                }
            }
        },
        onBackPressed = onBackPress,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent)
    )
}

/**
 * Shows the location and rewards header only while the backdrop is revealed, and always shows the
 * search bar below it.
 */
@Composable
private fun TopOrderFoodSection(
    viewModel: FoodOrderViewModel,
    location: HeaderLocation,
    rewardPoints: HeaderRewardPoints,
    isAlreadyLocationSet: Boolean,
    searchHint: String,
    onClickSearch: () -> Unit,
    isTopHeaderRevealed: Boolean = true
) {
    // Guest status is read on each composition and used both to block location changes and to tell
    // TopHeader how to render.
    val guestUser = viewModel.isGuestUser()
    val context = LocalContext.current
    if (isTopHeaderRevealed) {
        TopHeader(
            location = location,
            rewardPoints = rewardPoints,
            rewardColorBg = foodOrderRewardsPointsBG,
            onClickLocation = {
                if (!guestUser) {
                    // isAlreadyLocationSet is forwarded so the update-location flow knows whether
                    // a location already exists.
                    viewModel.openUpdateLocationActivity(context, isAlreadyLocationSet)
                }
            },
            isGuestUser = guestUser
        )
    }
    // The hint text comes from the top-bar model, and a tap calls onClickSearch, which opens
    // search with the personalization source.
    SearchViewHomeAndOrderFood(
        modifier = Modifier.padding(all = 16.dp),
        text = searchHint,
        onClickSearch = onClickSearch
    )
}

/**
 * Collects each body-related flow and hands the resulting states, with the paged restaurant list,
 * to bodyLazyItems. That call fills a single LazyColumn inside a card with rounded top corners.
 */
@Composable
private fun BodyContent(
    viewModel: FoodOrderViewModel,
    onFilterClick: () -> Unit,
    onFilterSortClick: () -> Unit
) {
    val filterSortUiState by viewModel.filterSortUiState.collectAsStateWithLifecycle()
    val uiState = viewModel.screenUiState.collectAsStateWithLifecycle()
    val orderAgainUIState = viewModel.orderAgainUIState.collectAsStateWithLifecycle()
    val recommendedState = viewModel.recommendedState.collectAsStateWithLifecycle()
    val cuisinesState = viewModel.cuisinesListUIState.collectAsStateWithLifecycle()
    val restuarantListState = viewModel.restuarantListUIState.collectAsStateWithLifecycle()
    // Paging items are collected here, so the lazy list loads pages as rows are reached.
    val restaurantListPage = viewModel.restaurantListPage.collectAsLazyPagingItems()
    val subscriptionBannerUIState by viewModel.subscriptionBannerUIState.collectAsStateWithLifecycle()

    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.transparent)),
            contentAlignment = Alignment.BottomEnd
        ) {
            Card(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                ), backgroundColor = Color.Transparent
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxHeight()
                ) {
                    // States are passed as State objects, not values, so bodyLazyItems reads them
                    // when it builds its items.
                    bodyLazyItems(
                        uiState,
                        subscriptionBannerUIState,
                        restuarantListState,
                        viewModel,
                        restaurantListPage,
                        orderAgainUIState,
                        context,
                        cuisinesState,
                        recommendedState,
                        onFilterClick,
                        onFilterSortClick
                    )
                }
            }
        }
    }
}

/**
 * Order-history button with a transparent background; the click is supplied by the caller.
 */
@Composable
fun FoodOrderBag(onClickOrderHistory: () -> Unit) {
    IconButton(onClick = onClickOrderHistory, modifier = Modifier.background(Color.Transparent)) {
        FoodOrderBagIcon()
    }
}

/**
 * Sheet body with a rounded white top, a title and subtitle (empty when null), and a spaced list
 * of restaurants.
 */
@Composable
internal fun PopularRestaurantsBottomSheetLayout(
    modifier: Modifier = Modifier,
    context: Context,
    recommendedRestaurantsUIState: RecommendedRestaurantsUIState,
    viewModel: FoodOrderViewModel
    ) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                colorResource(id = R.color.white), RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(
            16.dp
        )
    ) {
        TitleSubViewAll(
            title = recommendedRestaurantsUIState.sectionName ?: "",
            subTitle = recommendedRestaurantsUIState.sectionDescription ?: ""
        )
        LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // One row is added per restaurant. PopularRestaurantItemContent returns an item lambda
            // that is invoked with this item scope and the row index, and it receives the whole
            // list.
            items(recommendedRestaurantsUIState.restaurantsList.size) { index ->
                PopularRestaurantItemContent(
                    recommendedRestaurantsUIState.restaurantsList,
                    viewModel,
                    context
                )(this, index)
            }
            // A personalization event is registered inside the LazyColumn content lambda whenever
            // eventName is non-empty. It fires whenever that content is built, not on a click.
            recommendedRestaurantsUIState.eventName?.let { eventName ->
                if (eventName.isNotEmpty()) {
                    viewModel.registerPersonalizationEvent(
                        eventName,
                        null,
                        null,
                        null,
                        viewModel.getPersonalizationSource()
                    )
                }
            }
        }
    }
}

/**
 * Returns the two tabs: delivery at index 0 and pickup at index 1. These are the indices that
 * tabSelected and defaultSelectedTab refer to.
 */
@Composable
private fun getTabTitleIconList(): List<TabModel> {
    return listOf(
        TabModel(
            stringResource(id = UiR.string.tab_delivery),
            Icon.DrawableResourceIcon(SmilesIcons.TabFoodOrderDelivery)
        ),
        TabModel(
            stringResource(id = UiR.string.tab_pick_up),
            Icon.DrawableResourceIcon(SmilesIcons.TabFoodOrderPickup),
            true
        )
    )
}
