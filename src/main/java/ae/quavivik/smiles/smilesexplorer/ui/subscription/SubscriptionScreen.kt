/*
 * Renders a subscription offers screen in Compose: a modal bottom sheet wraps a Scaffold with a
 * toolbar, an upgrade banner bar and a scrolling body of banner, free-ticket image, stories and
 * paged offers. A remembered SubscriptionBottomSheetType value picks which sheet content (sort,
 * filter or upgrade) is drawn, and the sheet's open state is driven through the shared
 * bottomSheetState. Full-screen filter and sort activities are started from keyed effects when the
 * view model's UI state asks for them, and their results flow back into the view model through
 * activity-result launchers. Private helpers at the end build intents from the deep-link interface
 * and start them, catching only ActivityNotFoundException.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.basecompose.component.TopHeader
import ae.quavivik.smiles.basecompose.theme.bg_bottom_sheet_color
import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType
import ae.quavivik.smiles.core.models.revamphome.HeaderLocation
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.smilesexplorer.R
import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel
import ae.quavivik.smiles.ui.filter.FilterSortActivity
import ae.quavivik.smiles.ui.filter.FilterSortBottomSheet
import ae.quavivik.smiles.ui.filter.OfferFilterActivity
import ae.quavivik.smiles.ui.filter.OffersFilterBottomSheet
import ae.quavivik.smiles.ui.foodorder.SearchViewHomeAndOrderFood
import ae.quavivik.smiles.ui.offers.offersSectionWithFilters

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems

import coil.compose.AsyncImage

import kotlinx.coroutines.launch

/**
 * Entry composable for the screen; it collects view model flows with lifecycle awareness, owns the
 * sheet state and sheet-type selector, and passes them down to content builders so that banners
 * and filter buttons can switch and open the shared sheet.
 */
