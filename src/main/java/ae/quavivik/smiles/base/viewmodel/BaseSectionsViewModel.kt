/*
 * Abstract base view model that turns a server-sent list of screen sections into per-section data
 * loads and exposes each result as its own StateFlow for Compose screens. At construction,
 * navigation arguments from savedStateHandle seed the category, theme, sub-category, section-type
 * and explorer-package fields. getSections builds a SectionsRequest from those fields.
 * sectionLoaded receives the section list and sends each identifier to its loader. Loaders launch
 * in viewModelScope, usually after checking stored credentials, and pass the flow to a collector
 * object that is given this view model and writes the matching mutable state. Subclasses override
 * the empty open hooks for the sections they support, and the offer filter and sort handlers share
 * state with getNewOffersPage, which they call after each change.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.analytics.constants.AnalyticsConstants
import ae.quavivik.smiles.analytics.constants.AnalyticsPropertyConstants
import ae.quavivik.smiles.analytics.constants.AnalyticsUserProperties
import ae.quavivik.smiles.analytics.constants.CrashlyticsClass
import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.basecompose.uistate.FilterSortUiState
import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.base.UserInfoModel
import ae.quavivik.smiles.core.models.collections.CollectionRequest
import ae.quavivik.smiles.core.models.home.dealsforyou.DealsForYouRequest
import ae.quavivik.smiles.core.models.home.getads.AdModel
import ae.quavivik.smiles.core.models.home.getads.GetHomeAdsRequest
import ae.quavivik.smiles.core.models.home.rewardspoints.BirthdayPopup
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsRequest
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsResponse
import ae.quavivik.smiles.core.models.mamba.FoodOrderCuisinesRequest
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import ae.quavivik.smiles.core.models.mamba.stories.StoriesRequest
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OffersCategoryListRequest
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.GetOffersFiltersRequest
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType
import ae.quavivik.smiles.core.models.revamphome.TopBarDataModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.core.models.sections.SectionsRequest
import ae.quavivik.smiles.core.models.topbrands.TopBrandsRequest
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.collections.CollectionsUIState
import ae.quavivik.smiles.ui.cuisines.CuisinesListState
import ae.quavivik.smiles.ui.foodorder.TodaysTopOffersUiState
import ae.quavivik.smiles.ui.occasiontheme.OccasionThemeTopPlaceHolderUIState
import ae.quavivik.smiles.ui.occasiontheme.OccasionUIState
import ae.quavivik.smiles.ui.offers.OffersFilterUiState
import ae.quavivik.smiles.ui.offers.OffersSectionUIState
import ae.quavivik.smiles.ui.smilesubscription.SubscriptionBannerUIState
import ae.quavivik.smiles.ui.smilesubscription.SubscriptionUiState
import ae.quavivik.smiles.ui.stories.StoriesListUIState
import ae.quavivik.smiles.ui.topbrands.TopBrandsListState
import ae.quavivik.smiles.ui.wishlist.WishListUIState
import ae.quavivik.smiles.utils.DateValidator

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import java.util.Locale

/**
 * Property initializers run top to bottom and several read earlier ones, so the order of the
 * navigation-derived fields below matters. isLaunchFromHome is fixed per instance and only
 * consulted through the overridable isLaunchFromHome().
 */
