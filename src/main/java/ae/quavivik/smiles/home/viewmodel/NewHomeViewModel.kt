/*
 * Drives the home screen on top of the shared sections view model: it starts loading sections at
 * construction, then exposes separate state flows for item categories, the birthday gift, email
 * verification, the user-location header and a location-loading flag. Each network use case is
 * collected in viewModelScope, and each ResultData is folded into the matching private
 * MutableStateFlow, whose read-only view the UI observes. SharedPreferencesManager holds the
 * cross-session flags read and written here, such as the birthday-fetch flag, the email-verified
 * flag and the permission-reminder record. onResume reruns the birthday, email and event checks.
 * Location results arrive through onUserLocationResult, which updates the loading flag and may
 * open the auto-detect bottom sheet, but only when updateUserPermissionState or updateUserGpsState
 * has pushed in an explicit false.
 */
package ae.quavivik.smiles.home.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.SendVerificationEmailUseCase
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import ae.quavivik.smiles.core.models.addressbook.PermissionDialogDetail
import ae.quavivik.smiles.core.models.addressbook.UserLocation
import ae.quavivik.smiles.core.models.base.UserInfoModel
import ae.quavivik.smiles.core.models.home.fetchbirthdaygift.BirthdayGiftRequest
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesDetails
import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesRequest
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ixtatro.IxtaTroHelper
import ae.quavivik.smiles.home.HomeUserLocationUiState
import ae.quavivik.smiles.home.birthdaygift.BirthdayGiftUiState
import ae.quavivik.smiles.home.emailverification.EmailLinkVerificationUIState
import ae.quavivik.smiles.home.homecategories.HomeCategoriesListState
import ae.quavivik.smiles.home.usecases.GetBirthdayGiftUseCase
import ae.quavivik.smiles.home.usecases.GetItemCategoriesUseCase
import ae.quavivik.smiles.home.usecases.VerifyEmailLinkUseCase
import ae.quavivik.smiles.network.model.ResultData
import org.norvevik.g.maps.model.LatLng

import android.content.Context

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Passes true to BaseSectionsViewModel along with the provider; analyticsManager overrides a base
 * member, so the injected instance is the one the base class sees.
 */
