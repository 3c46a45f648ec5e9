/*
 * A Compose screen with a toolbar, a header holding location, points and search, and two tabs:
 * bill payment and offers. It collects several state flows from BillPaymentAndOffersViewModel and
 * reads their current values on each recomposition. When the sort or filter state asks for it, the
 * screen starts FilterSortActivity or OfferFilterActivity and passes their results back to the
 * view model. A modal bottom sheet holds either the sort sheet or the filter sheet, chosen by a
 * MutableState that is also handed to BodyContent. A progress indicator is emitted while either
 * the sort state or the filter state is loading.
 */
package ae.quavivik.smiles.billpaymentandoffers

import ae.quavivik.smiles.basecompose.component.AppTabBillingOffersLeadingIcon
import ae.quavivik.smiles.basecompose.component.AppTabRow
import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.BillingTabModel
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.TopHeader
import ae.quavivik.smiles.basecompose.icon.Icon
import ae.quavivik.smiles.basecompose.theme.bg_bottom_sheet_color
import ae.quavivik.smiles.basecompose.theme.lightBlueBg
import ae.quavivik.smiles.billpayment.R
import ae.quavivik.smiles.billpaymentandoffers.billpayment.BillPaymentSection
import ae.quavivik.smiles.billpaymentandoffers.offers.EtisalatOffersScreen
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType
import ae.quavivik.smiles.core.models.revamphome.HeaderLocation
import ae.quavivik.smiles.core.models.revamphome.HeaderRewardPoints
import ae.quavivik.smiles.core.models.revamphome.TopBarDataModel
import ae.quavivik.smiles.ui.filter.FilterSortActivity
import ae.quavivik.smiles.ui.filter.FilterSortBottomSheet
import ae.quavivik.smiles.ui.filter.OfferFilterActivity
import ae.quavivik.smiles.ui.filter.OffersFilterBottomSheet
import ae.quavivik.smiles.ui.foodorder.SearchViewHomeAndOrderFood
import ae.quavivik.smiles.ui.offers.OffersFilterUiState
import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry composable for the screen. isOfferTabSelected_ is only used to seed BodyContent's
 * remembered tab flag, so it sets the starting tab and later changes to it are ignored.
 * personalizationSource is passed through to the search launch.
 */