abstract class BaseSectionsViewModel(
    val baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider,
    private val isLaunchFromHome: Boolean = false
) : BaseViewModelMambaRegistration(baseSectionsUseCasesProvider) {
    /**
     * Public and mutable: sectionLoaded writes sectionDetails straight into the current value
     * without emitting a new state.
     */
    val _offersSectionUIState = MutableStateFlow(OffersSectionUIState())
    val offersSectionUIState: StateFlow<OffersSectionUIState> = _offersSectionUIState.asStateFlow()

    /**
     * Set to true when a QUICK_ACCESS section arrives; nothing here sets it back to false.
     */
    private val _callQuickAccessActions = MutableStateFlow(false)
    private val callQuickAccessActions: StateFlow<Boolean> = _callQuickAccessActions.asStateFlow()

    /**
     * Holds the last QUICK_ACCESS section as received; it is a default SectionDetails until one
     * arrives.
     */
    private val _quickAccessSectionUiState = MutableStateFlow(SectionDetails())
    val quickAccessSectionUiState: StateFlow<SectionDetails> = _quickAccessSectionUiState.asStateFlow()


    /**
     * onWishListUpdated edits this list in place. It replaces elements with copies instead of
     * changing them, which is what lets Compose observe the change.
     */
    val _offersList = mutableStateListOf<OfferModel>()
    /**
     * Starts as empty paging data; only a subclass's getNewOffersPage puts pages here.
     */
    val _newOffersListPage = MutableStateFlow(PagingData.empty<OfferModel>())
    val offersListPage: StateFlow<PagingData<OfferModel>> = _newOffersListPage.asStateFlow()


    /**
     * The flow wraps one SnapshotStateList that onFiltersSelected and removeSelectedFilter clear,
     * fill and shrink in place. The flow therefore never emits a new list, and observers see
     * changes through the list's own snapshot state.
     */
    private val _offerFilterList = MutableStateFlow(mutableStateListOf<SubCategoryType>())
    val offerFilterList: StateFlow<SnapshotStateList<SubCategoryType>> = _offerFilterList.asStateFlow()

    /**
     * Sort sheet state: initDefaultSortingList fills data, and showSortClicked then
     * onSortScreenShowed raise and lower showFilterScreen as a one-shot signal.
     */
    private val _offerSortUiState = MutableStateFlow(FilterSortUiState())
    val offerSortUiState: StateFlow<FilterSortUiState> = _offerSortUiState.asStateFlow()

    /**
     * Filter sheet state. An empty data list is the cue for showFiltersClicked and
     * getAllFilterSortList to fetch. allFilters and selectedFilterType are changed in place by the
     * filter handlers.
     */
    val _filterOffersSortUiState = MutableStateFlow(OffersFilterUiState())
    val filterOffersSortUiState: StateFlow<OffersFilterUiState> = _filterOffersSortUiState.asStateFlow()
    /**
     * onResume reuses the sectionDetails kept here to reload only the stories when the location
     * has not changed.
     */
    val _storiesState = MutableStateFlow(StoriesListUIState())
    val storiesState: StateFlow<StoriesListUIState> = _storiesState.asStateFlow()

    val _todaysTopOffersUiState = MutableStateFlow(TodaysTopOffersUiState())
    val todaysTopOffersUiState: StateFlow<TodaysTopOffersUiState> = _todaysTopOffersUiState.asStateFlow()

    val _topBrandsUIState = MutableStateFlow(TopBrandsListState())
    val topBrandsUIState: StateFlow<TopBrandsListState> = _topBrandsUIState.asStateFlow()

    val _collectionsUiState = MutableStateFlow(CollectionsUIState())
    val collectionsUiState: StateFlow<CollectionsUIState> = _collectionsUiState.asStateFlow()

    val _smileSubscriptionUiState = MutableStateFlow(SubscriptionUiState())
    val smileSubscriptionUiState: StateFlow<SubscriptionUiState> = _smileSubscriptionUiState.asStateFlow()

    val _cuisinesListUIState = MutableStateFlow(CuisinesListState())
    val cuisinesListUIState: StateFlow<CuisinesListState> = _cuisinesListUIState.asStateFlow()

    /**
     * Created with no replay buffer, so a popup emitted while nothing is collecting is dropped.
     */
    internal val _birthDayPopUp = MutableSharedFlow<BirthdayPopup>()
    val birthDayPopUp: SharedFlow<BirthdayPopup> = _birthDayPopUp.asSharedFlow()

    internal val _occasionThemeCategories = MutableStateFlow(OccasionUIState())
    val occasionThemeCategories: StateFlow<OccasionUIState> = _occasionThemeCategories.asStateFlow()

    internal val _occasionThemeTopPlaceHolder = MutableStateFlow(OccasionThemeTopPlaceHolderUIState())
    val occasionThemeTopPlaceHolder: StateFlow<OccasionThemeTopPlaceHolderUIState> =
        _occasionThemeTopPlaceHolder.asStateFlow()

    internal val _subscriptionBannerUIState = MutableStateFlow(SubscriptionBannerUIState())
    val subscriptionBannerUIState: StateFlow<SubscriptionBannerUIState> = _subscriptionBannerUIState.asStateFlow()


    /**
     * Sent as sectionType by getSections; it can be replaced later through setMSectionType.
     */
    private var mSectionType: String? = getSectionType()

    /**
     * Must stay above mCategoryId and isThemeCategorySelected, because both read it while the
     * object is built. Declared below them, it would still be null when they read it.
     */
    private var mThemeId: Int? = baseSectionsUseCasesProvider.savedStateHandle.get<Int>("themeId")

    /**
     * Example: with a themeId argument of 5 this is null. With no theme and no categoryId argument
     * it is 0. With no theme and categoryId 4 it is 4.
     */
    internal var mCategoryId: Int? = getCategoryIdWithTheme()


    private var mSubCategoryId: Int? = getSubCategoryId()

    /**
     * Must stay above isFreeTicketsAvailed and isLimitReached, which both become null when this is
     * null.
     */
    private var mExplorerPackageType: String? = getExplorerPackageType()

    /**
     * Null until onUpdateMenuType is called. It is sent in the top brands, collections and
     * cuisines requests, so it should be set before those loaders run.
     */
    private var menuItemType: String? = null
    private var isFreeTicketsAvailed: Boolean? = getFreeTicketsAvailed()
    private var isLimitReached: Boolean? = isPlataniumLimitReached()

    /**
     * Defaults to "app". onClickAd passes it to openDeeplink.
     */
    internal var personalizationSource: String? = "app"
    internal var isFromNotification = false
    /**
     * Computed once from mThemeId at construction. The mutable flow is not kept, so this value
     * never changes afterwards.
     */
    private val isThemeCategorySelected = MutableStateFlow(mThemeId != null).asStateFlow()

    /**
     * Filled by the collector of getManCityLatestUpdate, which requests ads of type UPDATES.
     */
    val _manCityLatestUpdateUiState = MutableStateFlow(TodaysTopOffersUiState())
    val manCityLatestUpdateUiState: StateFlow<TodaysTopOffersUiState> = _manCityLatestUpdateUiState.asStateFlow()

    private val isShowGpsDialog: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Read from preferences once, at construction. Later writes such as
     * updateSmileStatusInSharePreference do not refresh this field.
     */
    internal var isFirstTimeShowSmileyAnimation = sharedPreferences.isShowSmileyAnimation

    /**
     * Reads the argument each time it is called and returns null when the argument is absent. Both
     * mSubCategoryId and getOffersList use it.
     */
    protected fun getSubCategoryId(): Int? =
        baseSectionsUseCasesProvider.savedStateHandle.get<Int>("EXTRA_MANCITY_SUB_CATEGORY_ID")

    /**
     * getOffersList and isAllDealsCategorySelected call this again instead of reading mCategoryId.
     * They therefore keep following the navigation argument even after setMCategoryId has changed
     * the field.
     */
    private fun getCategoryIdWithTheme(): Int? = if (mThemeId != null) null
    else baseSectionsUseCasesProvider.savedStateHandle.get<Int>("categoryId") ?: 0


    fun setFromNotification(isFromNotification: Boolean) {
        this.isFromNotification = isFromNotification
    }

    fun setPersonalizationSource(personalizationSource: String?) {
        this.personalizationSource = personalizationSource
    }

    /**
     * Changes the category used by the later loaders and by getSections, but not by getOffersList,
     * which rereads the argument.
     */
    fun setMCategoryId(mCategoryId: Int?) {
        this.mCategoryId = mCategoryId
    }

    fun setMSectionType(mSectionType: String?) {
        this.mSectionType = mSectionType
    }

    /**
     * Returns at once when the smiley animation flag is already off. Otherwise it waits 2000 ms
     * and clears the flag, so the animation plays for about two seconds. The casts assume the base
     * screen state is a ScreenBaseUIState.
     */
    internal fun resetAnimation() {
        viewModelScope.launch {
            if (!(_screenUiState.value as ScreenBaseUIState).rewardPoints.showSmileyAnimation) return@launch
            delay(2000)
            _screenUiState.update {
                it as ScreenBaseUIState
                it.copy(rewardPoints = it.rewardPoints.copy(showSmileyAnimation = false))
            }
        }
    }

    open fun isLaunchFromHome(): Boolean {
        return isLaunchFromHome
    }

    /**
     * Refreshes the location label and decides between a full reload and a stories-only reload.
     * onHomeLocationUpdate calls it with false to skip the reward points request.
     */
    open fun onResume(isOnResume: Boolean = true) {
        var defaultLocation = baseSectionsUseCasesProvider.stringResourceManager.getString(R.string.current_location)
        val setLocation = baseSectionsUseCasesProvider.stringResourceManager.getString(R.string.set_location)
        // The "set location" label replaces "current location" only when location permission is
        // denied and no location is stored.
        if (isPermissionDenied() && sharedPreferences.location.isEmpty()) {
            defaultLocation = setLocation
        }
        if (isOnResume) getRewardPointsRequest()
        val (shortAddress, fullAddress) = onResumeGetFormattedLocation(defaultLocation)
        // The comparison uses the location still held in state, before the update below. A changed
        // address triggers a full getSections. An unchanged one reloads only the stories, and only
        // if a STORIES section has been received before.
        if (fullAddress != (screenUiState.value as ScreenBaseUIState).location.location) getSections()
        else _storiesState.value.sectionDetails?.let { getStories(it) }

        // Both short and full address are stored. nickName then rewrites the first location field
        // with the short address again.
        _screenUiState.update {
            it as ScreenBaseUIState
            it.copy(
                location = it.location.copy(shortAddress, fullAddress)
            )
        }
        nickName(shortAddress)
    }

    /**
     * Only an instance launched from home clears the stored smiley animation preference.
     */
    fun updateSmileStatusInSharePreference() {
        if (isLaunchFromHome()) sharedPreferences.setShowSmileyAnimation(false)
    }

    /**
     * Empty hooks like this one are called by sectionLoaded for their identifier. A subclass that
     * does not override one loads nothing for that section.
     */
    open fun getBogoOffers(sectionDetail: SectionDetails) {}

    open fun getRestaurantsList(sectionDetails: SectionDetails) {

    }

    open fun getPopularRestaurants(sectionDetails: SectionDetails) {}

    open fun getRecommendedRestaurants(sectionDetails: SectionDetails) {}

    open fun getOrderAgainList(sectionDetails: SectionDetails) {}

    /**
     * Loads only when a msisdn is stored or the user is a guest, and an auth token and device id
     * are both stored. If the check fails, nothing is requested and the state keeps its previous
     * value.
     */
    open fun getTopBannerAds(sectionDetails: SectionDetails, bannerType: String = "HOME", passSubBannerType: Boolean = true) {
        if ((sharedPreferences.msisdn.isNullOrEmpty().not() || isGuestUser())
            && sharedPreferences.authToken.isNullOrEmpty().not()
            && sharedPreferences.deviceId.isNullOrEmpty().not()
        ) {
            viewModelScope.launch {
                // The identifier follows passSubBannerType: true sends the section identifier, or
                // "" when it is null, and false sends null. The INVITE_FRIEND call from
                // sectionLoaded uses type INVITE_FRIEND with a null identifier.
                baseSectionsUseCasesProvider.getHomeAds.getAds(GetHomeAdsRequest(mCategoryId, bannerType, if (passSubBannerType) sectionDetails.sectionIdentifier ?: "" else null)).collect(
                    TopBannerAdsCollector(this@BaseSectionsViewModel, sectionDetails)
                )
            }
        }
    }

    /**
     * Unlike most loaders here, this one has no credential check. The request always carries the
     * current mCategoryId and mThemeId.
     */
    open fun getStories(sectionDetails: SectionDetails) {
        viewModelScope.launch {
            baseSectionsUseCasesProvider.getStoriesUseCase.getStories(
                StoriesRequest(mCategoryId, themeId = mThemeId)
            ).collect(StoriesCollector(this@BaseSectionsViewModel, sectionDetails))
        }
    }

    open fun getItemCategories(sectionDetails: SectionDetails) {}

    open fun getExclusiveDeals(sectionDetail: SectionDetails) {}

    /**
     * Uses the same credential check as getTopBannerAds. The collector is also given the launching
     * coroutine scope.
     */
    open fun getTopBrandsList(sectionDetails: SectionDetails) {
        if ((isGuestUser() || sharedPreferences.msisdn.isNullOrEmpty().not())
            && sharedPreferences.authToken.isNullOrEmpty().not() && sharedPreferences.deviceId.isNullOrEmpty().not()
        ) {
            viewModelScope.launch {
                baseSectionsUseCasesProvider.getTopBrandsListUseCase.getTopBrandsList(
                    TopBrandsRequest(
                        categoryId = mCategoryId, menuItemType = menuItemType,
                        themeId = mThemeId
                    )
                ).collect(TopBrandsCollector(this@BaseSectionsViewModel, this, sectionDetails))
            }
        }
    }

    /**
     * Sends the same category, menu type and theme triple as getTopBrandsList, behind the same
     * credential check.
     */
    open fun getCollectionsList(sectionDetails: SectionDetails) {
        if ((isGuestUser() || sharedPreferences.msisdn.isNullOrEmpty().not()) &&
            sharedPreferences.authToken.isNullOrEmpty().not() && sharedPreferences.deviceId.isNullOrEmpty().not()
        ) {
            viewModelScope.launch {
                baseSectionsUseCasesProvider.getCollectionsListUseCase.getCollections(
                    CollectionRequest(
                        categoryId = mCategoryId, menuItemType = menuItemType,
                        themeId = mThemeId
                    )
                ).collect(CollectionsCollector(this@BaseSectionsViewModel, this, sectionDetails))
            }
        }
    }

    open fun getTickets(sectionDetail: SectionDetails) {

    }

    /**
     * The request type is always "UPDATES", and the identifier follows passSubBannerType.
     * sectionLoaded passes false, so the identifier is null.
     */
    open fun getManCityLatestUpdate(sectionDetails: SectionDetails, bannerType: String, passSubBannerType: Boolean) {
        if ((isGuestUser() || sharedPreferences.msisdn.isNullOrEmpty().not()) &&
            sharedPreferences.authToken.isNullOrEmpty().not() && sharedPreferences.deviceId.isNullOrEmpty().not()
        ) {
            viewModelScope.launch {
                baseSectionsUseCasesProvider.getHomeAds.getAds(
                    GetHomeAdsRequest(
                        categoryId = mCategoryId, type = "UPDATES",
                        identifierType = if (passSubBannerType) sectionDetails.sectionIdentifier ?: "" else null
                    )
                ).collect(ManCityUpdateCollector(this@BaseSectionsViewModel, this, sectionDetails))
            }
        }
    }

    open fun getSmilesSubscription(sectionDetails: SectionDetails) {
        if ((isGuestUser() || sharedPreferences.msisdn.isNullOrEmpty().not()) &&
            sharedPreferences.authToken.isNullOrEmpty().not() && sharedPreferences.deviceId.isNullOrEmpty().not()
        ) {
            viewModelScope.launch {
                // The request is fixed to the current category, type HOME and identifier
                // SUBSCRIPTION_BANNERS, whatever the section's own identifier is.
                baseSectionsUseCasesProvider.getHomeAds.getAds(GetHomeAdsRequest(mCategoryId, type = "HOME", identifierType = "SUBSCRIPTION_BANNERS")).collect(
                    SmilesSubscriptionCollector(this@BaseSectionsViewModel, this, sectionDetails)
                )
            }
        }
    }

    /**
     * The request needs menuItemType and mCategoryId; either may still be null here.
     */
    open fun getCuisinesList(sectionDetails: SectionDetails) {
        if ((isGuestUser() || sharedPreferences.msisdn.isNullOrEmpty().not()) &&
            sharedPreferences.authToken.isNullOrEmpty().not() && sharedPreferences.deviceId.isNullOrEmpty().not()
        ) {
            viewModelScope.launch {
                baseSectionsUseCasesProvider.getCuisinesListUseCase.getCuisinesList(
                    FoodOrderCuisinesRequest(
                        menuItemType = menuItemType,
                        categoryId = mCategoryId
                    )
                ).collect(CuisinesCollector(this@BaseSectionsViewModel, sectionDetails))
            }
        }
    }

    /**
     * Both theme loaders pass mThemeId, which is null when no theme argument was given.
     * sectionLoaded calls them only for the THEME_TOP_PLACEHOLDER and THEME_ITEM_CATEGORIES
     * sections.
     */
    private fun loadOccasionThemeDetail(sectionDetails: SectionDetails) {
        viewModelScope.launch {
            baseSectionsUseCasesProvider.occasionThemeDetailsUseCase.invoke(mThemeId).collect(OccasionThemeDetailCollector(this@BaseSectionsViewModel, sectionDetails))
        }
    }

    private fun loadThemeCategories(sectionDetails: SectionDetails) {
        viewModelScope.launch {
            baseSectionsUseCasesProvider.occasionThemeCategoryUseCase.invoke(mThemeId).collect(ThemeCategoriesCollector(this@BaseSectionsViewModel, sectionDetails))
        }
    }

    // Hands each received section to its loader, keyed by the section identifier.
    internal fun sectionLoaded(sectionDetailsList: ArrayList<SectionDetails>) {
        // associateBy keeps the last section when an identifier repeats. Sections with identifiers
        // not listed below, or with null identifiers, are ignored. Loaders start in the order
        // written.
        val sectionsMap = sectionDetailsList.associateBy { it.sectionIdentifier }
        sectionsMap["TOP_PLACEHOLDER"]?.let { updateTopPlaceHolder(it) }
        sectionsMap["HEADER"]?.let { updateExplorerHeader(it) }
        sectionsMap["FOOTER"]?.let { updateExplorerFooter(it) }
        sectionsMap["TICKETS"]?.let { getTickets(it) }
        sectionsMap["FREE_TICKET"]?.let { onGetFreeTickets(it) }
        sectionsMap["UPGRADE_BANNER"]?.let { upgradeBanner(it) }
        sectionsMap["EXCLUSIVE_DEALS"]?.let { getExclusiveDeals(it) }
        sectionsMap["BOGO_OFFERS"]?.let { getBogoOffers(it) }
        sectionsMap["TOP_BANNERS"]?.let { getTopBannerAds(it) }
        sectionsMap["THEME_TOP_PLACEHOLDER"]?.let { loadOccasionThemeDetail(it) }
        sectionsMap["THEME_ITEM_CATEGORIES"]?.let { loadThemeCategories(it) }
        // The try only catches exceptions thrown synchronously by the override, so such a failure
        // does not stop the loaders after it. Errors inside coroutines that the override launches
        // are not caught here.
        sectionsMap["ORDER_HISTORY"]?.let {
            try {
                getOrderAgainList(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        sectionsMap["ITEM_CATEGORIES"]?.let { getItemCategories(it) }
        sectionsMap["TOP_CUISINE"]?.let { getCuisinesList(it) }
        sectionsMap["SUBSCRIPTION_BANNERS_V2"]?.let { getSubscriptionBannerV2(it) }
        // One RECOMMENDED_LISTING section drives both the recommended and the popular restaurant
        // hooks.
        sectionsMap["RECOMMENDED_LISTING"]?.let {
            getRecommendedRestaurants(it)
            getPopularRestaurants(it)
        }
        sectionsMap["TOP_COLLECTIONS"]?.let { getCollectionsList(it) }
        sectionsMap["DOD_LISTING"]?.let { dealsForYou(it) }
        sectionsMap["STORIES"]?.let { getStories(it) }
        sectionsMap["TOP_BRANDS"]?.let { getTopBrandsList(it) }
        sectionsMap["SUBSCRIPTION_BANNERS"]?.let { getSmilesSubscription(it) }
        sectionsMap["RESTAURANT_LISTING"]?.let {
            getRestaurantsList(it)
        }
        sectionsMap["OFFER_LISTING"]?.let {
            // The section is stored before getNewOffersPage runs, so an override of
            // getNewOffersPage can read it from the current state.
            _offersSectionUIState.value.sectionDetails = it
            getNewOffersPage()
            getOffersList(it)
        }
        sectionsMap["QUICK_ACCESS"]?.let {
            // The flag is raised before the UI state is set, so both hold when updateQuickAccessUi
            // returns.
            _callQuickAccessActions.value = true
            updateQuickAccessUi(it)
        }
        sectionsMap["INVITE_FRIEND"]?.let {
            // Reuses the banner loader with type INVITE_FRIEND and passSubBannerType false, so the
            // request carries a null identifier.
            getTopBannerAds(
                it,
                "INVITE_FRIEND",
                false
            )
        }
        // bannerType "UPDATES" matches the type that getManCityLatestUpdate always sends.
        sectionsMap["UPDATES"]?.let { getManCityLatestUpdate(it, "UPDATES", false) }
    }


    /**
     * Unlike mCategoryId, this ignores any theme and returns the raw categoryId argument, or 0
     * when it is absent. getSections uses it for theme redirects.
     */
    protected fun getCategoryId(): Int = baseSectionsUseCasesProvider.savedStateHandle.get<Int>("categoryId") ?: 0

    private fun updateQuickAccessUi(quickAccesDetails: SectionDetails) {
        _quickAccessSectionUiState.value = quickAccesDetails
    }

    /**
     * Copies profile fields from the rewards response into preferences, then pushes them to
     * Crashlytics and analytics. The analytics calls run in launched coroutines, while the
     * preference writes happen directly in this call.
     */
    internal fun updateSharedPrefAndLogEvents(rewardsPointsResponse: RewardsPointsResponse) {
        with(SharedPreferencesManager.getInstance()) {
            hasLinkedAccounts = rewardsPointsResponse.hasLinkedAccounts
            // Optional fields are written only when present and non-empty, so a sparse response
            // keeps the stored value. hasLinkedAccounts is always overwritten.
            if (rewardsPointsResponse.loyaltyId?.isNotEmpty() == true) loyaltyID = rewardsPointsResponse.loyaltyId
            if (rewardsPointsResponse.emailAddress?.isNotEmpty() == true) userEmail = rewardsPointsResponse.emailAddress!!
            if (rewardsPointsResponse.accountType != null) customerType =
                rewardsPointsResponse.accountType
        }
        viewModelScope.launch {
            CrashlyticsClass.setUserId(rewardsPointsResponse.msisdn)
            CrashlyticsClass.setUserProperty(AnalyticsUserProperties.ACCOUNT_TYPE, rewardsPointsResponse.accountType)
            analyticsManager.setUserId(rewardsPointsResponse.msisdn)
            analyticsManager.setUserProperty(AnalyticsPropertyConstants.ACCOUNT_TYPE, rewardsPointsResponse.accountType)
            analyticsManager.setCrashAlyticsUserProperty(rewardsPointsResponse.accountType)
        }

        // One-shot event: the flag is cleared before logging, so the home event is sent once until
        // something sets the flag to true again.
        if (SharedPreferencesManager.getInstance().sendFenraNexMambaHomeEvent) {
            SharedPreferencesManager.getInstance().sendFenraNexMambaHomeEvent = false
            // Dates are reformatted only when present. Missing or empty dates are sent as "".
            val birthday = if (rewardsPointsResponse.dateOfBirth?.isNotEmpty() == true) DateValidator.getInstance().getDOBChangeFormat(
                rewardsPointsResponse.dateOfBirth
            ) else ""
            val nationality = rewardsPointsResponse.nationalityId.toString()
            val lastTransactionDate = if (rewardsPointsResponse.lastRedemptionDate?.isNotEmpty() == true) DateValidator.getInstance().getChangedFormat(
                rewardsPointsResponse.lastRedemptionDate
            ) else ""
            val lastActivityDate = if (rewardsPointsResponse.lastAccrualDate?.isNotEmpty() == true) DateValidator.getInstance().getChangedFormat(
                rewardsPointsResponse.lastAccrualDate
            ) else ""
            viewModelScope.launch {
                with(analyticsManager) {
                    val nationalityName = nationality
                    analyticsManager.logEvent(
                        name = AnalyticsConstants.KEY_APP_ISE_MAMBA_HOME_EVENT,
                        parameters = AnalyticsConstants.ACCOUNT_TYPE to safeCall { rewardsPointsResponse.accountType },
                        AnalyticsConstants.BIRTHDAY to birthday,
                        AnalyticsConstants.NATIONALITY_ID to nationalityName,
                        AnalyticsConstants.LAST_TRANSACTION_DATE to lastTransactionDate,
                        AnalyticsConstants.LAST_ACTIVITY_DATE to lastActivityDate
                    )
                }
            }
        }
        // nationalityId and rewardsTier are always assigned from the response. Picture, referral
        // data, name and email change only when the response carries them.
        with(SharedPreferencesManager.getInstance()) {
            nationalityId = rewardsPointsResponse.nationalityId
            if (rewardsPointsResponse.profilePicUrl?.isNotEmpty() == true) userProfileImage = rewardsPointsResponse.profilePicUrl!!
            if (rewardsPointsResponse.referralCode != null) referralCode = rewardsPointsResponse.referralCode
            if (rewardsPointsResponse.referralCodeMsg != null) referralCodeMsg = rewardsPointsResponse.referralCodeMsg
            if (rewardsPointsResponse.name?.isNotEmpty() == true) userName = rewardsPointsResponse.name!!
            if (rewardsPointsResponse.emailAddress?.isNotEmpty() == true) userEmail = rewardsPointsResponse.emailAddress!!
            rewardsTier = rewardsPointsResponse.rewardsTier
        }
        viewModelScope.launch {
            // Points, tier and voucher totals are sent as strings built with templates.
            CrashlyticsClass.setCustomKey(AnalyticsPropertyConstants.REWARDS_POINTS, "${rewardsPointsResponse.totalRewardsPoints}")
            analyticsManager.setUserProperty(AnalyticsPropertyConstants.REWARDS_POINTS, "${rewardsPointsResponse.totalRewardsPoints}")
            analyticsManager.setUserProperty(
                AnalyticsPropertyConstants.REWARDS_TIER, "${rewardsPointsResponse.rewardsTier}"
            )
            analyticsManager.setUserProperty(AnalyticsPropertyConstants.ACCOUNT_TYPE, rewardsPointsResponse.accountType)
            CrashlyticsClass.setCustomKey(AnalyticsPropertyConstants.REWARDS_TIER, "${rewardsPointsResponse.rewardsTier}")
            CrashlyticsClass.setCustomKey(AnalyticsPropertyConstants.VOUCHERS, "${rewardsPointsResponse.totalRewards}")
        }
    }

    /**
     * Builds the top bar from the TOP_PLACEHOLDER section's title, icon, search tag and background
     * color. A null ribbon text or background image becomes "".
     */
    private fun updateTopPlaceHolder(sectionDetails: SectionDetails) {
        _screenUiState.update {
            it as ScreenBaseUIState
            it.copy(
                topBarDataModel = TopBarDataModel(
                    sectionDetails.title,
                    sectionDetails.iconUrl,
                    sectionDetails.searchTag,
                    sectionDetails.backgroundColor
                ),
                pickupRibbonText = sectionDetails.pickupRibbonText ?: "",
                backgroundImage = sectionDetails.backgroundImage ?: "",
            )
        }

        // The title event is logged only for a non-null, non-empty title.
        sectionDetails.title?.let { title ->
            if (title.isNotEmpty()) {
                viewModelScope.launch {
                    with(analyticsManager) {
                        logEvent(
                            name = AnalyticsConstants.KEY_TITLE_DELIVERED,
                            parameters = listOf(AnalyticsConstants.TITLE to title)
                        )
                    }
                }
            }
        }
    }

    /**
     * Empty stored coordinates are sent as null. The check requires a stored msisdn and has no
     * guest branch, so guest users get no deals.
     */
    open fun dealsForYou(sectionDetails: SectionDetails) {
        val long = sharedPreferences.longitude.takeIf { it.isNotEmpty() }
        val lat = sharedPreferences.latitude.takeIf { it.isNotEmpty() }
        val request = DealsForYouRequest(lat, long, 1)
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                baseSectionsUseCasesProvider.dealsForYouUseCase.getDealsForYou(request).collect(
                    DealsForYouCollector(this@BaseSectionsViewModel, sectionDetails)
                )
            }
        }
    }

    /**
     * Empty hook. It is called after an OFFER_LISTING section arrives and after every filter or
     * sort change.
     */
    open fun getNewOffersPage() {
    }

    /**
     * The category and sub-category come from the navigation arguments, not from the mutable
     * fields. The sub-category becomes a one-element list, or null when absent. The coordinates
     * follow the same empty-to-null rule as dealsForYou.
     */
    open fun getOffersList(sectionDetails: SectionDetails) {
        val offersCategoryListRequest = OffersCategoryListRequest(
            themeId = mThemeId?.toString(),
            categoryId = getCategoryIdWithTheme()?.toString(),
            longitude = sharedPreferences.longitude.takeIf { it.isNotEmpty() },
            latitude = sharedPreferences.latitude.takeIf { it.isNotEmpty() },
            offerType = "0",
            subCategoryType = getSubCategoryId()?.let { listOf(it.toString()) }
        )
        viewModelScope.launch {
            baseSectionsUseCasesProvider.getOffersCategoryListUseCase.getOffersCategoryList(offersCategoryListRequest).collect(
                OffersListCollector(this@BaseSectionsViewModel, sectionDetails)
            )
        }
    }

    /**
     * The base class handles the update first. Nothing changes here when the state or its updated
     * offer is null.
     */
    override suspend fun onWishListUpdated(wishListUIState: WishListUIState?) {
        super.onWishListUpdated(wishListUIState)
        val updatedOfferModel = wishListUIState?.updatedOfferModel ?: return
        // Matches the first offer whose id equals the updated one, ignoring case, and flips its
        // wishlist flag instead of copying the flag from updatedOfferModel. Assigning a copy makes
        // the SnapshotStateList notify observers. With no match, the list is left unchanged.
        _offersList.indexOfFirst { it.offerId.equals(updatedOfferModel.offerId, ignoreCase = true) }.takeIf { it != -1 }?.let { foundIndex ->
            _offersList[foundIndex] = _offersList[foundIndex].copy(isWishlisted = !_offersList[foundIndex].isWishlisted)
        }
    }

    private fun getExplorerPackageType(): String? {
        val packageType =
            baseSectionsUseCasesProvider.savedStateHandle.get<String>("explorerPackageType")
        return packageType
    }

    /**
     * Null without a package type. Otherwise true when the voucher code argument is non-blank.
     * Example: package set and voucher code "  " gives false.
     */
    private fun getFreeTicketsAvailed(): Boolean? {
        val freeTicketsAvailed =
            if (mExplorerPackageType != null) baseSectionsUseCasesProvider.savedStateHandle.get<String?>(
                "explorerVoucherCode"
            ).isNullOrBlank()
                .not() else null
        return freeTicketsAvailed
    }

    fun isFreeTicketsAvailed(): Boolean? {
        return isFreeTicketsAvailed
    }

    private fun getSectionType(): String? {
        val sectionType =
            baseSectionsUseCasesProvider.savedStateHandle.get<String>("sectionType")
        return sectionType
    }

    /**
     * Null without a package type. Otherwise the argument, which may itself be null when it is
     * missing.
     */
    private fun isPlataniumLimitReached(): Boolean? {
        val limitReached =
            if (mExplorerPackageType == null) null else baseSectionsUseCasesProvider.savedStateHandle.get<Boolean>("expPlatinumLimitReached")
        return limitReached
    }

    /**
     * Returns false when the isFromCategoryId argument is missing.
     */
    fun isRedirectedFromThemeSection(): Boolean {
        val isFromCategoryId =
            baseSectionsUseCasesProvider.savedStateHandle.get<Boolean>("isFromCategoryId")
                ?: false
        return isFromCategoryId
    }

    /**
     * Has no credential check. The request uses a null category and type HOME, and the collector
     * is given only this view model.
     */
    open fun getSubscriptionBannerV2(sectionDetails: SectionDetails) {
        viewModelScope.launch {
            baseSectionsUseCasesProvider.getHomeAds.getAds(GetHomeAdsRequest(null, "HOME", "SUBSCRIPTION_BANNERS_V2"))
                .collect(SubscriptionBannerV2Collector(this@BaseSectionsViewModel))
        }
    }

    fun getMCategoryId() = mCategoryId

    // Category id, or -1 when none is set.
    fun getMCategoryIdOrDefault(): Int = mCategoryId ?: -1

    protected fun getMThemeId() = mThemeId

    fun getMExplorerPackageType(): String? = mExplorerPackageType

    /**
     * Does nothing while the screen state reports loading, which avoids overlapping section
     * requests. It also needs the same credentials as the other loaders. The request runs on the
     * IO dispatcher.
     */
    fun getSections() {
        if (!(_screenUiState.value as ScreenBaseUIState).isLoading && (isGuestUser() || sharedPreferences.msisdn.isNullOrEmpty().not()) && sharedPreferences.authToken.isNullOrEmpty().not() && sharedPreferences.deviceId.isNullOrEmpty().not()) {
            viewModelScope.launch(Dispatchers.IO) {
                val sectionsRequest = SectionsRequest(
                    categoryId = if (isRedirectedFromThemeSection()) {
                        getCategoryId()
                    } else {
                        getMCategoryId()
                    },
                    subCategoryType = getMSubCategoryId(),
                    sectionType = getMSectionType(),
                    explorerPackageType = getMExplorerPackageType(),
                    explorerVoucherAvailed = isFreeTicketsAvailed(),
                    isLimitReached = isLimitReached,
                    themeId = if (isRedirectedFromThemeSection()) null else mThemeId
                )
                baseSectionsUseCasesProvider.getSectionsUseCase.getSections(sectionsRequest).collect(SectionsCollector(this@BaseSectionsViewModel))
            }
        }
    }

    /**
     * Replaces only the first location field with the given name and keeps the rest of the
     * location.
     */
    override fun nickName(nickName: String) {
        _screenUiState.update {
            it as ScreenBaseUIState
            it.copy(location = it.location.copy(nickName))
        }
    }

    /**
     * Reruns the location logic and the choice of reload, but skips the reward points refresh.
     */
    fun onHomeLocationUpdate() {
        onResume(false)
    }

    fun isThemeCategorySelected(): StateFlow<Boolean> = isThemeCategorySelected

    fun getPersonalizationSource(): String? {
        return personalizationSource
    }

    /**
     * This parameter's "app" default is separate from the personalizationSource field; callers
     * pass the field's value when it should be used.
     */
    fun logSectionEvent(
        eventName: String?,
        offerId: String? = null,
        urlScheme: String? = null,
        personalizationSource: String? = "app"
    ) {
        viewModelScope.launch {
            baseSectionsUseCasesProvider.sectionsAnalytics.logSectionEvent(eventName, offerId, urlScheme, personalizationSource)
        }
    }

    /**
     * Logs the click, tracks some offer deep links, then opens the ad's external URL.
     */
    fun onClickAd(addModel: AdModel, context: Context) {
        viewModelScope.launch {
            with(analyticsManager) {
                logEvent(AnalyticsConstants.BANNER_CLICKED, parameters = AnalyticsConstants.BANNER_ID to addModel.adId)
            }
        }

        // Example: adId 42 logs "Banner_42", and an adId of 0 or below logs "banner_click". Both
        // come on top of the BANNER_CLICKED event above.
        if (addModel.adId > 0) analyticsManager.logEvent("Banner_${addModel.adId}") else analyticsManager.logEvent("banner_click")

        val urlDeepLinking = addModel.externalWebUrl
        // A null URL opens nothing. An empty URL skips the tracking checks but is still passed to
        // openDeeplink.
        if (urlDeepLinking != null) {
            if (urlDeepLinking.isNotEmpty()) {
                val deepLink: String = urlDeepLinking.lowercase(Locale.getDefault())
                if (deepLink.startsWith("smiles")) {
                    val deepLinkFormat: String = urlDeepLinking.substring(urlDeepLinking.indexOf("//") + 2)
                    // Offer deep links whose third path part is "discount" are tracked separately.
                    if (deepLinkFormat.lowercase(Locale.getDefault()).startsWith("offer")) {
                        val deeplinkFormat: Array<String> =
                            deepLinkFormat.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        if (deeplinkFormat.size > 2) {
                            val deeplinkFormatOffers: Array<String> = deepLinkFormat.split("/".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            if ("discount".equals(deeplinkFormatOffers[2], ignoreCase = true)) {
                                AdjustHelper.trackEvent("uzzq96")
                            }
                        }
                    }
                }
            }
            // The original URL, not the lowercased copy, is what gets opened.
            openDeeplink(urlDeepLinking, context, personalizationSource, addModel.sourceClick)
        }
    }

    open fun onGetFreeTickets(sectionDetail: SectionDetails) {

    }

    fun getMSectionType(): String? {
        return mSectionType
    }

    /**
     * Fetches only while no filters are loaded, so later calls reuse the cached list. This check
     * requires a stored msisdn, so guests get no filters. The collector also gets the IO scope.
     */
    open fun getAllFilterSortList() {
        if (sharedPreferences.msisdn?.isNotEmpty() == true && sharedPreferences.authToken?.isNotEmpty() == true && sharedPreferences.deviceId?.isNotEmpty() == true && _filterOffersSortUiState.value.data.isEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                baseSectionsUseCasesProvider.getOffersFiltersUseCase.getOffersFiltersList(GetOffersFiltersRequest(categoryId = mCategoryId)).collect(
                    OffersFiltersCollector(this@BaseSectionsViewModel, this)
                )
            }
        }
    }

    fun showSortClicked() {
        _offerSortUiState.update { it.copy(showFilterScreen = true) }
    }

    fun onSortScreenShowed() {
        _offerSortUiState.update { it.copy(showFilterScreen = false) }
    }

    /**
     * sortArray must hold at least three entries. Each entry fills both text fields of a
     * SortingList and is paired with a fixed key, and any extra entries are ignored.
     */
    fun initDefaultSortingList() {
        val sortString = baseSectionsUseCasesProvider.stringResourceManager.getStringArray(R.array.sortArray)

        _offerSortUiState.update {
            it.copy(
                isLoading = false,
                data = listOf(
                    SortingList(sortString[0], sortString[0], "Discounts"),
                    SortingList(sortString[1], sortString[1], "Vouchers"),
                    SortingList(sortString[2], sortString[2], "DealVouchers")
                )
            )
        }
    }

    /**
     * Changes only the sort sheet's selection. The offers reload happens in onFilterSortSelected.
     */
    fun updateSelectedSort(item: SortingList) {
        _offerSortUiState.update {
            it.copy(selectedType = item)
        }
    }

    /**
     * Stores the chosen sort in the filter state before getNewOffersPage runs, so an override
     * reads the new choice.
     */
    open fun onFilterSortSelected(selectedItem: SortingList) {
        _filterOffersSortUiState.update {
            it.copy(selectedType = selectedItem)
        }
        getNewOffersPage()
    }

    fun onUpdateMenuType(menuItemType: String?) {
        this.menuItemType = menuItemType
    }

    @Suppress("MagicNumber")
    fun trackOffersCategoryOpenAdjustEvents(categoryId: Int) {
        when (categoryId) {
            1 -> AdjustHelper.trackEvent("6njjhf")
            3 -> AdjustHelper.trackEvent("p97lkx")
            4 -> AdjustHelper.trackEvent("xlmkth")
            5 -> AdjustHelper.trackEvent("7kesgu")
            6 -> AdjustHelper.trackEvent("njc1m5")
            7 -> AdjustHelper.trackEvent("uxqqbu")
            8 -> AdjustHelper.trackEvent("4r2gjg")
            9 -> AdjustHelper.trackEvent("u8h8kj")
            11 -> AdjustHelper.trackEvent("upk9ny")
            12 -> AdjustHelper.trackEvent("js3qy9")
        }
    }

    /**
     * True only when there is no theme and the categoryId argument is exactly 9. setMCategoryId
     * has no effect on it.
     */
    fun isAllDealsCategorySelected(): Boolean {
        return getCategoryIdWithTheme()?.equals(9) == true
    }

    open fun upgradeBanner(sectionDetail: SectionDetails) {
    }

    open fun updateExplorerFooter(sectionDetails: SectionDetails) {

    }

    open fun updateExplorerHeader(sectionDetails: SectionDetails) {
    }

    /**
     * Returns fixed coordinates and ignores any stored location.
     */
    fun getGuestUserLocation(): UserInfoModel {
        return UserInfoModel(latitude = "25.194985", longitude = "55.278414")
    }

    /**
     * Takes the item out and puts it back at the same index, so the list reports a change while
     * keeping its order. The item is expected to be in allFilters.
     */
    open fun onFilterCheckedChanges(subCategoryType: SubCategoryType, isChecked: Boolean) {
        val indexOf = _filterOffersSortUiState.value.allFilters.indexOf(subCategoryType)
        _filterOffersSortUiState.value.allFilters.remove(subCategoryType)
        _filterOffersSortUiState.value.allFilters.add(indexOf, subCategoryType)
    }

    /**
     * Both branches open the filter screen; a fetch starts only when no filters have been loaded
     * yet.
     */
    open fun showFiltersClicked() {
        if (_filterOffersSortUiState.value.data.isEmpty()) {
            _filterOffersSortUiState.update { it.copy(showFilterScreen = true) }
            getAllFilterSortList()
        } else _filterOffersSortUiState.update { it.copy(showFilterScreen = true) }
    }

    open fun onFilterScreenShowed() {
        _filterOffersSortUiState.update { it.copy(showFilterScreen = false) }
    }

    /**
     * Clears every filter, then marks those whose id is in the selected list. With no selection,
     * all end up unselected. The flags change in place and no new state is emitted.
     */
    fun updateFilterSelected() {
        _filterOffersSortUiState.value.allFilters.forEach { allFilter ->
            allFilter.isSelected = false
            _filterOffersSortUiState.value.selectedFilterType?.forEach { selectedFilterType ->
                if (allFilter.subCategoryTypeId == selectedFilterType.subCategoryTypeId) allFilter.isSelected = true
            }
        }
    }

    /**
     * Stores the selection, mirrors it into offerFilterList in place, then reloads the offers.
     */
    open fun onFiltersSelected(list: ArrayList<SubCategoryType>) {
        _filterOffersSortUiState.update { it.copy(selectedFilterType = list) }
        _offerFilterList.value.clear()
        _offerFilterList.value.addAll(list)
        getNewOffersPage()
    }

    fun isFromNotification(): Boolean {
        return isFromNotification
    }

    open fun updateFilterSortDefaultName(defaultSortName: String) {
        _filterOffersSortUiState.update {
            it.copy(
                defaultSortName = defaultSortName
            )
        }
    }

    /**
     * Unselects the matching filter by id but removes the item from both lists by equality. It
     * then reloads the offers.
     */
    open fun removeSelectedFilter(item: SubCategoryType) {
        _filterOffersSortUiState.value.allFilters.firstOrNull { it.subCategoryTypeId == item.subCategoryTypeId }?.isSelected = false
        _filterOffersSortUiState.value.selectedFilterType?.remove(item)
        _offerFilterList.value.remove(item)
        getNewOffersPage()
    }

    fun getMSubCategoryId() = mSubCategoryId

    /**
     * The request flag is true only when the category id is 0, the value it takes when no
     * categoryId argument and no theme were given. With a theme, the id is null and the flag is
     * false. Guests are not admitted.
     */
    fun getRewardPointsRequest() {
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                baseSectionsUseCasesProvider.getRewardPointsUseCase.getRewards(RewardsPointsRequest(getMCategoryId() == 0)).collect(RewardPointsCollector(this@BaseSectionsViewModel))
            }
        }
    }

    /**
     * Category id 8 opens bill payment directly, and the bundle is not passed on. Any other id
     * starts the categories activity with the id in the bundle. The !! requires the deep link
     * initializer interface to be set beforehand.
     */
    fun openCategoriesActivity(context: Context, categoryId: Int) {
        val bundle = Bundle()
        bundle.putInt("categoryId", categoryId)
        if (categoryId == 8) {
            DeepLinkHelper.openNewBillPayment(context, true)
        } else {
            val deepLinkInitializerInterface = DeepLinkInitializer.getInstance().deepLinkInitializerInterface!!
            context.startNewActivity(
                destination = deepLinkInitializerInterface.getCategoriesActivity(context),
                bundle
            )
        }
    }
}