@HiltViewModel
class NewHomeViewModel @Inject constructor(
    private val getItemCategoriesUseCase: GetItemCategoriesUseCase,
    private val sendVerificationEmailUseCase: SendVerificationEmailUseCase,
    private val verifyEmailLinkUseCase: VerifyEmailLinkUseCase,
    private val getBirthdayGiftUseCase: GetBirthdayGiftUseCase,
    override val analyticsManager: AnalyticsManager,
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider
) : BaseSectionsViewModel(baseSectionsUseCasesProvider, true) {

    /**
     * isEmailVerified is refreshed from preferences on each resume, while sendVerificationEmail
     * drives isLoading and isVerificationEmailSent.
     */
    private val _EmailLinkVerificationUIState = MutableStateFlow(EmailLinkVerificationUIState())
    val verifyEmailLinkUIState = _EmailLinkVerificationUIState.asStateFlow()

    /**
     * Set from outside the class; when non-empty, onResume skips the birthday-gift fetch and a
     * successful location result skips the permission reminder.
     */
    var dynamicURL: String? = null

    /**
     * isLoadingData goes true on a Loading result and back to false on a Success carrying details,
     * an Exception or a Failed result.
     */
    private val _homeCategoriesListState = MutableStateFlow(HomeCategoriesListState())
    val itemCategoriesUiState = _homeCategoriesListState.asStateFlow()

    private val _birthdayGift = MutableStateFlow(BirthdayGiftUiState())
    val birthdayGift = _birthdayGift.asStateFlow()

    /**
     * isPermissionEnabled and isGpsEnabled are written only by updateUserPermissionState and
     * updateUserGpsState here, and checkPermissionReminder acts only when one of them reads false.
     */
    private val _homeGetUserLocationUiState: MutableStateFlow<HomeUserLocationUiState> =
        MutableStateFlow(HomeUserLocationUiState())
    val homeGetUserLocationUiState: StateFlow<HomeUserLocationUiState> =
        _homeGetUserLocationUiState.asStateFlow()

    /**
     * Goes true from getUserLocation when loading is requested, or from a Loading result, and is
     * reset by every other result in onUserLocationResult.
     */
    private val _isLocationLoading = MutableStateFlow(false)
    val isLocationLoading: StateFlow<Boolean> = _isLocationLoading.asStateFlow()

    init {
        // Section loading starts as soon as the view model is created, before any screen callback
        // reaches it.
        getSections()
    }

    override fun getOrderAgainList(sectionDetails: SectionDetails) {

    }

    override fun getRecommendedRestaurants(sectionDetails: SectionDetails) {

    }

    override fun getPopularRestaurants(sectionDetails: SectionDetails) {

    }

    override fun getRestaurantsList(sectionDetails: SectionDetails) {

    }

    /**
     * Copies the persisted email-verified flag into UI state, overwriting whatever
     * sendVerificationEmail last wrote to that field.
     */
    private fun checkEmailVerification() {
        _EmailLinkVerificationUIState.update {
            it.copy(
                isEmailVerified = SharedPreferencesManager.getInstance().isEmailVerified
            )
        }
    }

    /**
     * Opens the auto-detect-location sheet only for a non-blank location, with isShown false and a
     * stored date that differs from today's text. Only an explicit false counts as off, so with
     * isPermissionEnabled null and isGpsEnabled false the check goes on. With both flags true,
     * both null, or one true and one null, it returns at once.
     */
    internal fun checkPermissionReminder(userLocation: UserLocation) {
        val permissionReminderDetail = sharedPreferences.permissionReminderDetail
        // The reminder is only relevant when location permission or GPS is explicitly off
        if (_homeGetUserLocationUiState.value.isPermissionEnabled != false
            && _homeGetUserLocationUiState.value.isGpsEnabled != false) { return }
        // A null location skips everything, and so does a blank one such as spaces only.
        userLocation.location?.run {
            if(isNotBlank()) {
                if (permissionReminderDetail.isShown) { return }
                if (permissionReminderDetail.date != null
                    && permissionReminderDetail.date == getCurrentDateWithoutTime()) { return }
                // The record is saved before the sheet is shown, so a later result returns early
                // while isShown stays true.
                sharedPreferences.permissionReminderDetail =
                    PermissionDialogDetail(
                        date = getCurrentDateWithoutTime(),
                        isShown = true
                    )
                showHideAutoDetectLocationBottomSheet(true)
            }
        }
    }

    /**
     * Formats now as yyyy-MM-dd and parses it back, which yields midnight in the default time
     * zone. The result is returned as Date.toString text, or as an empty string if parsing gives
     * null. Two calls on the same day give equal strings, and the reminder check relies on that
     * when it compares against the stored date.
     */
    private fun getCurrentDateWithoutTime(): String {
        // Get the current date
        val currentDate = Date()

        // Create a SimpleDateFormat object with the desired pattern
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        // Format the date to a String
        val formattedDateStr: String = dateFormat.format(currentDate)

        // Parse the formatted string back to a Date so that its time part is midnight
        val parsedDate = dateFormat.parse(formattedDateStr)

        return parsedDate?.toString() ?: ""
    }

    override fun onResume(isOnResume: Boolean) {
        super.onResume(isOnResume)
        // The birthday fetch happens only for a plain launch (no dynamicURL and not from a
        // notification), when the section is already showing and the persisted flag asks for it.
        // The flag is cleared before the fetch, so later resumes don't fetch again until something
        // sets it again.
        if (dynamicURL.isNullOrEmpty() && !isFromNotification) {
            if (birthdayGift.value.isShowBirthDaySection) {
                if (SharedPreferencesManager.getInstance().isFetchBirthdayGiftRequired) {
                    SharedPreferencesManager.getInstance().isFetchBirthdayGiftRequired = false
                    fetchBirthdayGift()
                }
            }
        }
        // Email state and the home-screen event check run on every resume, whatever the launch
        // source.
        checkEmailVerification()
        logHomeScreenEvent()
    }

    private fun logHomeScreenEvent() {
        // Reads isNeedToCallHomeScreenEvent and writes homeScreenEvent to false before sending the
        // home_screen personalization event with the current source and account type.
        if (SharedPreferencesManager.getInstance().isNeedToCallHomeScreenEvent) {
            SharedPreferencesManager.getInstance().homeScreenEvent = false
            val request = RegisterPersonalizationEventRequest()
            request.eventName = "home_screen"
            request.source = personalizationSource
            request.accountType = SharedPreferencesManager.getInstance().accountType
            registerPersonalizationEvent(request)
        }
    }

    /**
     * Skipped for guests and when msisdn, auth token or device id is empty. Loading results are
     * ignored. A Success replaces the whole gift state with the first field null, and the section
     * shows only when isBirthdayWeek is exactly true, so null data gives false. Failed or
     * Exception flag a screen-level error instead and leave the gift state untouched.
     */
    fun fetchBirthdayGift() {
        if (isGuestUser().not())
            if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
                viewModelScope.launch {
                    val requestData = BirthdayGiftRequest()
                    getBirthdayGiftUseCase.getBirthDayGift(requestData)
                        .collect { result ->
                            if (result is ResultData.Success) {
                                val res = result.data
                                val isShowBirthDaySection = res?.isBirthdayWeek == true
                                _birthdayGift.emit(BirthdayGiftUiState(null, isShowBirthDaySection, res))
                            } else if (result is ResultData.Failed || result is ResultData.Exception) {
                                _screenUiState.update {
                                    it.copy(isErrorOccurred = true)
                                }
                            }
                        }
                }
            }
    }

    /**
     * Guests may fetch without an msisdn, but every caller needs an auth token and a device id.
     * The section passed in is stored with the categories so the UI can tie the list back to it. A
     * Success with null data or null details leaves the state exactly as it was.
     */
    override fun getItemCategories(sectionDetails: SectionDetails) {
        if (isGuestUser() || sharedPreferences.msisdn.isNotEmpty()) {
            if (sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
                viewModelScope.launch {
                    val requestData = ItemCategoriesRequest()
                    getItemCategoriesUseCase.getItemCategories(requestData)
                        .collect { result ->
                            when (result) {
                                is ResultData.Loading -> {
                                    _homeCategoriesListState.update {
                                        it.copy(isLoadingData = true)
                                    }
                                }

                                is ResultData.Success -> {
                                    with(result.data) {
                                        this?.itemCategoriesDetails?.let { itemCategoriesDetails ->
                                            _homeCategoriesListState.update {
                                                it.copy(
                                                    itemCategoriesDetails = itemCategoriesDetails,
                                                    sectionDetails = sectionDetails,
                                                    isLoadingData = false
                                                )
                                            }
                                        }
                                    }
                                }

                                is ResultData.Exception -> {
                                    _homeCategoriesListState.update {
                                        it.copy(isLoadingData = false)
                                    }
                                }

                                is ResultData.Failed -> {
                                    _homeCategoriesListState.update {
                                        it.copy(isLoadingData = false)
                                    }
                                }

                                else -> {}
                            }
                        }
                }
            }
        }
    }

    /**
     * Uses the source passed in rather than the view model's personalizationSource; offerId
     * carries the category id in its string form.
     */
    fun registerCategoryClickPersonalizationEvent(
        itemCategoriesDetails: ItemCategoriesDetails,
        personalizationSource: String?
    ) {
        val requestData = RegisterPersonalizationEventRequest().apply {
            source = personalizationSource
            eventName = "categoryClick"
            urlScheme = itemCategoriesDetails.redirectionUrl
            accountType = SharedPreferencesManager.getInstance().accountType
            offerId = "${itemCategoriesDetails.categoryId}"
        }
        registerPersonalizationEvent(requestData)
    }

    /**
     * Sends one personalization event, then makes four FenraNexHelper calls in a fixed order that
     * pair view-all labels with the indices 0 and 1.
     */
    fun registerDODViewAllPersonalizationEvent() {
        RegisterPersonalizationEventRequest().run {
            eventName = "dfy_view_all_clicked"
            accountType = sharedPreferences.accountType
            source = personalizationSource
            registerPersonalizationEvent(this)
        }
        FenraNexHelper.logHomePageViewAll("DealForYou")
        FenraNexHelper.logMambaHomePageClicked(0)
        FenraNexHelper.logHomePageViewAll("OfferNearMe")
        FenraNexHelper.logMambaHomePageClicked(1)
    }

    /**
     * Runs only when msisdn, auth token and device id are all present.
     */
    fun sendVerificationEmail() {
        if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty()
            && SharedPreferencesManager.getInstance().authToken.isNotEmpty()
            && SharedPreferencesManager.getInstance().deviceId.isNotEmpty()) {
            viewModelScope.launch {
                sendVerificationEmailUseCase.sendVerificationEmailFlow()
                    .collect { result ->
                        when (result) {
                            is ResultData.Loading -> {
                                _EmailLinkVerificationUIState.update {
                                    it.copy(isLoading = true)
                                }
                            }

                            is ResultData.Success -> {
                                // Only a Success with data marks the email as sent and keeps it
                                // unverified.
                                if (result.data != null) {
                                    _EmailLinkVerificationUIState.update {
                                        it.copy(
                                            isLoading = false,
                                            isEmailVerified = false,
                                            isVerificationEmailSent = true
                                        )
                                    }
                                }
                            }

                            is ResultData.Exception -> {
                                _EmailLinkVerificationUIState.update {
                                    it.copy(
                                        isLoading = false,
                                        isEmailVerified = false,
                                        isVerificationEmailSent = false
                                    )
                                }
                            }

                            else -> {
                                // Failed and any other result that isn't Loading, Success or
                                // Exception end the same way as Exception: loading stops and both
                                // the sent and verified flags are cleared.
                                _EmailLinkVerificationUIState.update {
                                    it.copy(
                                        isLoading = false,
                                        isEmailVerified = false,
                                        isVerificationEmailSent = false
                                    )
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * The state changes run inside a coroutine launched in viewModelScope.
     */
    override fun onUserLocationResult(resultData: ResultData<UserLocation>, isFromDetectLocation: Boolean) {
        viewModelScope.launch {
            when (resultData) {
                is ResultData.Failed -> {
                    // A Failed result surfaces its message only when the request came from
                    // detect-location; otherwise only the loader stops.
                    _isLocationLoading.value = false
                    if (isFromDetectLocation) {
                        _homeGetUserLocationUiState.update {
                            it.copy(error = resultData.message, isLocationFound = false)
                        }
                    }
                }

                is ResultData.Success -> {
                    _isLocationLoading.value = false
                    // A Success with null data only clears the loader and leaves found and error
                    // as they were.
                    resultData.data?.let { user ->
                        if (dynamicURL.isNullOrEmpty()) {
                            checkPermissionReminder(user)
                        }
                        _homeGetUserLocationUiState.update {
                            it.copy(error = null, isLocationFound = true)
                        }
                    }
                }

                is ResultData.Loading -> {
                    _isLocationLoading.value = true
                }

                else -> {
                    _isLocationLoading.value = false
                }
            }
        }

    }

    /**
     * Passes every argument straight to IxtaTroHelper.initIxtaTro.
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
     * Clears the found flag and error but keeps the permission and GPS flags, so
     * checkPermissionReminder still sees them.
     */
    fun resetUserLocationState() {
        _homeGetUserLocationUiState.update { it.copy(isLocationFound = false, error = null) }
    }

    fun updateUserPermissionState(isEnabled: Boolean) {
        _homeGetUserLocationUiState.update { it.copy(isPermissionEnabled = isEnabled) }
    }

    fun updateUserGpsState(isEnabled: Boolean) {
        _homeGetUserLocationUiState.update { it.copy(isGpsEnabled = isEnabled) }
    }


    /** GPS fixes, for the home screen's location requests. */
    val gpsLocationFlowV2: Flow<LatLng>
        get() = getGPSLocationFlowV2()

    /**
     * The home screen's own GPS location request (first fix or a move noticed on resume): the
     * header's location loader shows only when asked; the location is registered like any other.
     */
    fun getUserLocation(userInfoModel: UserInfoModel?, isFromResume: Boolean, isShowLoading: Boolean) {
        if (isShowLoading) _isLocationLoading.value = true
        // Delegates to the base getUserLocation overload with the user info only; the result comes
        // back through onUserLocationResult, which clears the loader on any result that isn't
        // Loading.
        getUserLocation(userInfoModel)
    }
}