@Composable
fun BillPaymentAndOffersScreen(
    isOfferTabSelected_: Boolean,
    viewModel: BillPaymentAndOffersViewModel,
    onBackPress: () -> Unit,
    personalizationSource: String?,
) {

    // Each flow is collected with lifecycle awareness and read through .value, so a new emission
    // recomposes this function and passes fresh state down to the sheets and the body.
    val screenUIState = viewModel.screenUiState.collectAsStateWithLifecycle().value
    val offerSortUiState = viewModel.offerSortUiState.collectAsStateWithLifecycle().value
    val offersSectionUIState = viewModel.offersSectionUIState.collectAsStateWithLifecycle().value
    val filterOffersSortUiState = viewModel.filterOffersSortUiState.collectAsStateWithLifecycle().value

    // Decides which content the sheet shows: the sort sheet for SORT_BOTTOM_SHEET and the filter
    // sheet for any other value. It is remembered, so the choice survives recomposition, and it
    // starts on sort.
    val isSortTypeBottomSheet =
        remember { mutableStateOf(CategoriesBottomSheetType.SORT_BOTTOM_SHEET) }

    val coroutineScope = rememberCoroutineScope()


    // offersSectionUIState.showBottomSheet is read only when the state is first remembered, so a
    // later change does not open or close the sheet. confirmValueChange refuses any move to
    // HalfExpanded, which leaves Expanded and Hidden as the only resting values.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = if (offersSectionUIState.showBottomSheet) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = false
    )

    /*Back handing and closing the bottom sheet on back pressed*/
    BackHandler(enabled = bottomSheetState.isVisible) {
        // hideBottomSheet is called in a coroutine from the composition's scope. The handler is
        // enabled only while the sheet is visible, so at any other time back presses go to other
        // back handling.
        coroutineScope.launch {
            hideBottomSheet(bottomSheetState)
        }
    }

    val context = LocalContext.current
    // Receives the result of FilterSortActivity. Only RESULT_OK with a non-null SortingList under
    // "SORTING_LIST_RESULT" reaches the view model. That result is passed to onFilterSortSelected
    // first and then to updateSelectedSort. A cancelled result or a missing extra changes nothing.
    val startForResult =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val resultList: SortingList? =
                    data?.getParcelableExtra("SORTING_LIST_RESULT")
                if (resultList != null) {
                    viewModel.onFilterSortSelected(resultList)
                    viewModel.updateSelectedSort(resultList)
                }
            }
        }

    // Receives the result of OfferFilterActivity. A missing extra becomes an empty list, and only
    // entries with selected true are copied into a new ArrayList. For example, three returned
    // entries with one selected give onFiltersSelected a one-item list. On RESULT_OK the view
    // model is called even when nothing is selected.
    val filtersScreenLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val resultList: List<SubCategoryType> =
                    data?.getParcelableArrayListExtra<SubCategoryType>("offer_filter_list_result") ?: emptyList()
                viewModel.onFiltersSelected(ArrayList(resultList.filter { it.selected }))
            }
        }

    // This check runs in an effect keyed on the condition, so it fires once each time data is
    // non-empty and showFilterScreen becomes true. The view model is told before the launch.
    LaunchedEffect(filterOffersSortUiState.data.isNotEmpty() && filterOffersSortUiState.showFilterScreen) { if (filterOffersSortUiState.data.isNotEmpty() && filterOffersSortUiState.showFilterScreen) {
        viewModel.onFilterScreenShowed()
        // The intent carries allFilters under "offer_filter_list". data only decides whether the
        // launch happens, and the result comes back under "offer_filter_list_result".
        val intent = Intent(context, OfferFilterActivity::class.java)
        intent.putParcelableArrayListExtra(
            "offer_filter_list",
            ArrayList(filterOffersSortUiState.allFilters)
        )
        filtersScreenLauncher.launch(intent)
    } }

    // Same pattern as the filter screen: the view model hears of it before FilterSortActivity is
    // launched, once each time both conditions start to hold.
    LaunchedEffect(offerSortUiState.data.isNotEmpty() && offerSortUiState.showFilterScreen) { if (offerSortUiState.data.isNotEmpty() && offerSortUiState.showFilterScreen) {
        viewModel.onSortScreenShowed()
        val intent = Intent(context, FilterSortActivity::class.java)
        intent.putParcelableArrayListExtra(
            "SORTING_LIST",
            ArrayList(offerSortUiState.data)
        )
        // SELECTED_ITEM gets the name of selectedType when that name is non-empty, and
        // defaultSelectedSort otherwise. For example, a null selectedType sends
        // defaultSelectedSort.
        intent.putExtra(
            "SELECTED_ITEM",
            if (offerSortUiState.selectedType?.name.isNullOrEmpty()) offerSortUiState.defaultSelectedSort else offerSortUiState.selectedType?.name
                ?: ""
        )
        startForResult.launch(intent)
    } }



    // The sheet surface is transparent and flat, so the sheet composables draw their own
    // background, while the scrim dims the Scaffold behind them. Both sheets share
    // bottomSheetState so they can hide it themselves.
    ModalBottomSheetLayout(
        sheetContent = {
            if (isSortTypeBottomSheet.value == CategoriesBottomSheetType.SORT_BOTTOM_SHEET) {
                FilterSortBottomSheet(
                    modifier = Modifier,
                    bottomSheetScaffoldState = bottomSheetState,
                    offerSortUiState,
                    SortSelectedHandler(coroutineScope, viewModel, bottomSheetState)
                )
            } else {
                OffersFilterBottomSheet(
                    modifier = Modifier,
                    bottomSheetScaffoldState = bottomSheetState,
                    filterOffersSortUiState,
                    FiltersSelectedHandler(
                        coroutineScope,
                        viewModel,
                        bottomSheetState
                    ),
                    FilterCheckedChangeHandler(viewModel)
                )
            }
        },
        modifier = Modifier.fillMaxHeight(),
        sheetState = bottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = bg_bottom_sheet_color
    ) {
        Scaffold(
            modifier = Modifier.background(lightBlueBg),
            topBar = {
                BillingOffersToolbar(screenUIState.topBarDataModel, onBackPress)
            }
        ) { paddingValues ->

            /*Main content start here*/
            BodyContent(
                viewModel,
                paddingValues,
                getTabTitleIconList(),
                coroutineScope,
                filterOffersSortUiState,
                isSortTypeBottomSheet,
                bottomSheetState,
                isOfferTabSelected_,
                personalizationSource
            )


        }
    }
    // This check reads the two loading flags of the sort and filter states. The indicator is
    // emitted after the sheet layout, so it comes later in the same parent.
    if (offerSortUiState.isLoading || filterOffersSortUiState.isLoading) {
        SmileProgressIndicator()
    }

}

