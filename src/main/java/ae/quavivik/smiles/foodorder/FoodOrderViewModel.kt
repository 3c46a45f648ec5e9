/*
 * Runs the food-ordering landing screen, switching between delivery and pick-up through
 * menuItemType, which is sent with the ads, order-history, popular-restaurant, subscription,
 * sort-list and restaurant-pager requests. Each section override loads its data only when the
 * stored msisdn (or guest mode), auth token and device id allow it, and publishes the result into
 * its own StateFlow or hands it to a collector. The restaurant list is rebuilt by
 * getNewRestaurantPage from the live filter list and the selected sort, and each rebuild cancels
 * the previous one. Re-order, order-tracking, rating and abandoned-cart actions end in activity
 * launches or bottom sheets that depend on the returned status codes.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.basecompose.uistate.FilterSortUiState
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.FilterSortByUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetAllOrdersTrackingUseCase
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.core.models.mamba.RestaurantsResponse
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartRequest
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartRequest
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters
import ae.quavivik.smiles.core.models.mamba.getfoodscreenads.GetFoodScreenAdsRequest
import ae.quavivik.smiles.core.models.mamba.getpopularrestaurants.GetPopularRestaurantsRequest
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingListRequest
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingRequest
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.Rating
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.ItemRating
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusRequest
import ae.quavivik.smiles.core.models.mamba.orderhistory.Filter
import ae.quavivik.smiles.core.models.mamba.orderhistory.Order
import ae.quavivik.smiles.core.models.mamba.orderhistory.OrderHistoryRequest
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusRequest
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.ordertrackingbanner.OrderDetailTracking
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderRequest
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderResponse
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.core.models.smilessubscription.subscriptionbanner.SubscriptionBannerRequest
import ae.quavivik.smiles.ixtatro.IxtaTroHelper
import ae.quavivik.smiles.foodorder.abandonedcartandordertracking.AbandonedCartAndOrderTrackingUIState
import ae.quavivik.smiles.foodorder.abandonedcartandordertracking.OrderRatingUIState
import ae.quavivik.smiles.foodorder.orderagain.OrderAgainUIState
import ae.quavivik.smiles.foodorder.ordertrackingv2.uistate.OrderConfirmationUIState
import ae.quavivik.smiles.foodorder.recommendedrestaurants.RecommendedRestaurantsUIState
import ae.quavivik.smiles.foodorder.restaurantslist.RestaurantsBaseResponseUIState
import ae.quavivik.smiles.foodorder.restaurantslist.RestaurantsListUIState
import ae.quavivik.smiles.foodorder.usecase.ClearAbandonedCartUseCase
import ae.quavivik.smiles.foodorder.usecase.GetAbandonedCartUseCase
import ae.quavivik.smiles.foodorder.usecase.GetMambaAdsUseCase
import ae.quavivik.smiles.foodorder.usecase.GetOrderAgainUseCase
import ae.quavivik.smiles.foodorder.usecase.GetPopularRestaurantsUseCase
import ae.quavivik.smiles.foodorder.usecase.GetRestaurantListUseCase
import ae.quavivik.smiles.foodorder.usecase.GetSmilesSubscriptionUseCase
import ae.quavivik.smiles.foodorder.usecase.ReOrderFoodUseCase
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.R

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FoodOrderViewModel @Inject constructor(
    private val getAds: GetMambaAdsUseCase,
    private val getRestaurantListUseCase: GetRestaurantListUseCase,
    private val getPopularRestaurantsUseCase: GetPopularRestaurantsUseCase,
    private val getOrderAgainUseCase: GetOrderAgainUseCase,
    private val getSmilesSubscriptionUseCase: GetSmilesSubscriptionUseCase,
    private val filterSortByUseCase: FilterSortByUseCase,
    private val getAbandonedCartUseCase: GetAbandonedCartUseCase,
    private val clearAbandonedCartUseCase: ClearAbandonedCartUseCase,
    private val getAllOrdersTrackingUseCase: GetAllOrdersTrackingUseCase,
    private val reOrderFoodUseCase: ReOrderFoodUseCase,
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider,
) : BaseSectionsViewModel(baseSectionsUseCasesProvider) {

    /**
     * Read once from the saved-state handle; a missing key counts as delivery. It fixes the
     * starting tab and menu type, and it makes the recommended and popular sections report no
     * restaurants.
     */
    private val isPickUpFoodCategory: Boolean =
        baseSectionsUseCasesProvider.savedStateHandle.get<Boolean>("EXTRA_PICKUP_FOOD") ?: false
    var restaurantsResponse: RestaurantsResponse? = null
    /**
     * Index order matches the tab order: 0 is "DELIVERY" and 1 is "PICK_UP". onTabChange indexes
     * straight into this array, so any other tab index throws ArrayIndexOutOfBoundsException.
     */
    private val menuItemTypes = arrayOf("DELIVERY", "PICK_UP")
    /**
     * Only onTabChange changes this after construction, and every later request reads the current
     * value, so a tab switch followed by getSections refetches the sections for the new mode.
     */
    var menuItemType: String = if (isPickUpFoodCategory) "PICK_UP" else "DELIVERY"
        private set

    //Sheets
    internal var foodRatingSummaryBottomSheet: BottomSheetDialogFragment? = null
    internal var foodItemRatingBottomSheet: BottomSheetDialogFragment? = null
    internal var ratingBottomSheet: BottomSheetDialogFragment? = null

    //Order Again Variables
    internal val _orderAgainUIState = MutableStateFlow(OrderAgainUIState())
    val orderAgainUIState: StateFlow<OrderAgainUIState> = _orderAgainUIState.asStateFlow()

    //Recommended Restaurant Variables
    private val _recommendedRestaurantsUIState = MutableStateFlow(RecommendedRestaurantsUIState(isGuestUser = isGuestUser()))
    val recommendedState: StateFlow<RecommendedRestaurantsUIState> = _recommendedRestaurantsUIState.asStateFlow()

    //Popular Restaurant Variables
    private val _popularRestaurantsUIState = MutableStateFlow(RecommendedRestaurantsUIState(isGuestUser = isGuestUser()))
    val popularRestaurantsState: StateFlow<RecommendedRestaurantsUIState> = _popularRestaurantsUIState.asStateFlow()

    //Restaurants List Variables
    internal val _newRestaurantListPage = MutableStateFlow(PagingData.empty<RestaurantModel>())
    val restaurantListPage: StateFlow<PagingData<RestaurantModel>> = _newRestaurantListPage.asStateFlow()
    private val _restuarantListUIState = MutableStateFlow(RestaurantsListUIState())
    val restuarantListUIState: StateFlow<RestaurantsListUIState> = _restuarantListUIState.asStateFlow()
    /**
     * isLoading is set to true when a page rebuild starts and back to false only through
     * updateRestaurantsResponse, which the pager calls back.
     */
    private val _restaurantsResponseUIState = MutableStateFlow(RestaurantsBaseResponseUIState())
    private val restaurantsResponseUIState: StateFlow<RestaurantsBaseResponseUIState> =
        _restaurantsResponseUIState.asStateFlow()
    /**
     * Holds the coroutine that collects the current pager; getNewRestaurantPage cancels it before
     * starting a new one, so only the latest filter and sort combination feeds the list.
     */
    private var restaurantPageJob: Job? = null

    //Filtered Items
    private val _filteredItemsList = MutableStateFlow<SnapshotStateList<Filters>>(mutableStateListOf())
    val filteredItemsList: StateFlow<SnapshotStateList<Filters>> = _filteredItemsList.asStateFlow()
    /**
     * Holds the chosen sort (selectedType), the fetched filter and sort options (data), the
     * default sort name and the one-shot showFilterScreen flag.
     */
    internal val _filterSortUiState: MutableStateFlow<FilterSortUiState> = MutableStateFlow(FilterSortUiState())
    val filterSortUiState: StateFlow<FilterSortUiState> = _filterSortUiState.asStateFlow()

    //abandoned cart Variables
    internal val _abandonedCartAndOrderTrackingUIState = MutableStateFlow(AbandonedCartAndOrderTrackingUIState())
    val abandonedCartUIState: StateFlow<AbandonedCartAndOrderTrackingUIState> =
        _abandonedCartAndOrderTrackingUIState.asStateFlow()

    //Order Rating Variables
    internal val _orderRatingUIState = MutableStateFlow(OrderRatingUIState())
    private val orderRatingUIState: StateFlow<OrderRatingUIState> = _orderRatingUIState.asStateFlow()

    //Order Confirmation Variables
    internal val _orderConfirmUIState = MutableStateFlow(OrderConfirmationUIState())
    val orderConfirmUIState: StateFlow<OrderConfirmationUIState> = _orderConfirmUIState.asStateFlow()
    /**
     * This block comes after every property initializer, and Kotlin runs them in order, so all
     * flows exist before init() starts loading. The menu type is passed on first, the same order
     * that onTabChange uses before getSections().
     */
    init {
        onUpdateMenuType(menuItemType)
        init()
    }

    /**
     * Returns 1 for pick-up and 0 for delivery, matching the positions in menuItemTypes.
     */
    fun getDefaultSelectedTab(): Int {
        return if (isPickUpFoodCategory) 1 else 0
    }

    /**
     * Builds the landing-screen event with a fixed event name and URL scheme and with the current
     * menu type, then sends it through the shared registerPersonalizationEvent.
     */
    fun registerFoodOrderPersonalizationEvent() {
        val registerEventRequest = RegisterPersonalizationEventRequest()
        registerEventRequest.eventName = "food_platform"
        registerEventRequest.source = getPersonalizationSource()
        registerEventRequest.menuItemType = menuItemType
        registerEventRequest.urlScheme = "smiles://orderfood"
        registerEventRequest.accountType = SharedPreferencesManager.instance.accountType
        registerPersonalizationEvent(registerEventRequest)
    }

    /**
     * Unlike the landing event above, this one leaves menuItemType unset and takes its event name,
     * URL, cuisine, offer and source from the caller.
     */
    fun registerPersonalizationEvent(eventName: String?, redirectionUrl: String?, cuisineName: String?, offerId: String?,source: String?) {
        val registerEventRequest = RegisterPersonalizationEventRequest()
        registerEventRequest.eventName = eventName
        registerEventRequest.urlScheme = redirectionUrl
        registerEventRequest.accountType = SharedPreferencesManager.instance.accountType
        registerEventRequest.cuisineName = cuisineName
        registerEventRequest.offerId = offerId
        registerEventRequest.source = source
        registerPersonalizationEvent(registerEventRequest)
    }

    /**
     * Clears the loading flag on the shared screen state before asking for the sections again.
     */
    fun reloadSectionDetails() {
        _screenUiState.update { it.copy(isLoading = false) }
        getSections()
    }

    /**
     * Passes every argument unchanged to IxtaTroHelper.initIxtaTro.
     */
    override fun initIxtaTroSDK(
        context: Context,
        deepLinkInterface: DeepLinkInterface?,
        showSwitchDialog: Boolean,
        additionalInfoValue: String?,
        ixtaTroDeepLink: String?,
        deepLink: String?,
        source: String?,
        isSingleStore: Boolean
    ) {
        IxtaTroHelper.initIxtaTro(
            context,
            deepLinkInterface,
            showSwitchDialog,
            additionalInfoValue,
            ixtaTroDeepLink,
            deepLink,
            source,
            isSingleStore
        )
    }

    /**
     * Guests pass the msisdn check here, but the token and device id must still be stored. When
     * the check fails nothing is launched and no state changes. Otherwise the ads for the current
     * menu type go to topBannerAdsCollector along with this section.
     */
    override fun getTopBannerAds(
        sectionDetails: SectionDetails,
        bannerType: String,
        passSubBannerType: Boolean
    ) {
        if ((sharedPreferences.msisdn.isNotEmpty() || isGuestUser()) && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                getAds.getAds(GetFoodScreenAdsRequest(menuItemType))
                    .collect(topBannerAdsCollector(sectionDetails))
            }
        }
    }

    /**
     * Unlike the ads, this needs a real msisdn, so a guest with no msisdn gets no order-again
     * section. It asks for page 0 of the order history, narrowed by the "filter" key with value
     * "reorder".
     */
    override fun getOrderAgainList(sectionDetails: SectionDetails) {
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            viewModelScope.launch {

                try {
                    val orderHistoryRequest = OrderHistoryRequest()
                    orderHistoryRequest.menuItemType = menuItemType
                    orderHistoryRequest.pageNo = 0
                    orderHistoryRequest.filters = arrayListOf(Filter().apply {
                        filterKey = "filter"
                        filterValue = "reorder"
                    })
                    getOrderAgainUseCase.getOrders(orderHistoryRequest)
                        .collect(orderAgainCollector(sectionDetails))

                } catch (exp: Exception) {
                    // Any exception thrown while building the request or collecting the flow is
                    // printed and dropped, so the order-again state stays as it was.
                    exp.printStackTrace()
                }
            }
        }
    }

    /**
     * Requests the "recommended" list for the current menu type. Unlike the popular section, the
     * use case returns a single ResultData here, not a flow, so each call produces at most one
     * state update.
     */
    override fun getRecommendedRestaurants(sectionDetails: SectionDetails) {
        val request = GetPopularRestaurantsRequest(menuItemType = menuItemType, type = "recommended")
        if (isGuestUser() || SharedPreferencesManager.instance.msisdn.isNotEmpty()) {
            if (SharedPreferencesManager.instance.authToken.isNotEmpty() && SharedPreferencesManager.instance.deviceId.isNotEmpty()) {
                viewModelScope.launch {
                    // In pick-up mode no request is sent; the section only reports no restaurants,
                    // and isLoading keeps its previous value.
                    if (isPickUpFoodCategory) {
                        _recommendedRestaurantsUIState.update {
                            it.copy(hasRestaurants = false)
                        }
                        return@launch
                    }

                    val result = getPopularRestaurantsUseCase.getPopularRestaurants(
                        request
                    )
                    if (result is ResultData.Success) {
                        // A success whose data or restaurant list is null becomes an empty list.
                        // For example, a success with 0 restaurants sets hasRestaurants to false
                        // and isLoading to false, and it still stores the section name and
                        // description, which default to "".
                        val tempRestaurants = result.data?.restaurants ?: arrayListOf()
                        _recommendedRestaurantsUIState.update {
                            it.copy(
                                restaurantsList = tempRestaurants,
                                hasRestaurants = tempRestaurants.isNotEmpty(),
                                sectionDetails = sectionDetails,
                                isLoading = false,
                                sectionName = result.data?.sectionName ?: "",
                                sectionDescription = result.data?.sectionDescription ?: "",
                                eventName = result.data?.eventName
                            )
                        }
                    } else if (result is ResultData.Loading) {
                        // A Loading result turns the spinner on and hides the list until a later
                        // call replaces this state.
                        _recommendedRestaurantsUIState.update {
                            it.copy(
                                hasRestaurants = false,
                                isLoading = true,
                            )
                        }
                    } else if (result is ResultData.Failed) {
                        // Failed, Exception and any other result all end the same way: no
                        // restaurants shown and loading off.
                        _recommendedRestaurantsUIState.update {
                            it.copy(
                                hasRestaurants = false,
                                isLoading = false,
                            )
                        }
                    } else if (result is ResultData.Exception) {
                        _recommendedRestaurantsUIState.update {
                            it.copy(
                                hasRestaurants = false,
                                isLoading = false,
                            )
                        }
                    } else {
                        _recommendedRestaurantsUIState.update {
                            it.copy(
                                hasRestaurants = false,
                                isLoading = false,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as getRecommendedRestaurants, but the request type is "popup" and the results go
     * to _popularRestaurantsUIState.
     */
    override fun getPopularRestaurants(sectionDetails: SectionDetails) {
        val request = GetPopularRestaurantsRequest(menuItemType = menuItemType, type = "popup")
        if (isGuestUser() || SharedPreferencesManager.instance.msisdn.isNotEmpty()) {
            if (SharedPreferencesManager.instance.authToken.isNotEmpty() && SharedPreferencesManager.instance.deviceId.isNotEmpty()) {
                viewModelScope.launch {
                    // Pick-up mode skips the request, as in the recommended section.
                    if (isPickUpFoodCategory) {
                        _popularRestaurantsUIState.update {
                            it.copy(hasRestaurants = false)
                        }
                        return@launch
                    }

                    val result = getPopularRestaurantsUseCase.getPopularRestaurants(
                        request
                    )
                    if (result is ResultData.Success) {
                        // A null data or restaurant list becomes an empty list, so hasRestaurants
                        // is false whenever nothing came back.
                        val tempRestaurants = result.data?.restaurants ?: arrayListOf()
                        _popularRestaurantsUIState.update {
                            it.copy(
                                restaurantsList = tempRestaurants,
                                hasRestaurants = tempRestaurants.isNotEmpty(),
                                sectionDetails = sectionDetails,
                                isLoading = false,
                                sectionName = result.data?.sectionName ?: "",
                                sectionDescription = result.data?.sectionDescription ?: "",
                                eventName = result.data?.eventName
                            )
                        }
                    } else if (result is ResultData.Loading) {
                        // Loading shows the spinner; the branches below all clear both the list
                        // flag and the spinner.
                        _popularRestaurantsUIState.update {
                            it.copy(
                                hasRestaurants = false,
                                isLoading = true,
                            )
                        }
                    } else if (result is ResultData.Failed) {
                        _popularRestaurantsUIState.update {
                            it.copy(
                                hasRestaurants = false,
                                isLoading = false,
                            )
                        }
                    } else if (result is ResultData.Exception) {
                        _popularRestaurantsUIState.update {
                            it.copy(
                                hasRestaurants = false,
                                isLoading = false,
                            )
                        }
                    } else {
                        _popularRestaurantsUIState.update {
                            it.copy(
                                hasRestaurants = false,
                                isLoading = false,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getItemCategories(sectionDetails: SectionDetails) {
        //TODO: Not Implemented yet
    }

    override fun getNewOffersPage() {
        //TODO: Not Implemented yet
    }

    /**
     * Same guard as the ads. The subscription banner for the current menu type goes to
     * smilesSubscriptionCollector together with this section.
     */
    override fun getSmilesSubscription(sectionDetails: SectionDetails) {
        if ((isGuestUser() || sharedPreferences.msisdn.isNotEmpty()) && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                val request = SubscriptionBannerRequest(menuItemType = menuItemType)
                getSmilesSubscriptionUseCase.getFoodOrderSubscriptionBanner(
                    request
                ).collect(
                    smilesSubscriptionCollector(sectionDetails)
                )
            }
        }
    }

    /**
     * The base initialisation runs first, and only then are the sections loaded.
     */
    override fun init() {
        super.init()
        getSections()
    }

    /**
     * Stores the section so the list UI can use it, then rebuilds the first page with the chosen
     * sort and the fetched option list cleared. The selected filters in _filteredItemsList are
     * kept.
     */
    override fun getRestaurantsList(sectionDetails: SectionDetails) {
        _restuarantListUIState.update {
            it.copy(sectionDetails = sectionDetails)
        }
        getNewRestaurantPage(true)
    }

    /**
     * With clearFilterAndSorting true, selectedType and data are reset. Because data becomes
     * empty, the next showFiltersClicked fetches the option list again.
     */
    private fun getNewRestaurantPage(clearFilterAndSorting: Boolean = false) {
        if (clearFilterAndSorting) {
            _filterSortUiState.update {
                it.copy(selectedType = null, data = emptyList())
            }
        }

        // Copies the live filter list into a new ArrayList so that later changes through
        // onRestaurantsFiltersSelected or removeSelectedFilter do not change the request already
        // in flight.
        val selectedFilters = arrayListOf<Filters>().apply {
            addAll(filteredItemsList.value.toList())
        }
        val selectedSortBy = filterSortUiState.value.selectedType
        // Cancelling first stops the old pager from writing stale pages into
        // _newRestaurantListPage after the new one starts.
        restaurantPageJob?.cancel()
        restaurantPageJob = viewModelScope.launch {
            // The list is cleared and loading is turned on inside the new coroutine, so a
            // cancelled older job cannot run these steps after the newer one.
            _newRestaurantListPage.emit(PagingData.empty())
            _restaurantsResponseUIState.update {
                it.copy(
                    isLoading = true
                )
            }
            // The pager reports the default sort name and the raw response through the two
            // callbacks; the response callback is what turns isLoading off.
            getRestaurantListUseCase.getRestaurantPager(
                filters = selectedFilters,
                sortedBy = selectedSortBy,
                menuItemType = menuItemType,
                updateFilterSortDefaultName = { updateFilterSortDefaultName(it) },
                updateRestaurantsResponse = { updateRestaurantsResponse(it) }
            ).cachedIn(this).collect(newRestaurantPageCollector())
        }
    }

    /**
     * index must be 0 or 1. Switching tabs changes the menu type before the sections reload, so
     * every section request uses the new mode.
     */
    fun onTabChange(index: Int) {
        menuItemType = menuItemTypes[index]
        onUpdateMenuType(menuItemType)
        getSections()
    }

    /**
     * Uses the same guard as the ads. The collector receives this coroutine's scope so it can do
     * further work tied to this request.
     */
    override fun getAllFilterSortList() {
        if ((isGuestUser() || sharedPreferences.msisdn.isNotEmpty()) && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                filterSortByUseCase.getFilterSortData(
                    request = SortingListRequest(
                        menuItemType = menuItemType
                    )
                ).collect(filterSortCollector(this))
            }
        }
    }

    /**
     * Guests are excluded here even when an msisdn is stored; the tracking request is sent with
     * default values.
     */
    internal fun getOrdersTrackingList() {
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty() && !isGuestUser()
        ) {
            viewModelScope.launch {
                getAllOrdersTrackingUseCase.getAllOrdersTrackingFlow(OrderTrackingStatusRequest()).collect(ordersTrackingCollector())
            }
        }
    }

    /**
     * Needs a real msisdn, so guests without one never get the abandoned-cart state.
     */
    fun getAbandonedCart() {
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                getAbandonedCartUseCase.getAbandonedCartFlow(GetAbandonedCartRequest())
                    .collect(abandonedCartCollector())
            }
        }
    }

    /**
     * Sends the same abandoned-cart request as getAbandonedCart, but its collector gets the
     * context and the order to re-order, so it can act on the result rather than only show it.
     */
    fun checkAbandonedCartToReorder(context: Context, order: Order) {
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                getAbandonedCartUseCase.getAbandonedCartFlow(GetAbandonedCartRequest())
                    .collect(abandonedCartToReorderCollector(context, order))
            }
        }
    }

    /**
     * order and context are optional and go straight to the collector; a call with only the
     * restaurant id just clears the cart.
     */
    fun clearAbandonedCart(abandonedCartRestaurantId: String?, order: Order? = null, context: Context? = null) {
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                clearAbandonedCartUseCase.clearAbandonedCartFlow(ClearAbandonedCartRequest(abandonedCartRestaurantId))
                    .collect(clearAbandonedCartCollector(order, context))
            }
        }
    }

    /**
     * The Boolean becomes the status string: true sends "1" and false sends "2". The collector
     * receives the original flag and the order id.
     */
    fun getOrderConfirmStatus(context: Context, orderId: String?, orderConfirmStatus: Boolean) {
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty() && !isGuestUser()) {
            viewModelScope.launch {
                val request = OrderConfirmStatusRequest(orderId, if (orderConfirmStatus) "1" else "2")
                baseSectionsUseCasesProvider.getOrderConfirmStatusUseCase.getOrderConfirmStatus(request)
                    .collect(orderConfirmStatusCollector(orderConfirmStatus, orderId))
            }
        }
    }

    /**
     * Guests are excluded. Rating content is fetched for the given order and handed to
     * orderRatingCollector with the context.
     */
    fun getOrderRating(
        context: Context,
        contentType: String?,
        ratingType: String?,
        isLiveTracking: Boolean,
        orderId: String?
    ) {
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty() && !isGuestUser()) {
            viewModelScope.launch {
                // Arguments go in the order rating type, content type, live-tracking flag, order
                // id; viewOrTrackOrder passes "overall" as the rating type and "landing" as the
                // content type.
                val request = OrderRatingRequest(ratingType, contentType, isLiveTracking, orderId)
                baseSectionsUseCasesProvider.getOrderRatingUseCase.getOrderRating(request)
                    .collect(orderRatingCollector(context, orderId))
            }
        }
    }

    /**
     * Applies the same guard as getOrderRating, then hands the response, the overall rating and
     * the item ratings to sendOrderRating inside viewModelScope.
     */
    fun submitOrderRating(
        context: Context,
        orderRatingResponse: OrderRatingResponse?,
        rating: Rating?,
        itemRatings: ArrayList<ItemRating>?
    ) {
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty() && !isGuestUser()) {
            viewModelScope.launch {
                sendOrderRating(orderRatingResponse, itemRatings, rating, context)
            }
        }
    }

    /**
     * Both branches open the filter screen. The option list is fetched only when none is stored
     * yet, so repeat opens reuse the stored list until getRestaurantsList clears it.
     */
    override fun showFiltersClicked() {
        if (_filterSortUiState.value.data.isEmpty())
        {
            _filterSortUiState.update {
                it.copy(showFilterScreen = true)
            }
            getAllFilterSortList()
        }
        else
            _filterSortUiState.update {
                it.copy(showFilterScreen = true)
            }
    }

    /**
     * The screen calls this once it has reacted, so showFilterScreen behaves as a one-shot event
     * and a recomposition does not open the screen again.
     */
    override fun onFilterScreenShowed() {
        _filterSortUiState.update {
            it.copy(showFilterScreen = false)
        }
    }

    /**
     * Keeps the current filters and option list, stores the new sort and rebuilds the restaurant
     * page from the first page.
     */
    override fun onFilterSortSelected(selectedItem: SortingList) {
        _filterSortUiState.update {
            it.copy(selectedType = selectedItem)
        }
        getNewRestaurantPage()
    }

    /**
     * Called from the pager callback in getNewRestaurantPage with the sort name the response
     * reports as default.
     */
    override fun updateFilterSortDefaultName(defaultSortName: String) {
        _filterSortUiState.update {
            it.copy(defaultSelectedSort = defaultSortName)
        }
    }

    /**
     * Replaces the contents of the same snapshot list rather than assigning a new one, then
     * rebuilds the page with the new filters and the current sort.
     */
    fun onRestaurantsFiltersSelected(list: ArrayList<Filters>) {
        _filteredItemsList.value.clear()
        _filteredItemsList.value.addAll(list)
        getNewRestaurantPage()
    }

    fun removeSelectedFilter(filter: Filters) {
        // remove matches by equals. If the filter is not in the list, the list is unchanged but
        // the page is still rebuilt.
        _filteredItemsList.value.remove(filter)
        getNewRestaurantPage()
    }

    /**
     * Stores the pager's response and ends the loading state that getNewRestaurantPage started.
     */
    fun updateRestaurantsResponse(restaurantsResponse: RestaurantsResponse) {
        _restaurantsResponseUIState.update {
            it.copy(restaurantsResponse = restaurantsResponse, isLoading = false)
        }
    }

    /**
     * Needs a real msisdn. The re-order request carries only the order id, and the collector
     * receives the context and the order for the follow-up navigation.
     */
    internal fun reOrderFood(context: Context, order: Order) {
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                reOrderFoodUseCase.invoke(ReOrderRequest(order.orderId))
                    .collect(reOrderFoodCollector(context, order))
            }
        }
    }

    // Opens the screen or bottom sheet that matches the re-order status code
    internal fun reOrderSuccess(
        context: Context,
        reOrderStatusCode: String?,
        reOrderResponse: ReOrderResponse?,
        order: Order
    ) {
        // The status code is compared ignoring case. A null or unknown code reaches the last
        // branch, where it matches neither "101" nor "102", so nothing is shown.
        if ("100".equals(reOrderStatusCode, true)) {
            openRestaurantDetails(context, order, openCartBottomsheet = true)
        } else if ("104".equals(reOrderStatusCode, true)) {
            openRestaurantDetails(context, order, openReOrderSheet = true)
        } else if ("105".equals(reOrderStatusCode, true)) {
            // "105" passes the response, so openRestaurantDetails adds either the not-delivering
            // toast text or the all-items-unavailable extras, depending on reOrderMessage.
            openRestaurantDetails(context, order, reOrderResponse = reOrderResponse, openCartBottomsheet = false)
        } else if ("103".equals(reOrderStatusCode, true)) {
            openRestaurantDetails(
                context,
                order,
                openAllItemsUnavailableSheet = true,
                reOrderResponse = reOrderResponse
            )
        } else {
            // Declared before assignment so that the price-hike listener below can dismiss this
            // same sheet through the captured variable.
            var bottomSheet: BottomSheetDialogFragment? = null
            if ("101".equals(reOrderStatusCode, true)) {
                // "101" builds a minimal closed-restaurant model from the order's restaurant id
                // for the closed-restaurant sheet.
                bottomSheet = FoodOrderModuleInitializer.instance.initializerInterface
                    ?.getClosedRestaurantBottomSheetFragment(
                        RestaurantModel(
                            restaurantId = order.restaurantId,
                            isRestaurantStatus = false,
                            restaurantStatusMessage = "Closed"
                        )
                    )
            } else if ("102".equals(reOrderStatusCode, true) && order.restaurantId != null && order.orderType != null) {
                // "102" shows the price-hike sheet only when both restaurantId and orderType are
                // present; the !! calls rely on these checks, and without them nothing is shown.
                bottomSheet = FoodOrderModuleInitializer.instance.initializerInterface
                    ?.getPriceHikedBottomSheetFragment(
                        order.restaurantId!!,
                        order.orderType!!,
                        null,
                        null,
                        null,
                        baseSectionsUseCasesProvider.stringResourceManager.getString(R.string.cancel),
                        true,
                        object : ae.quavivik.smiles.core.models.interfaces.PriceHikedListener {
                            // Going back to the menu only closes the sheet through its own
                            // handling; no navigation follows.
                            override fun onBackToMenuClick() {}
                            // Reviewing closes the sheet and opens the restaurant with every flag
                            // left at its default, so no cart or re-order sheet opens.
                            override fun onReviewClick() {
                                bottomSheet?.dismiss()
                                openRestaurantDetails(context, order)
                            }
                        },
                        getPersonalizationSource()
                    )
            }
            // Nothing is shown when the initializer interface is missing, when the code matched no
            // branch, or when the 102 checks failed.
            bottomSheet?.let { showBottomSheet(context, it) }
        }
    }

    /**
     * Only orderStatus 7 or 5 leads to the summary or rating path; every other status opens live
     * tracking. For example, status 7 with isRatingStatus false fetches the "overall" rating for
     * the "landing" content.
     */
    fun viewOrTrackOrder(context: Context, orderDetailTracking: OrderDetailTracking) {
        if (orderDetailTracking.orderStatus == 7 || orderDetailTracking.orderStatus == 5)
        {
            if (orderDetailTracking.isRatingStatus) {
                navigateToOrderSummaryActivity(
                    context,
                    orderDetailTracking.orderId,
                )
            } else {
                getOrderRating(
                    context,
                    "landing",
                    "overall",
                    orderDetailTracking.isLiveTracking,
                    orderDetailTracking.orderId
                )
            }
        } else {
            navigateToOrderTrackingActivity(context, orderDetailTracking)
        }
    }

    /**
     * The !! means the deep-link initializer interface must be set, or this throws
     * NullPointerException. The order id goes into the bundle under "order_number".
     */
    private fun navigateToOrderTrackingActivity(context: Context, orderDetailTracking: OrderDetailTracking) {
        val bundle = Bundle()
        DeepLinkInitializer.instance.deepLinkInitializerInterface?.getOrderTrackingActivityV2(
            context
        )!!.let { intent ->
            bundle.putString("order_number", orderDetailTracking.orderId)
            startNewActivity(context, intent, bundle)
        }
    }

    /**
     * The restaurant id prefers the one in the re-order response and falls back to the order's own
     * id.
     */
    internal fun openRestaurantDetails(
        context: Context, order: Order,
        openReOrderSheet: Boolean = false,
        openAllItemsUnavailableSheet: Boolean = false,
        reOrderResponse: ReOrderResponse? = null,
        openCartBottomsheet: Boolean = false
    ) {

        DeepLinkInitializer.instance.deepLinkInitializerInterface?.getRestaurantDetailsActivity(
            context
        )!!.let { intent ->
            intent.putExtra(
                "RESTAURANT_ID",
                reOrderResponse?.restaurentId ?: order.restaurantId
            )
            intent.putExtra("extra_order_type", order.orderType)

            // With a response, a non-null reOrderMessage adds only the toast text. A null message
            // instead flags all items as unavailable and passes the popup title and description;
            // for example, the "103" branch with no message reaches this path.
            reOrderResponse?.let {
                if (reOrderResponse.reOrderMessage != null) {
                    intent.putExtra("EXTRA_RESTAURANT_NOT_DELIVERING_TOAST_TEXT", reOrderResponse.reOrderMessage)
                } else {
                    intent.putExtra("extra_is_all_item_unavailable", true)
                    intent.putExtra(
                        "EXTRA_REORDER_BOTTOM_SHEET_TITLE",
                        reOrderResponse.reOrderPopup?.title
                    )
                    intent.putExtra(
                        "EXTRA_REORDER_BOTTOM_SHEET_SUBTITLE",
                        reOrderResponse.reOrderPopup?.description
                    )
                }
            }
            // Both flags are always written, as false when not requested, so the details screen
            // never falls back to an older value.
            intent.putExtra("extra_open_reordering", openReOrderSheet)
            intent.putExtra("OPEN_CART", openCartBottomsheet)
            intent.putExtra("PERSONALIZATION_EVENT_SOURCE", getPersonalizationSource())
            context.startActivity(intent)
        }
    }

    /**
     * The context must be a non-null AppCompatActivity, or the cast throws. The sheet is shown
     * only when it is not already added and the activity is neither destroyed nor finishing.
     */
    internal fun showBottomSheet(context: Context?, bottomSheetDialogFragment: BottomSheetDialogFragment?) {
        val activity = context as AppCompatActivity
        if (bottomSheetDialogFragment != null && !bottomSheetDialogFragment.isAdded && !activity.isDestroyed && !activity.isFinishing) {
            try {
                // show() can throw IllegalStateException, for example after the activity has saved
                // its state; it is printed and the sheet is not shown.
                bottomSheetDialogFragment.show(activity.supportFragmentManager, bottomSheetDialogFragment.javaClass.simpleName)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Needs the food-order initializer interface to be set, or the !! throws. The order number and
     * the personalization source go into the bundle passed to startNewActivity.
     */
    internal fun navigateToOrderSummaryActivity( context: Context, orderId: String?) {
        val bundle = Bundle()
        FoodOrderModuleInitializer.instance.initializerInterface?.getOrderSummaryActivity(
            context
        )!!.let { intent ->
            bundle.putString("order_number", orderId)
            bundle.putString("PERSONALIZATION_EVENT_SOURCE",getPersonalizationSource())
            startNewActivity(context, intent, bundle)
        }
    }

    /**
     * The !! requires the deep-link initializer interface to be set. The history intent carries
     * the personalization source as an extra rather than in a bundle.
     */
    fun startOrderHistoryActivity(context: Context) {

        DeepLinkInitializer.instance.deepLinkInitializerInterface!!.let {
            startNewActivity(context, it.getFoodOrderHistoryActivity(context).apply {
                putExtra("PERSONALIZATION_EVENT_SOURCE", getPersonalizationSource())
            })
        }
    }
}