@Composable
fun SubscriptionScreen(
    modifier: Modifier = Modifier,
    viewModel: SubscriptionScreenViewModel,
    onAvailClick: () -> Unit,
    onGetPackage: (LifestyleOffer?) -> Unit,
    onOpenStoryDetail: (OfferModel) -> Unit
) {
    // Section state feeds the toolbar and the body; it is re-read on each recomposition.
    val sectionUIState = viewModel.screenUiState.collectAsStateWithLifecycle().value
    // Supplies showBottomSheet for the sheet's initial value and the data for the upgrade banner
    // bar and body.
    val subscriptionScreenUIState = viewModel.getSubscriptionUIState().collectAsStateWithLifecycle().value

    val coroutineScope = rememberCoroutineScope()

    val filterOffersSortUiState = viewModel.filterOffersSortUiState.collectAsStateWithLifecycle().value
    // Holds a SubscriptionBottomSheetType, not a Boolean; it starts at SORT_BOTTOM_SHEET and is
    // switched by onUpgrade and by the body content before the sheet is shown.
    val isSortTypeBottomSheet =
        remember { mutableStateOf(SubscriptionBottomSheetType.SORT_BOTTOM_SHEET) }

    val offerSortUiState = viewModel.offerSortUiState.collectAsStateWithLifecycle().value
    // showBottomSheet only sets the initial value, because the sheet state is remembered; later
    // changes to it do not move the sheet. With skipHalfExpanded and a confirm check that rejects
    // HalfExpanded, the sheet settles only at Hidden or Expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = if (subscriptionScreenUIState.showBottomSheet) ModalBottomSheetValue.Expanded
        else ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )

    val context = LocalContext.current
    // Null when the context is not a ComponentActivity, for example a wrapped context;
    // ToolbarContent receives it as is.
    val activity = (context as? ComponentActivity)

    // Each call starts a new coroutine on the composition scope, which is cancelled if the screen
    // leaves composition while the sheet animation is running.
    val onUpgrade = {
        coroutineScope.launch {
            showUpgradeBottomSheet(isSortTypeBottomSheet, bottomSheetState)
        }
    }

    /**Offer besed Sorting*/
    val startForResult =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A result without data or without this extra gives null, and the let below
                    // then skips both view model calls.
                    val resultList: SortingList? =
                        result.data?.getParcelableExtra(
                            /* name = */ "SORTING_LIST_RESULT"
                        )

                    resultList?.let {
                        // Both calls receive the same SortingList: the first applies it to the
                        // offers and the second records it as the current choice for the next sort
                        // screen.
                        viewModel.onFilterSortSelected(it)
                        viewModel.updateSelectedSort(it)
                    }
                }
            }
        )

    /**Offer Filter*/
    val filtersScreenLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing extra or missing data becomes an empty list, so onFiltersSelected
                    // is still called and receives an empty selection.
                    val resultList: List<SubCategoryType> =
                        result.data?.getParcelableArrayListExtra(
                            "offer_filter_list_result"
                        )
                            ?: emptyList()
                    // Only entries flagged selected are sent; for example three returned types
                    // with one selected gives a one-item ArrayList.
                    viewModel.onFiltersSelected(ArrayList(resultList.filter { it.selected }))
                }
            }
        )

    // This check runs inside an effect keyed on the condition, so it reaches the launch once each
    // time data is non-empty and showFilterScreen becomes true. onFilterScreenShowed is
    // called before the launch.
    LaunchedEffect(filterOffersSortUiState.data.isNotEmpty() && filterOffersSortUiState.showFilterScreen) { if (filterOffersSortUiState.data.isNotEmpty() && filterOffersSortUiState.showFilterScreen) {
        viewModel.onFilterScreenShowed()
        // The intent carries allFilters, while data only gates the launch, so an empty allFilters
        // can still open the filter screen as long as data is non-empty.
        val intent = Intent(context, OfferFilterActivity::class.java)
        intent.putParcelableArrayListExtra(
            "offer_filter_list",
            ArrayList(filterOffersSortUiState.allFilters)
        )
        // The filter screen's result returns through filtersScreenLauncher above.
        filtersScreenLauncher.launch(intent)
    } }

    // This check also runs inside an effect keyed on the condition, so it reaches the launch once
    // each time both conditions start to hold. onSortScreenShowed is called before the intent is
    // built and launched.
    LaunchedEffect(offerSortUiState.data.isNotEmpty() && offerSortUiState.showFilterScreen) { if (offerSortUiState.data.isNotEmpty() && offerSortUiState.showFilterScreen) {
        viewModel.onSortScreenShowed()
        // The sort screen's result returns through startForResult, which updates both the applied
        // and the selected sort.
        val intent = Intent(context, FilterSortActivity::class.java)
        intent.putParcelableArrayListExtra(
            "SORTING_LIST",
            ArrayList(offerSortUiState.data)
        )
        // The default is kept unless selectedType has a non-empty name; for example default "A"
        // and selected "B" sends "B", while a null selectedType or an empty name sends "A".
        var selectedSort = offerSortUiState.defaultSelectedSort
        if (!offerSortUiState.selectedType?.name.isNullOrEmpty()) {
            selectedSort = offerSortUiState.selectedType?.name ?: ""
        }
        intent.putExtra("SELECTED_ITEM", selectedSort)
        startForResult.launch(intent)
    } }

    // Keyed on Unit, so sections load once each time this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.getSections()
    }
    // The sheet content is chosen on each recomposition from isSortTypeBottomSheet, so that value
    // must be set before the sheet is expanded or the previous type's content appears.
    ModalBottomSheetLayout(
        sheetState = bottomSheetState, modifier = modifier.fillMaxHeight(), sheetContent = {
            when {
                SubscriptionBottomSheetType.SORT_BOTTOM_SHEET == isSortTypeBottomSheet.value -> {
                    // Sort selection is handled by an action object bound to the scope and sheet
                    // state, so it can hide the sheet after the view model is updated.
                    FilterSortBottomSheet(
                        bottomSheetScaffoldState = bottomSheetState,
                        filterSortUiState = offerSortUiState,
                        onSelectItem = SortingSelectAction(coroutineScope, viewModel, bottomSheetState)
                    )
                }

                SubscriptionBottomSheetType.FILTER_BOTTOM_SHEET == isSortTypeBottomSheet.value -> {
                    // Filter confirmation and single checkbox changes go to separate actions; only
                    // the confirm action gets the scope and sheet state.
                    OffersFilterBottomSheet(
                        bottomSheetScaffoldState = bottomSheetState,
                        offersFilterUiState = filterOffersSortUiState,
                        onSelectFilterItems = FiltersSelectAction(coroutineScope, viewModel, bottomSheetState),
                        onCheckedChange = FilterCheckedAction(viewModel)
                    )
                }

                SubscriptionBottomSheetType.UPGRADE_BOTTOM_SHEET == isSortTypeBottomSheet.value -> {
                    // The upgrade sheet receives the host's onGetPackage through
                    // PackageSelectAction together with the sheet state, and onCancel only needs
                    // the scope and sheet state.
                    TicketOffersBottomSheet(
                        viewModel = viewModel,
                        sheetState = bottomSheetState,
                        coroutineScope = coroutineScope,
                        onUpdateClicked = LoadPackagesAction(
                            viewModel = viewModel
                        ),
                        onGetPackage = PackageSelectAction(
                            coroutineScope,
                            onGetPackage,
                            bottomSheetState
                        ),
                        onCancel = SheetVisibilityAction(
                            coroutineScope, bottomSheetState
                        )
                    )
                }

                else -> {}
            }
        }, sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = bg_bottom_sheet_color
    ) {
        // Each slot builder returns a composable lambda that is invoked at once; the body lambda
        // takes the Scaffold's paddingValues.
        Scaffold(
            modifier = Modifier
                .background(Color.White)
                .navigationBarsPadding(),
            topBar = {
                ToolbarContent(sectionUIState, activity)()
            },
            bottomBar = {
                UpgradeBannerContent(subscriptionScreenUIState, onUpgrade)()
            }, content = { paddingValues ->
                SubscriptionScreenPaddingContent(
                    subscriptionScreenUIState = subscriptionScreenUIState,
                    sectionUIState = sectionUIState,
                    context = context,
                    viewModel = viewModel,
                    onUpgrade = onUpgrade,
                    onAvailClick = onAvailClick,
                    onOpenStoryDetail = onOpenStoryDetail,
                    coroutineScope = coroutineScope,
                    filterOffersSortUiState = filterOffersSortUiState,
                    isSortTypeBottomSheet = isSortTypeBottomSheet,
                    bottomSheetState = bottomSheetState
                )(paddingValues)
            })
    }
}

