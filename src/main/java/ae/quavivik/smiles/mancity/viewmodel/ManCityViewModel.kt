/*
 * Drives the Man City screen: on creation it reads the stored subscription status from shared
 * preferences. It then loads either enrolled-user data (reward points, saved video URL,
 * quick-access actions) or enrolment data (subscription offer, countries, players), and in both
 * cases requests the landing sections. Each request is a use-case flow collected in
 * viewModelScope, and its Loading, Success and failure results are folded into a private
 * MutableStateFlow that the UI reads through a read-only view. The FAQ request is chained after a
 * successful subscription response, while the offers pager restarts on each getNewOffersPage call
 * with the filter and sort choices held in the base class's state. The remaining public methods
 * write UI choices straight into their flows.
 */
package ae.quavivik.smiles.mancity.viewmodel

import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.GetFQADetailsUseCase
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.mancity.ManCityGetPlayersRequest
import ae.quavivik.smiles.core.models.mancity.ManCitySubscriptionRequest
import ae.quavivik.smiles.core.models.mancity.QuickAccessRequest
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.core.models.settings.getfaqdetails.FAQDetails
import ae.quavivik.smiles.core.models.settings.getfaqdetails.GetFAQDetailsRequest
import ae.quavivik.smiles.mancity.domain.PostSubscriptionEvents
import ae.quavivik.smiles.mancity.ui.states.CountriesListState
import ae.quavivik.smiles.mancity.ui.states.FQAUIState
import ae.quavivik.smiles.mancity.ui.states.ManCitySubscriptionUIState
import ae.quavivik.smiles.mancity.ui.states.PlayersListState
import ae.quavivik.smiles.mancity.ui.states.QuickAccessActionState
import ae.quavivik.smiles.mancity.ui.states.ReferralsUiState
import ae.quavivik.smiles.mancity.ui.states.UserSubscriptionState
import ae.quavivik.smiles.mancity.usecase.GetCountriesUseCase
import ae.quavivik.smiles.mancity.usecase.GetManCityPlayersUseCase
import ae.quavivik.smiles.mancity.usecase.GetManCitySubscriptionUseCase
import ae.quavivik.smiles.mancity.usecase.GetQuickAccessUserCase
import ae.quavivik.smiles.mancity.usecase.ReferCodeValidatorUseCase
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.offers.OffersCategoryPage

import android.content.Context

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies every constructor argument; baseSectionsUseCasesProvider goes to the base class,
 * and this class then reaches it, sharedPreferences and the offer and filter flows through that
 * base.
 */