/**
 * Draws TopHeader and the search field. A location tap hands isAlreadyLocationSet to
 * openUpdateLocationActivity along with the current context. The guest flag is read from the view
 * model on every recomposition.
 */
@Composable
private fun BillingOffersSection(
    viewModel: BillPaymentAndOffersViewModel,
    location: HeaderLocation,
    rewardPoints: HeaderRewardPoints,
    searchTextHint: String,
    isAlreadyLocationSet: Boolean,
    onClickSearch: () -> Unit
) {
    val context = LocalContext.current
    TopHeader(
        location = location,
        rewardPoints = rewardPoints,
        onClickLocation = {
            viewModel.openUpdateLocationActivity(
                context,
                isAlreadyLocationSet
            )
        },
        isGuestUser = viewModel.isGuestUser()
    )
    SearchViewHomeAndOrderFood(
        Modifier.padding(16.dp),
        searchTextHint, onClickSearch
    )
}

/**
 * Null title or icon values become empty strings before they reach AppToolBar. The trailing
 * actions slot is left empty.
 */
@Composable
internal fun BillingOffersToolbar(
    topBarDataModel: TopBarDataModel,
    onBackPress: () -> Unit
) {
    AppToolBar(
        modifier = Modifier,
        title = topBarDataModel.title.orEmpty(),
        titleIconUrl = topBarDataModel.icon.orEmpty(),
        onBackPressed = onBackPress
    ) {
    }
}

/**
 * Lays out the header, the tab row and the content of the selected tab in one column, padded by
 * the Scaffold's insets. Tab selection lives in local remembered state, and the view model only
 * hears of it through onTabChange.
 */
