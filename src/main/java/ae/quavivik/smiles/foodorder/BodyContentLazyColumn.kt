/*
 * Turns the screen's ordered section list into LazyColumn entries, to be applied as the content
 * block of a lazy list. Each section's identifier is matched against fixed names, ignoring case,
 * and passed to the matching item builder along with the screen states and the view model. Most
 * sections add exactly one entry. The V2 subscription banner may add none, and the restaurant
 * listing adds its own entries from the paging items. States are held as State objects, so their
 * current values are read each time the block runs, not when the class is built.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.foodorder.orderagain.OrderAgainUIState
import ae.quavivik.smiles.foodorder.recommendedrestaurants.RecommendedRestaurantsUIState
import ae.quavivik.smiles.foodorder.restaurantslist.RestaurantsListSection
import ae.quavivik.smiles.foodorder.restaurantslist.RestaurantsListUIState
import ae.quavivik.smiles.ui.cuisines.CuisinesListState
import ae.quavivik.smiles.ui.smilesubscription.SmilesSubscriptionSection
import ae.quavivik.smiles.ui.smilesubscription.SubscriptionBannerUIState
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems

class BodyContentLazyColumn(
    private val uiState: State<ScreenBaseUIState>,
    private val bannerUIState: SubscriptionBannerUIState,
    private val restaurantsListUIState: State<RestaurantsListUIState>,
    private val viewModel: FoodOrderViewModel,
    private val pageState: LazyPagingItems<RestaurantModel>,
    private val orderAgainUIState: State<OrderAgainUIState>,
    private val context: Context,
    private val cuisinesState: State<CuisinesListState>,
    private val recommendedState: State<RecommendedRestaurantsUIState>,
    private val onFilterClick: () -> Unit,
    private val onFilterSortClick: () -> Unit
) : Function1<LazyListScope, Unit> {
    /**
     * Entries follow the order of uiState's data list. A null list adds nothing. An identifier
     * that matches no branch is skipped, because the when has no else. A repeated identifier adds
     * its section again.
     */
    override operator fun invoke(lazyColumn: LazyListScope) {
        uiState.value.data?.forEach { item ->
            when {
                // equals compares whole strings, so "SUBSCRIPTION_BANNERS_V2" never matches the
                // plain "SUBSCRIPTION_BANNERS" branch, whatever order the branches are in.
                item.sectionIdentifier.equals("ORDER_HISTORY", ignoreCase = true) -> {
                    lazyColumn.item {
                        with(OrderAgainItem(viewModel, context, item, orderAgainUIState)) { Content() }
                    }
                }

                item.sectionIdentifier.equals("SUBSCRIPTION_BANNERS_V2", ignoreCase = true) -> {
                    // Only the first ad is shown. With null or empty ads no entry is added at all.
                    if (bannerUIState.ads.isNullOrEmpty().not()) {
                        // ads is read a second time here, so the ?. calls check for null again. A
                        // null first element adds nothing.
                        bannerUIState.ads?.get(0)?.let {
                            lazyColumn.item {
                                with(SmileSubscriptionBannerItem(item, it, context)) { Content() }
                            }
                        }
                    }
                }

                item.sectionIdentifier.equals("TOP_BANNERS", ignoreCase = true) -> {
                    // This entry is added even when there are no top offers, unlike the V2
                    // subscription banners above.
                    lazyColumn.item {
                        with(TodayTopOffersItem(viewModel, item, context)) { Content() }
                    }

                }

                item.sectionIdentifier.equals("TOP_CUISINE", ignoreCase = true) -> {
                    lazyColumn.item {
                        // These builders are invoked directly with this, the LazyItemScope of the
                        // item lambda, instead of through with and Content.
                        CuisinesListItem(cuisinesState, viewModel, item, context)(this)
                    }
                }

                item.sectionIdentifier.equals("STORIES", ignoreCase = true) -> {
                    lazyColumn.item {
                        StoriesItem(viewModel, item)(this)
                    }
                }

                item.sectionIdentifier.equals("RECOMMENDED_LISTING", ignoreCase = true) -> {
                    lazyColumn.item {
                        RecommendedRestaurantsItem(recommendedState, viewModel, item, context)(this)
                    }
                }

                item.sectionIdentifier.equals("TOP_COLLECTIONS", ignoreCase = true) -> {
                    lazyColumn.item {
                        CollectionsItem(viewModel, item, context)(this)
                    }
                }
                item.sectionIdentifier.equals("TOP_BRANDS", ignoreCase = true) -> {
                    lazyColumn.item {
                        TopBrandsItem(viewModel, item, context)(this)
                    }
                }
                item.sectionIdentifier.equals("SUBSCRIPTION_BANNERS",ignoreCase = true)->{
                    lazyColumn.item {
                    // The subscription state is collected inside the item, so it is only observed
                    // while this entry is composed and the lifecycle is at least STARTED.
                    val smileSubscriptionUiState = viewModel.smileSubscriptionUiState.collectAsStateWithLifecycle().value
                    SmilesSubscriptionSection(uiState = smileSubscriptionUiState,
                                       onButtonClick = SubBannerClickHandler(viewModel, item, context))
                    }
                }
                // This section receives the scope itself rather than one item, so it can add its
                // own entries from the paged list. Its filter and sort clicks are ignored until a
                // location is set.
                item.sectionIdentifier.equals("RESTAURANT_LISTING", ignoreCase = true) -> {
                        // The list state's value is read here, on each run of this block, and is
                        // passed down as a plain value.
                        lazyColumn.RestaurantsListSection(
                            restaurantsListUIState = restaurantsListUIState.value,
                            orderType = viewModel.menuItemType,
                            viewModel = viewModel,
                            pageState = pageState,
                            onItemClick = RestaurantClickAction(viewModel, context),
                            onWishListClick = RestaurantFavoriteAction(viewModel, context),
                            onFilterClick = FilterClickAction(viewModel, onFilterClick),
                            onSelectClick = FilterSortClickAction(viewModel, onFilterSortClick)
                        )
                }
            }
        }
    }
}