@HiltViewModel
class ManCityViewModel @Inject constructor(private val getFQADetailsUseCase: GetFQADetailsUseCase,
                                           private val getManCitySubscriptionUseCase: GetManCitySubscriptionUseCase,
                                           private val offersCategoryPage: OffersCategoryPage,
                                           private val quickAccessUserCase: GetQuickAccessUserCase,
                                           private val getCountriesUseCase: GetCountriesUseCase,
                                           private val getManCityPlayersUseCase: GetManCityPlayersUseCase,
                                           private val referCodeValidatorUseCase: ReferCodeValidatorUseCase,
                                           baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider) :
    BaseSectionsViewModel(baseSectionsUseCasesProvider) {

    /**
     * Starts with isLoading = true, so the screen shows loading until a subscription result
     * arrives; besides that result, only a quick-access exception changes this state.
     */
    private val _manCitySubscriptionState = MutableStateFlow(ManCitySubscriptionUIState(isLoading = true))
    val mancitySubscriptionUIState = _manCitySubscriptionState.asStateFlow()

    private val _quickAccessActionState = MutableStateFlow(QuickAccessActionState())
    val quickAccessActionState = _quickAccessActionState.asStateFlow()

    private val _fqaState = MutableStateFlow(FQAUIState())
    val fqaUIState = _fqaState.asStateFlow()
    /**
     * init replaces NONE with PRE_ENROLLED or POST_ENROLLED while the object is still being
     * constructed.
     */
    private val _userSubscriptionState = MutableStateFlow(UserSubscriptionState.NONE)
    val userSubscriptionState = _userSubscriptionState.asStateFlow()
    private val _manCityVideoUrl = MutableStateFlow("")
    val manCityVideoUrl = _manCityVideoUrl.asStateFlow()
    private var itemsList = MutableStateFlow(listOf<FAQDetails>())
    private val itemIdsList = MutableStateFlow(listOf<Int>())
    /**
     * Receives the FAQ list from loadFAQDetails, or an empty list when a successful response
     * carries none.
     */
    private val _questionsAndAnswerList = MutableStateFlow(listOf<FAQDetails>())
    /**
     * Holds the ids of FAQ items the user has toggled open, as maintained by
     * onQuestionItemClicked; the UI checks membership here to decide which answers to show.
     */
    private val _questionsIdsList = MutableStateFlow(listOf<Int>())
    val questionsIdsList: StateFlow<List<Int>> get() = _questionsIdsList
    private var _countriesListState = MutableStateFlow(CountriesListState())
    val countriesUiState = _countriesListState.asStateFlow()

    private val _mobileNumberError = MutableStateFlow(String)
    private val mobileNumberError = _mobileNumberError.asStateFlow()
    private val _playersListState = MutableStateFlow(PlayersListState())
    val playersUiState = _playersListState.asStateFlow()
    private val _referralCodeValue = MutableStateFlow("")
    val referCodeValue = _referralCodeValue.asStateFlow()

    private val _uiState = MutableStateFlow(ReferralsUiState())
    val uiState: StateFlow<ReferralsUiState> = _uiState.asStateFlow()

    private val _hasAttendedManCityGame = MutableStateFlow(false)
    val hasAttendedManCityGame: StateFlow<Boolean> = _hasAttendedManCityGame.asStateFlow()

    private val _isShowingWelcomeVideo = MutableStateFlow(false)
    val isShowingWelcomeVideo: StateFlow<Boolean> = _isShowingWelcomeVideo.asStateFlow()
    /**
     * Holds the coroutine collecting the current offers pager, so getNewOffersPage can cancel it
     * before starting another.
     */
    private var offersPageJob: Job? = null

    /**
     * Collects the countries flow; each emission only moves isLoading and, on success, replaces
     * the data.
     */
    private fun getCountriesList() {
        viewModelScope.launch {
            getCountriesUseCase.getCountries().collect {
                when (it) {
                    is ResultData.Success -> {
                        // Non-null response data first goes through syncCountriesWithSharedPref,
                        // and its result is stored; null data only clears the loading flag.
                        it.data?.let { countryListResponse ->
                            _countriesListState.update { state ->
                                state.copy(isLoading = false, data = getCountriesUseCase.syncCountriesWithSharedPref(countryListResponse))
                            }
                        } ?: run {
                            _countriesListState.update { state -> state.copy(isLoading = false) }
                        }
                    }
                    is ResultData.Loading -> {
                        _countriesListState.update { state -> state.copy(isLoading = true) }
                    }
                    is ResultData.Exception -> {
                        // Exception and Failed just stop loading; this state has no error flag, so
                        // the UI keeps whatever data it had, which starts as the default.
                        _countriesListState.update { state -> state.copy(isLoading = false) }
                    }
                    is ResultData.Failed -> {
                        _countriesListState.update { state -> state.copy(isLoading = false) }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Collects the players with a default-constructed request; it handles results the same way as
     * getCountriesList, storing only the players list from a successful response.
     */
    private fun getManCityPlayers() {
        viewModelScope.launch {
            getManCityPlayersUseCase.getManCityPlayers(ManCityGetPlayersRequest()).collect {
                when (it) {
                    is ResultData.Success -> {
                        it.data?.let { playersListResponse ->
                            _playersListState.update { state -> state.copy(isLoading = false, players = playersListResponse.players) }
                        } ?: run {
                            _playersListState.update { state -> state.copy(isLoading = false) }
                        }
                    }
                    is ResultData.Loading -> {
                        _playersListState.update { state -> state.copy(isLoading = true) }
                    }
                    is ResultData.Exception -> {
                        _playersListState.update { state -> state.copy(isLoading = false) }
                    }
                    is ResultData.Failed -> {
                        _playersListState.update { state -> state.copy(isLoading = false) }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    private fun getManCitySubscription() {
        // The call needs an auth token and device id, plus either a guest session or a stored
        // msisdn; if the guard fails, no request is made and the state keeps its initial loading
        // value.
        if ((isGuestUser() || sharedPreferences.msisdn.isNotEmpty()) && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                getManCitySubscriptionUseCase.getManCitySubscription(ManCitySubscriptionRequest()).collect {
                    when (it) {
                        is ResultData.Success -> {
                            // Inside run, the unqualified isCustomerElgibile on the right refers
                            // to the response, so the eligibility, theme resources and lifestyle
                            // offers all come from the same response.
                            it.data?.run {
                                _manCitySubscriptionState.update { state ->
                                    state.copy(themeResources = this.themeResources,
                                        isLoading = false,
                                        isCustomerElgibile = isCustomerElgibile,
                                        lifestyleOffers = this.lifestyleOffers)
                                }
                            }
                            // Runs after every Success, even when data is null, so the FAQ is only
                            // requested once the subscription call has succeeded.
                            loadFAQDetails()
                        }
                        is ResultData.Loading -> {
                            _manCitySubscriptionState.update { state -> state.copy(isLoading = true) }
                        }
                        is ResultData.Exception, is ResultData.Failed -> {
                            // Both failure kinds end loading and set hasError, so the UI can tell
                            // a failed request from one still loading.
                            _manCitySubscriptionState.update { state -> state.copy(isLoading = false, hasError = true) }
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    private fun loadFAQDetails() {
        // This guard is stricter than the subscription one: a guest without a stored msisdn gets
        // the subscription data but no FAQ.
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            // The FAQ is fetched only while the base class's filter/sort data is still empty.
            if (_filterOffersSortUiState.value.data.isEmpty()) {
                viewModelScope.launch {
                    val request = GetFAQDetailsRequest()
                    request.faqId = 9
                    // Failed and other results hit return@collect, which leaves only this
                    // emission's lambda; collection continues and the FAQ state stays as it is, as
                    // it also does for a Success with null data.
                    getFQADetailsUseCase.getFQADetails(request).collect {
                        when (it) {
                            is ResultData.Loading -> {
                                _fqaState.update { state -> state.copy(isLoading = true) }
                            }
                            is ResultData.Success -> {
                                it.data?.let {
                                    // The raw list is emitted before the UI state is updated, and
                                    // a null faqDetails becomes an empty list here while the UI
                                    // state receives the null as is.
                                    _questionsAndAnswerList.emit(it.faqDetails ?: listOf())
                                    _fqaState.update { state -> state.copy(isLoading = false, faqDetails = it.faqDetails) }
                                }
                            }
                            is ResultData.Exception -> {
                                _fqaState.update {
                                    it.copy(isLoading = false, hasError = true)
                                }
                            }
                            else -> return@collect
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps each post-subscription event onto a base-class or local request; the section event sets
     * the type to LANDING before calling getSections.
     */
    private fun onUIEvent(uiEvent: PostSubscriptionEvents) {
        when (uiEvent) {
            is PostSubscriptionEvents.GetSectionDetailsEvent -> {
                setMSectionType("LANDING")
                getSections()
            }
            is PostSubscriptionEvents.GetSubscriptionEvent -> {
                getManCitySubscription()
            }
            is PostSubscriptionEvents.GetRewardEvent -> {
                getRewardPointsRequest()
            }


        }
    }

    /**
     * Marks the section as loading and records a personalization event; offers themselves are not
     * fetched here, and initDefaultSortingList is the last step.
     */
    override fun getOffersList(sectionDetails: SectionDetails) {
        _offersSectionUIState.update { state ->
            state.copy(sectionDetails = sectionDetails, isLoading = true)
        }
        val eventSource = sectionDetails.eventName
        // Reads the same key that startOrderHistoryActivity writes into its intent extra, and
        // falls back to "app" when the saved state has no value.
        val personalizationSource = baseSectionsUseCasesProvider.savedStateHandle.get<String>("PERSONALIZATION_EVENT_SOURCE")
        registerPersonalizationEvent(eventSource, null, personalizationSource ?: "app")
        initDefaultSortingList()
    }

    override fun getNewOffersPage() {
        // Turns the selected subcategories into id strings: two selections with ids 4 and 7 give
        // ["4", "7"], while an empty or null selection gives null, so no filter is sent.
        val selectedFilterIds = (filterOffersSortUiState.value.selectedFilterType as ArrayList<SubCategoryType>?)?.let {
            if (it.isNotEmpty()) {
                arrayListOf<String>().apply {
                    it.forEach { subCategory -> this.add(subCategory.subCategoryTypeId.toString()) }
                }
            } else null
        }
        val sortItem = filterOffersSortUiState.value.selectedType
        // Cancelling the previous job stops its pager, so only one pager at a time emits into
        // _newOffersListPage.
        offersPageJob?.cancel()
        offersPageJob = viewModelScope.launch {
            // The empty page clears the old list straight away, before the first page for the new
            // filter and sort arrives.
            _newOffersListPage.emit(PagingData.empty())
            // cachedIn keeps loaded pages while this pager's coroutine runs, so collectors get the
            // cached pages instead of reloading them.
            offersCategoryPage.getOffersCategoryListPagerPager(baseSectionsUseCasesProvider.getOffersCategoryListUseCase,
                mCategoryId,
                filterSubCategoryId = getSubCategoryId()?.toString(),
                filters = selectedFilterIds,
                sortedBy = sortItem) { defaultSortName ->
                updateFilterSortDefaultName(defaultSortName)
            }.cachedIn(this).collect { pagingData ->
                _offersSectionUIState.update { state ->
                    state.copy(isLoading = false)
                }
                // Every page emission also clears the section's loading flag set by getOffersList.
                _newOffersListPage.emit(pagingData)
            }
        }
    }

    /**
     * Public and not guarded by login checks; the msisdn is read from the SharedPreferencesManager
     * singleton, not from the sharedPreferences property.
     */
    fun getQuickAccessActions() {
        viewModelScope.launch {
            val request = QuickAccessRequest()
            request.msisdn = SharedPreferencesManager.getInstance().msisdn
            quickAccessUserCase.getQuickAccessSectionInfo(request).collect {
                when (it) {
                    is ResultData.Success -> {
                        it.data?.run {
                            _quickAccessActionState.update { state ->
                                state.copy(quickAccessSectionResponse = this, isLoading = false)
                            }

                        }
                    }

                    is ResultData.Loading -> {
                        _quickAccessActionState.update { state -> state.copy(isLoading = true) }
                    }
                    is ResultData.Exception -> {
                        // Failed and other results are ignored, so the quick-access state keeps
                        // its last value.
                        _manCitySubscriptionState.update { state -> state.copy(isLoading = false, hasError = true) }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * This block follows every property declaration, and Kotlin runs initializers in textual
     * order, so all state flows already exist when init() writes to them.
     */
    init {
        init()
    }

    /**
     * super.init() runs first, then the stored subscription status picks one of two loading paths.
     */
    override fun init() {
        super.init()
        // Enrolled users get rewards, the saved video URL and quick-access actions; the rest get
        // the subscription offer, countries and players for enrolment.
        if (sharedPreferences.getMCFCSubscriptionStatus()) {
            _userSubscriptionState.value = UserSubscriptionState.POST_ENROLLED
            onUIEvent(PostSubscriptionEvents.GetRewardEvent)

            _manCityVideoUrl.value = sharedPreferences.mcfcVideoUrl
            getQuickAccessActions()
        } else {
            _userSubscriptionState.value = UserSubscriptionState.PRE_ENROLLED
            onUIEvent(PostSubscriptionEvents.GetSubscriptionEvent)
            getCountriesList()
            getManCityPlayers()

        }
        // Runs on both paths, so the landing sections always load.
        onUIEvent(PostSubscriptionEvents.GetSectionDetailsEvent)
    }

    /**
     * Toggles an FAQ id: with [3, 5], clicking 5 gives [3] and clicking 8 gives [3, 8].
     */
    fun onQuestionItemClicked(itemId: Int) {
        val list = _questionsIdsList.value.toMutableList()
        if (list.contains(itemId)) {
            list.remove(itemId)
        } else {
            list.add(itemId)
        }
        // A new list is assigned rather than the old one being mutated; StateFlow compares values
        // by equality, and this replacement differs, so collectors are notified.
        _questionsIdsList.value = list
    }

    /**
     * Replaces the URL loaded from shared preferences for enrolled users.
     */
    fun setVideoURL(url: String) {
        _manCityVideoUrl.value = url
    }

    fun startOrderHistoryActivity(context: Context) {
        // The !! throws if no deep-link interface has been registered on DeepLinkInitializer, so
        // one must be set before this is called.
        val intent = DeepLinkInitializer.instance.deepLinkInitializerInterface!!.getFoodOrderHistoryActivity(context)
        // Passes this screen's personalization source on to the next screen, under the same key
        // that getOffersList reads from saved state.
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource)
        startNewActivity(context, intent)
    }

    fun updateHasAttendedManCityGame(attendedManCityGame: Boolean) {
        // StateFlow skips equal values, so setting the same flag twice notifies collectors only
        // once; the same holds for the referral code and welcome-video setters below.
        _hasAttendedManCityGame.update { attendedManCityGame }
    }
    fun updateReferralCode(referCode: String) {
        _referralCodeValue.update {
            referCode
        }
    }
    fun updateShowingWelcomeVideo(showingWelcomeVideo: Boolean) {
        _isShowingWelcomeVideo.update { showingWelcomeVideo }
    }

}