/**
 * Stacks the header and the search field; a guest user sees the same header, but location taps are
 * ignored.
 */
@Composable
internal fun SubscriptionHeader(
    screenUiState: ScreenBaseUIState, isGuestUser: Boolean = false
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val homeContainerLightBg = colorResource(R.color.home_search_container_light_bg)
        TopHeader(
            Modifier,
            screenUiState.location,
            screenUiState.rewardPoints,
            isHome = false,
            isGuestUser = isGuestUser,
            onClickLocation = {
                if (!isGuestUser) {
                    // The header location is passed in but not put into the launched intent.
                    setLocation(context, screenUiState.location)
                }
            }
        )
        // Falls back to the bundled search hint when the top bar model has no placeholder.
        SearchViewHomeAndOrderFood(
            modifier = Modifier
                .testTag("ae.quavivik.smiles:id/search_text")
                .padding(16.dp),
            text = screenUiState.topBarDataModel.searchPlaceHolder
                ?: stringResource(id = R.string.explore_foode_in_search),
            onClickSearch = {
                searchActivity(context)
            }
        )
    }
}

/**
 * Builds the scrolling body inside one LazyColumn, in this order: upgrade banner, free tickets,
 * stories and filtered paged offers.
 */
@Composable
internal fun bodyContent(
    modifier: Modifier = Modifier,
    viewModel: SubscriptionScreenViewModel,
    freeTicketsSectionDetails: SectionDetails?,
    upgradeBanner: SectionDetails? = null,
    onUpgrade: () -> Unit,
    onFilterClick: () -> Unit,
    onFilterSortClick: () -> Unit,
    onAvailClick: () -> Unit,
    onOpenStoryDetail: (OfferModel) -> Unit
) {
    val storiesUIState = viewModel.getStoriesUIState().collectAsStateWithLifecycle().value
    val offersSectionUIState = viewModel.offersSectionUIState.collectAsStateWithLifecycle().value
    // Paging items are collected here, so the offers list refreshes whenever offersListPage emits
    // new PagingData.
    val offersPageState = viewModel.offersListPage.collectAsLazyPagingItems()
    val context = LocalContext.current
    // Wishlist clicks need a FragmentActivity; when the context is not one, the click becomes a
    // no-op lambda.
    val activity = (context as? FragmentActivity)
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyColumn(
            contentPadding = PaddingValues(bottom = 0.dp), modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 0.dp)
        ) {
            // Each banner item is added only when its section is non-null, so a missing section
            // shifts the later items up instead of leaving a gap.
            upgradeBanner?.let { upgradeBanner ->
                item {
                    UpgradeBannerItem(upgradeBanner, onUpgrade)(this)
                }
            }
            freeTicketsSectionDetails?.let { freeTicketsSectionDetails ->
                item {
                    FreeTicketsItem(freeTicketsSectionDetails, onAvailClick)(this)
                }
            }
            ExplorerStoriesSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                storiesListUIState = storiesUIState,
                onItemClick = StoryClickHandler(
                    viewModel, onOpenStoryDetail
                )
            )
            // Filter and sort taps are wrapped so they call back into the host, which picks the
            // sheet type; removing all filters goes straight to the view model.
            offersSectionWithFilters(
                viewModel = viewModel,
                shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp),
                offersSectionUIState = offersSectionUIState,
                pageState = offersPageState,
                onItemClick = OfferClickHandler(viewModel, offersSectionUIState, context),
                onWishListClick = activity?.let { SubscriptionOfferClick(viewModel, it) } ?: {},
                onFilterClick = SubscriptionFilterClick(onFilterClick),
                onSelectClick = SubscriptionFilterSortClick(onFilterSortClick),
                onRemoveAllFiltersClick = SubCategoryRemove(viewModel)
            )
        }
    }
}

