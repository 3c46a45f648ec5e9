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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems

/**
 * Adds one list entry per server section of uiState, in the order the data arrives. A null data
 * list adds nothing, and section identifiers not matched below are skipped. Identifiers match
 * case-insensitively, and a repeated identifier adds its section again.
 */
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
     * The State values are read each time this runs, so every section reflects the current state
     * when the LazyColumn content is rebuilt.
     */
    override operator fun invoke(lazyColumn: LazyListScope) {
        uiState.value.data?.forEach { item ->
            when {
                item.sectionIdentifier.equals("ORDER_HISTORY", ignoreCase = true) -> {
                    lazyColumn.item {
                        OrderHistoryScreen(
                            uiState = orderAgainUIState,
                            onOrderHistoryClick = { viewModel.onSectionClick(it, context) },
                            viewMoreClickAction = { viewModel.viewMoreClicked(it?.identifier) }
                        )
                    }
                }

                item.sectionIdentifier.equals("SUBSCRIPTION_BANNERS_V2", ignoreCase = true) -> {
                    // Only the first ad is shown, wrapped in a one-item list. With null or empty
                    // ads no entry is added at all, so the section title disappears too.
                    if (bannerUIState.ads.isNullOrEmpty().not()) {
                        bannerUIState.ads?.get(0)?.let {
                            lazyColumn.item {
                                BannersSection(
                                    isLoading = false,
                                    title = item.title,
                                    bannerList = listOf(it),
                                    onBannerClick = { banner ->
                                        viewModel.onBannerClick(
                                            banner,
                                            context = context
                                        )
                                    },
                                    viewAllClick = {
                                        viewModel.viewAllClicked(
                                            item.title,
                                            item.viewAllEndpoint,
                                            item.viewAllScreenName, false, item
                                        )
                                    }
                                )
                            }
                        }
                    }
                }

                item.sectionIdentifier.equals("TOP_BANNERS", ignoreCase = true) -> {
                    // This entry is added even when topBanners is empty, unlike the V2
                    // subscription banners above.
                    lazyColumn.item {
                        BannersSectionFood(
                            isLoading = false,
                            title = item.title,
                            bannerList = viewModel.topBanners,
                            onBannerClick = { viewModel.onBannerClick(it, context = context) },
                            viewAllClick = {
                                viewModel.viewAllClicked(
                                    item.title,
                                    item.viewAllEndpoint,
                                    item.viewAllScreenName, false, item
                                )
                            }
                        )
                    }

                }

                item.sectionIdentifier.equals("TOP_CUISINE", ignoreCase = true) -> {
                    // Each horizontal section ignores the lambda's argument and remembers a
                    // LazyListState inside its item, so its scroll position survives recomposition
                    // of that item.
                    lazyColumn.item {
                            CuisinesSectionUI(
                                cuisinesState,
                                listener = {
                                    viewModel.onCuisineCategoryClick(it)
                                    viewModel.cuisineClick()
                                },
                                getHorizontalPagerState = {
                                    _ -> rememberLazyListState()
                                }
                            )

                    }
                }

                item.sectionIdentifier.equals("STORIES", ignoreCase = true) -> {
                    lazyColumn.item {
                        // Missing title or view-all endpoint values are passed on as empty
                        // strings.
                        StoriesSectionUI(
                            title = item?.title.orEmpty(),
                            listener = viewModel::onStoryItemClick,
                            viewAllClick = {
                                viewModel.viewAllClicked(
                                    item?.title.orEmpty(),
                                    item?.viewAllEndpoint.orEmpty(),
                                    item?.viewAllScreenName, false, item
                                )
                            },
                                getHorizontalPagerState = {
                                    _ -> rememberLazyListState()
                                }
                        )
                    }
                }

                item.sectionIdentifier.equals("RECOMMENDED_LISTING", ignoreCase = true) -> {
                    lazyColumn.item {
                            // A tap both opens the restaurant and records the recommended-listing
                            // click, in that order.
                            PopularRestaurantSection(
                                title = item?.title.orEmpty(),
                                subtitle = item?.subTitle.orEmpty(),
                                viewAllClick = {
                                    viewModel.viewAllClicked(
                                        item?.title.orEmpty(),
                                        item?.viewAllEndpoint.orEmpty(),
                                        item?.viewAllScreenName, false, item
                                    )
                                },
                                uiState = recommendedState,
                                listener = {
                                    viewModel.onRestaurantItemClick(it, context = context)
                                    viewModel.itemRestaurantClick()
                                },
                                getHorizontalPagerState = {
                                    _ -> rememberLazyListState()
                                }
                            )
                    }
                }

                item.sectionIdentifier.equals("TOP_COLLECTIONS", ignoreCase = true) -> {
                    lazyColumn.item {
                        CollectionListingSectionView(
                            title = item?.title.orEmpty(),
                            viewAllClick = {
                                viewModel.viewAllClicked(
                                    item?.title.orEmpty(),
                                    item?.viewAllEndpoint.orEmpty(),
                                    item?.viewAllScreenName, false, item
                                )
                            },
                            getCollectionsUIState = viewModel::getCollectionsUIState,
                            listener = {
                                viewModel.onRestaurantItemClick(it, context = context)
                                viewModel.collectionClick()
                            },
                            getHorizontalPagerState = {
                                _ -> rememberLazyListState()
                            }
                        )

                    }
                }
                item.sectionIdentifier.equals("TOP_BRANDS", ignoreCase = true) -> {
                    lazyColumn.item {
                        BrandListingSectionView(
                            title = item?.title.orEmpty(),
                            viewAllClick = {
                                viewModel.viewAllClicked(
                                    item?.title.orEmpty(),
                                    item?.viewAllEndpoint.orEmpty(),
                                    item?.viewAllScreenName, false, item
                                )
                            },
                            onItemClick = {
                                viewModel.onRestaurantItemClick(it, context = context)
                                viewModel.brandItemClick()
                            },
                            viewModel.getBrandsUIState

                        ) {
                            // This trailing lambda is the last parameter of
                            // BrandListingSectionView. Like the other horizontal sections, it
                            // returns a remembered LazyListState.
                            _ -> rememberLazyListState()
                        }

                    }
                }
                item.sectionIdentifier.equals("SUBSCRIPTION_BANNERS",ignoreCase = true)->{
                    lazyColumn.item {
                    // Collection starts only while this entry is composed, and it is
                    // lifecycle-aware: it stops when the lifecycle falls below STARTED.
                    val smileSubscriptionUiState = viewModel.smileSubscriptionUiState.collectAsStateWithLifecycle().value
                    // A banner tap opens the banner with its own tracking enabled, then also logs
                    // the subscription-section event with the banner and section names.
                    SmilesSubscriptionSection(uiState = smileSubscriptionUiState,
                                       onBannerClick = {
                                           viewModel.onBannerClick(
                                              it,
                                               context = context,
                                               shouldTrackEvent = true
                                           )
                                           viewModel.analyticsLogEventsProvider.trackSubscriptionSectionBannerClick(
                                               bannerName = it.bannerName.orEmpty(),
                                               sectionName = item.title.orEmpty(),
                                               version = context.getString(ae.quavivik.common.R.string.new_tag_value_v2)
                                           )
                                       })
                    }
                }
                // This section receives the scope itself rather than one item, so it can add its
                // own entries from the paged list. Its filter and sort callbacks set
                // FilterUtilsKotlin.filterType before opening, so the opened sheet knows which
                // mode it is in.
                item.sectionIdentifier.equals("RESTAURANT_LISTING", ignoreCase = true) -> {
                        RestaurantsListSection(lazyColumn,
                            uiState = restaurantsListUIState.value,
                            orderType = viewModel.menuItemType,
                            viewModel = viewModel,
                            pageLazyListState = pageState,
                            {
                                // This positional lambda is the view-all action. It sits between
                                // the named arguments pageLazyListState and onRestaurantItemClick.
                                viewModel.viewAllClicked(
                                    item.title,
                                    item.viewAllEndpoint,
                                    item.viewAllScreenName, false, item
                                )
                            },
                            onRestaurantItemClick = { item_, index ->
                                viewModel.onRestaurantItemClick(item_, index, context)
                                item_?.let {
                                    // Any order type other than PICKUP is logged as a delivery
                                    // click. Both events send the same fields: only the first
                                    // cuisine category is used, and missing values become empty
                                    // strings.
                                    if (viewModel.menuItemType == ServiceTypeEnums.PICKUP) {
                                        viewModel.analyticsLogEventsProvider.trackPickupScreenRestaurantClick(
                                            restaurantId = item_.id.orEmpty(),
                                            restaurantName = item_.title.orEmpty(),
                                            position = item_.positionInList.toString(),
                                            radius = item_.distance?.toString().orEmpty(),
                                            categoryId = item_.cuisinesCategories?.getOrNull(0)?.id?.toString()
                                                .orEmpty(),
                                            categoryName = item_.cuisinesCategories?.getOrNull(0)?.name.orEmpty(),
                                            score = item_.absoluteScore?.toString().orEmpty()
                                        )
                                    } else {
                                        viewModel.analyticsLogEventsProvider.trackDeliveryScreenRestaurantClick(
                                            restaurantId = item_.id.orEmpty(),
                                            restaurantName = item_.title.orEmpty(),
                                            position = item_.positionInList.toString(),
                                            radius = item_.distance?.toString().orEmpty(),
                                            categoryId = item_.cuisinesCategories?.getOrNull(0)?.id?.toString()
                                                .orEmpty(),
                                            categoryName = item_.cuisinesCategories?.getOrNull(0)?.name.orEmpty(),
                                            score = item_.absoluteScore?.toString().orEmpty()
                                        )
                                    }
                                }
                            },
                            onFilterClick = {
                                FilterUtilsKotlin.filterType = FILTER_RESTURANTS
                                onFilterClick()
                            },
                            onSortClick = {
                                FilterUtilsKotlin.filterType = FILTER_SORT
                                onFilterSortClick()
                            }
                        )
                }
            }
        }
    }
}
