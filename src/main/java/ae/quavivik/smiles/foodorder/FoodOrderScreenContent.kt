package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.basecompose.component.TabModel
import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.foodorder.orderagain.OrderAgainUIState
import ae.quavivik.smiles.foodorder.recommendedrestaurants.RecommendedRestaurantsUIState
import ae.quavivik.smiles.foodorder.restaurantslist.RestaurantsListUIState
import ae.quavivik.smiles.ui.cuisines.CuisinesListState
import ae.quavivik.smiles.ui.smilesubscription.SubscriptionBannerUIState
import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems

/*
 * The two pieces of the food home screen that FoodOrderScreen draws by name: the delivery/pickup
 * tab row and the list of home sections.
 */

/** The tabs of the food home screen (FoodOrderTabsContent). */
@Composable
internal fun tabRowContent(
    tabs: MutableState<List<TabModel>>,
    uiState: State<ScreenBaseUIState>,
    selectedTabIndex: MutableState<Int>,
    viewModel: FoodOrderViewModel
) {
    FoodOrderTabsContent(tabs, uiState, selectedTabIndex, viewModel)()
}

/** Adds the home sections, in the order the backend lists them, to the screen's LazyColumn. */
internal fun LazyListScope.bodyLazyItems(
    uiState: State<ScreenBaseUIState>,
    bannerUIState: SubscriptionBannerUIState,
    restaurantsListUIState: State<RestaurantsListUIState>,
    viewModel: FoodOrderViewModel,
    pageState: LazyPagingItems<RestaurantModel>,
    orderAgainUIState: State<OrderAgainUIState>,
    context: Context,
    cuisinesState: State<CuisinesListState>,
    recommendedState: State<RecommendedRestaurantsUIState>,
    onFilterClick: () -> Unit,
    onFilterSortClick: () -> Unit
) {
    BodyContentLazyColumn(
        uiState, bannerUIState, restaurantsListUIState, viewModel, pageState, orderAgainUIState,
        context, cuisinesState, recommendedState, onFilterClick, onFilterSortClick
    ).invoke(this)
}

/** Closes the sort / popular-restaurants sheet of the food home screen. */
internal suspend fun hideSortBottomSheet(bottomSheetState: ModalBottomSheetState) {
    bottomSheetState.hide()
}

/** Opens the restaurant and dish search from the food home screen's search bar. */
internal fun openSearch(viewModel: FoodOrderViewModel, context: Context, source: String) {
    viewModel.searchActivity(context, true, source)
}

/** Opens the past food orders from the food home screen's toolbar. */
internal fun openOrderHistory(viewModel: FoodOrderViewModel, context: Context) {
    OpenOrderHistoryAction(viewModel, context)()
}

/**
 * The tab that starts selected on the food home screen: delivery is 0 and pick up is 1, following
 * the screen's current menu item type.
 */
internal val FoodOrderViewModel.defaultSelectedTab: Int
    get() = if (menuItemType.equals("PICK_UP", ignoreCase = true)) 1 else 0