/**
 * Draws the section's background image at a fixed 196dp height, stretched with FillBounds, and the
 * whole image acts as the tap target.
 */
@Composable
fun AvailFreeTicketSection(sectionDetail: SectionDetails, onAvailClick: () -> Unit) {
    AsyncImage(
        model = sectionDetail.backgroundImage, contentDescription = null, modifier = Modifier
            .fillMaxWidth()
            .height(196.dp)
            .background(
                Color.Transparent, shape = RoundedCornerShape(
                    topStart = 16.dp, topEnd = 16.dp
                )
            )
            .clickable {
                onAvailClick()
            }, contentScale = ContentScale.FillBounds
    )
}

/**
 * Both the deep-link interface and the intent it returns must be non-null, or the !! throws a
 * NullPointerException before any activity starts.
 */
internal fun searchActivity(context: Context) {
    startNewActivity(
        context,
        DeepLinkInitializer.instance.getDeepLinkInitializerInterface()
            ?.getHomeSearchActivity(context)!!
    )
}

/**
 * Uses the same deep-link interface as the search helper and has the same non-null requirement.
 */
private fun setLocation(
    context: Context, location: HeaderLocation
) {
    startNewActivity(
        context,
        DeepLinkInitializer.instance.getDeepLinkInitializerInterface()
            ?.getUpdateUserLocationActivity(context)!!
    )
}

/**
 * Extras, when given, are merged into the intent before starting it; only
 * ActivityNotFoundException is caught and printed, while any other exception still reaches the
 * caller.
 */
private fun startNewActivity(context: Context, intent: Intent, extras: Bundle? = null) {
    try {
        if (extras != null) {
            intent.putExtras(extras)
        }
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}