@Composable
internal fun BodyContent(
    viewModel: BillPaymentAndOffersViewModel,
    paddingValues: PaddingValues,
    tabsList: List<BillingTabModel>,
    coroutineScope: CoroutineScope,
    filterOffersSortUiState: OffersFilterUiState,
    isSortTypeBottomSheet: MutableState<CategoriesBottomSheetType>,
    bottomSheetState: ModalBottomSheetState,
    isOfferTabSelected_: Boolean,
    personalizationSource: String?
) {
    val screenUiState = viewModel.screenUiState.collectAsStateWithLifecycle().value
    val payBillUiState = viewModel.payBillUIState.collectAsStateWithLifecycle().value
    // Seeded from the parameter once. A later isOfferTabSelected_ passed by the caller does not
    // change this value.
    val isOfferTabSelected = remember { mutableStateOf(isOfferTabSelected_) }

    /*Main content start here*/
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(lightBlueBg)
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current

        BillingOffersSection(
            viewModel,
            screenUiState.location,
            screenUiState.rewardPoints,
            screenUiState.topBarDataModel.searchPlaceHolder.orEmpty(),
            viewModel.isLocationSet()
        ) {
            viewModel.searchActivity(context, personalizationSource = personalizationSource)
        }
        // Only the first tabsList is kept, so a different list passed in later is not picked up.
        val tabs = remember { mutableStateOf(tabsList) }
        // Starts at 0, but the tab row content sets it to 1 during the first composition when
        // offers start selected.
        val selectedTabIndex = remember { mutableStateOf(0) }
        val scope = rememberCoroutineScope()

        // Runs again each time the index changes, including the switch that the tab row makes when
        // offers start selected. The view model is therefore told about every tab the user ends up
        // on.
        LaunchedEffect(selectedTabIndex.value) {
            viewModel.onTabChange(selectedTabIndex.value)
        }
        AppTabRow(
            selectedTabIndex.value,
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // This content lambda overwrites selectedTabIndex from isOfferTabSelected every time
            // it runs, so changing selectedTabIndex alone is undone on the next recomposition. A
            // tab switch has to update isOfferTabSelected as well, which ToggleOfferTabHandler
            // receives for that purpose.
            if (isOfferTabSelected.value) selectedTabIndex.value = 1 else selectedTabIndex.value = 0
            tabs.value.forEachIndexed { index, item ->
                AppTabBillingOffersLeadingIcon(
                    selected = index == selectedTabIndex.value,
                    onClick = ToggleOfferTabHandler(scope, index, selectedTabIndex, isOfferTabSelected),
                    tabModel = item
                )
            }
        }
        // Index 0 shows bill payment and 1 shows offers, matching the order of
        // getTabTitleIconList. Any other index shows no tab content. The bills_proceed event is
        // logged after proceedToPayment returns.
        if (selectedTabIndex.value == 0) {
            BillPaymentSection(
                payBillUiState,
                onProceedClick = { selectedPrimaryAccountsList, selectedLinkedAccountsList ->
                    viewModel.proceedToPayment(
                        context,
                        payBillUiState.prepaidRechargeDomination as ArrayList<Int>,
                        selectedPrimaryAccountsList = selectedPrimaryAccountsList,
                        selectedLinkedAccountsList = selectedLinkedAccountsList
                    )
                    viewModel.logEvent("bills_proceed")
                }
            )
        } else if (selectedTabIndex.value == 1) {
            // The filter click runs applyFilterSortEffect in the screen-level coroutineScope
            // passed in, not the local scope. The trailing lambda handles sort and only calls
            // showSortClicked. The sort activity itself is started only by the effect that watches
            // offerSortUiState.
            EtisalatOffersScreen(viewModel, onFilterClick = {
                coroutineScope.launch { applyFilterSortEffect(viewModel) }
            }) {
                viewModel.showSortClicked()
            }
        }
    }
}

/**
 * Function to get the tab title and icon
 */
@Composable
internal fun getTabTitleIconList(): List<BillingTabModel> {
    // The list order fixes the tab indices that BodyContent checks: the pay bill tab is 0 and the
    // find offers tab is 1. Each model holds a title, then the _selected drawable, then the
    // _unselected one. stringResource makes this composable, so it must be called during
    // composition.
    return listOf(
        BillingTabModel(
            stringResource(ae.quavivik.smiles.billpayment.R.string.pay_bill),
            Icon.DrawableResourceIcon(R.drawable.money_selected),
            Icon.DrawableResourceIcon(R.drawable.money_unselected)
        ),
        BillingTabModel(
            stringResource(ae.quavivik.smiles.billpayment.R.string.find_offers),
            Icon.DrawableResourceIcon(R.drawable.shopping_ecommerce_selected),
            Icon.DrawableResourceIcon(R.drawable.shopping_ecommerce_unselected)
        )
    )
}
