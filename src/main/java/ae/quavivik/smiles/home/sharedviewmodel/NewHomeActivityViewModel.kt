/*
 * Drives the home activity: on creation it reads the stored session and loads user data into
 * shared preferences. A signed-in user's eligibility matrix is fetched first, then resources and
 * invite-friend config; a guest gets resources only. The activity reads the state and call results
 * from two kinds of output. The LiveData UI state carries a loading flag that follows each
 * request's Loading result and a flag set once resources arrive. Separate SharedFlows carry single
 * results for subscribe, language update, live chat, travel partner URL, email verification and
 * CBD details. Most public calls need a stored msisdn, auth token and device id; without them they
 * return and do nothing.
 */
package ae.quavivik.smiles.home.sharedviewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.data.resources.ResourcesHelper
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.GetConfigInfoItemsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetEligibilityMatrixUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetResourcesUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.LifeStyleSubscribeUseCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterPersonalizationEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateLanguageUseCase
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsRequest
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.home.consentdialogue.ConsentDialogueRequest
import ae.quavivik.smiles.core.models.home.getconfiginfoitems.GetConfigInfoItemsRequest
import ae.quavivik.smiles.core.models.home.geteligibilitymatrix.GetEligibilityMatrixRequest
import ae.quavivik.smiles.core.models.home.lifestylesubscribe.LifeStyleSubscribeUiState
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.home.resources.ResourceRequest
import ae.quavivik.smiles.core.models.revamphome.NewHomeActivityUiState
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlRequest
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.core.models.settings.updatelanguage.UpdateLanguageRequest
import ae.quavivik.smiles.core.models.settings.updatelanguage.UpdateLanguageResponse
import ae.quavivik.smiles.core.models.settings.verifyuseremail.EmailVerificationLinkRequest
import ae.quavivik.smiles.core.models.settings.verifyuseremail.EmailVerificationLinkResponse
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest
import ae.quavivik.smiles.home.usecases.VerifyEmailLinkUseCase
import ae.quavivik.smiles.network.model.ResultData

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel with its use cases and repository injected;
 * registerPersonalizationEventUseCase and analyticsManager are public, so code outside the class
 * can reach them directly.
 */
@HiltViewModel
class NewHomeActivityViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val dataRepository: DataRepository,
    private val eligibilityMatrixUseCase: GetEligibilityMatrixUseCase,
    private val resourcesUseCase: GetResourcesUseCase,
    private val verifyEmailLinkUseCase: VerifyEmailLinkUseCase,
    private val lifeStyleSubscribeUseCase: LifeStyleSubscribeUseCase,
    private val updateLanguageUseCase: UpdateLanguageUseCase,
    private val getLiveChatUseCase: GetLiveChatUseCase,
    private val getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    private val getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    val registerPersonalizationEventUseCase: RegisterPersonalizationEventUseCase,
    val analyticsManager: AnalyticsManager,
    private val getConfigInfoItemsUseCase: GetConfigInfoItemsUseCase,
) : ViewModel() {


    /**
     * The session checks go through this reference, but several request builders below read
     * SharedPreferencesManager.instance instead.
     */
    private val sharePreference = dataRepository.sharedPreferencesManager
    /**
     * Starts from a default state, so the first copy() calls in loader and loadResources have a
     * value to copy rather than a null.
     */
    private val _uiState = MutableLiveData<NewHomeActivityUiState>(NewHomeActivityUiState())
    /**
     * Exposed as MutableLiveData, so observers are able to set the state as well as read it.
     */
    val uiState: MutableLiveData<NewHomeActivityUiState> get() = _uiState

    /**
     * Created with default settings, so there is no replay: a value emitted while nothing is
     * collecting is lost, and the activity must be collecting before it calls lifeStyleSubscribe.
     */
    private val _lifeStyleSubscribe = MutableSharedFlow<LifeStyleSubscribeUiState>()
    val lifeStyleSubscribe: SharedFlow<LifeStyleSubscribeUiState> get() = _lifeStyleSubscribe.asSharedFlow()

    private val _updateLanguage = MutableSharedFlow<ResultData<UpdateLanguageResponse>>()
    val updateLanguage: SharedFlow<ResultData<UpdateLanguageResponse>> get() = _updateLanguage.asSharedFlow()

    private val _liveChat = MutableSharedFlow<ResultData<LiveChatResponse>>()
    val liveChat: SharedFlow<ResultData<LiveChatResponse>> get() = _liveChat.asSharedFlow()

    /**
     * The response is nullable because the use case's result type allows a success with no body;
     * the value is passed on as it is.
     */
    private val _travelPartnerUrl = MutableSharedFlow<ResultData<GetTravelPartnerUrlResponse?>>()
    val travelPartnerUrl: SharedFlow<ResultData<GetTravelPartnerUrlResponse?>> get() = _travelPartnerUrl.asSharedFlow()

    private val _emailVerified = MutableSharedFlow<ResultData<EmailVerificationLinkResponse>>()
    val emailVerified: SharedFlow<ResultData<EmailVerificationLinkResponse>> get() = _emailVerified.asSharedFlow()

    private val _userCBDDetails = MutableSharedFlow<ResultData<UserCBDDetailsResponse?>>()
    val userCBDDetails: SharedFlow<ResultData<UserCBDDetailsResponse?>> get() = _userCBDDetails.asSharedFlow()

    var personalizationSource="app"

    /**
     * Loading starts as soon as the ViewModel is created, before the activity asks for anything.
     */
    init {
        loadEligibilityMatrixAndResources()
    }

    /**
     * Asks for config items of info type INVITE_FRIEND and saves the returned info in the
     * preferences singleton. A failure, or a success with no info, leaves the previously saved
     * value in place.
     */
    private fun callConfigInfoItem() {
        viewModelScope.launch {
            val getConfigInfoItemsRequest = GetConfigInfoItemsRequest()
            getConfigInfoItemsRequest.infoType = "INVITE_FRIEND"
            getConfigInfoItemsUseCase.invoke(getConfigInfoItemsRequest).collect { result ->
                loader(result is ResultData.Loading)
                if (result is ResultData.Success) {
                    result.data?.info?.let {
                        SharedPreferencesManager.instance.configItemInfo = it
                    }
                }
            }
        }
    }

    /**
     * Kotlin's nullable equals returns false for a null receiver, so a missing code never counts
     * as the logout code; for example null gives false and "0000252" gives true.
     */
    private fun checkLogoutErrorCode(errorCode: String?): Boolean {
        return errorCode.equals("0000252")
    }

    /**
     * Branch order matters: guest mode is checked first, so a guest with a leftover msisdn still
     * skips the eligibility call. A session matching neither branch loads nothing.
     */
    private fun loadEligibilityMatrixAndResources() {
        when {
            sharePreference.isUserSelectedGuestMode && sharePreference.deviceId.isNotEmpty() -> {
                loadResources()
            }

            sharePreference.msisdn.isNotEmpty() && sharePreference.authToken.isNotEmpty() && sharePreference.deviceId.isNotEmpty() -> {
                viewModelScope.launch {
                    val eligibilityRequest = GetEligibilityMatrixRequest()
                    eligibilityRequest.msisdn = SharedPreferencesManager.instance.msisdn
                    eligibilityRequest.lang = SharedPreferencesManager.instance.appLanguage
                    // Each emitted result toggles the shared loading flag. On success the user's
                    // profile fields are written into preferences before anything else is loaded.
                    eligibilityMatrixUseCase.getEligibilityMatrix(eligibilityRequest)
                        .collect { result ->
                            loader(result is ResultData.Loading)
                            when (result) {
                                is ResultData.Success -> {
                                    result.data?.let {
                                        // An empty or missing loyalty ID leaves the stored one and
                                        // the Crashlytics user id unchanged.
                                        it.loyaltyId?.takeIf { id -> id.isNotEmpty() }?.let { id ->
                                            sharePreference.loyaltyID = id
                                            analyticsManager.setFirebaseCrashlyticsUserId(id)
                                        }
                                        it.emailAddress?.let {
                                            sharePreference.userEmail = it
                                        }
                                        it.accountType?.let {
                                            sharePreference.accountType = it
                                        }
                                        // These two booleans are overwritten on every success,
                                        // whereas the nullable fields above only change when the
                                        // response has them.
                                        sharePreference.isEtisalatUser = it.isEtisalatUser
                                        sharePreference.isEmailVerified = it.isEmailVerified
                                        it.eligibleFeatures?.let { sharePreference.setEligibleFeatures(it) }
                                        it.nonEligibleFeatures?.let { sharePreference.setNonEligibleFeatures(it) }
                                        // This only ever sets linked accounts to true; a later
                                        // response without linked accounts does not clear an
                                        // earlier true.
                                        if (it.isEtisalatUser && it.isHasLinkedAccounts) {
                                            sharePreference.setHasLinkedAccounts(true)
                                        }
                                    }
                                    // Resources and config are each started in their own
                                    // coroutine, so they run at the same time as each other and
                                    // after the preferences have been updated.
                                    loadResources()
                                    callConfigInfoItem()
                                }

                                is ResultData.Failed -> {
                                    // A Failed result still loads resources and config. An
                                    // Exception result falls to the else branch, where neither is
                                    // requested.
                                    loadResources()
                                    callConfigInfoItem()
                                }

                                else -> {}
                            }
                        }
                }
            }
        }
    }

    private fun loadResources() {
        // Guest mode still needs an auth token here. A guest with a device id but no token passes
        // the check in loadEligibilityMatrixAndResources, yet nothing is loaded.
        if ((sharePreference.isUserSelectedGuestMode || sharePreference.msisdn.isNotEmpty()) && sharePreference.authToken.isNotEmpty() && sharePreference.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                val resourceRequest = ResourceRequest()
                resourceRequest.msisdn = SharedPreferencesManager.instance.msisdn
                resourcesUseCase.getResources(resourceRequest).collect {
                    loader(it is ResultData.Loading)
                    when (it) {
                        is ResultData.Success -> {
                            it.data?.resources?.let { resources ->
                                ResourcesHelper.extractResources(resources)
                                _uiState.value = _uiState.value?.copy(updateUnlimitedBottomText = true)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }


    /**
     * One flag serves every request. Whichever request emits last decides its value, so one call
     * finishing sets it false even while another is still loading.
     */
    private fun loader(isShow: Boolean) {
        _uiState.value = _uiState.value?.copy(loading = isShow)
    }

    /**
     * Fetches the settings for four fixed consent types with a direct suspend call rather than a
     * flow. The loading flag is never touched, and any exception is printed and swallowed.
     */
    fun getConsentDialogue() {
        if (sharePreference.msisdn.isNotEmpty() && sharePreference.authToken.isNotEmpty() && sharePreference.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                try {
                    val consentList = listOf(
                        "order_grocery_consent",
                        "yallacompare_consent",
                        "servicemarket_consent",
                        "top_brand_consent"
                    )
                    val consentRequest = ConsentDialogueRequest().apply {
                        consentType = consentList
                        msisdn = sharePreference.msisdn
                        lang = sharePreference.appLanguage
                    }
                    val consentData = dataRepository.getConsentDialogueNew(consentRequest)
                    if (consentData != null) {
                        // If either the error code or the response code equals the logout code,
                        // the method stops here and keeps the stored dialogues.
                        if (checkLogoutErrorCode(consentData.errorCode)) return@launch
                        else if (checkLogoutErrorCode(consentData.responseCode)) return@launch
                        else {
                            // Consent settings are stored only when the response carries no
                            // message text; any message is treated as a reason not to store.
                            if (consentData.responseMessage.isNullOrEmpty()) {
                                // A null config list becomes an empty list and replaces the stored
                                // dialogues, and null entries are dropped before saving.
                                sharePreference.consentDialogues = ArrayList(consentData.consentConfig.orEmpty().filterNotNull())
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Reports progress and outcome only through _lifeStyleSubscribe, never through the shared
     * loading flag. partnerPromoCode is copied into every non-loading state so the collector can
     * tell which subscribe path started the call.
     */
    fun lifeStyleSubscribe(subscribeRequest: SubscribeRequest, partnerPromoCode: Boolean) {
        val data = dataRepository.sharedPreferencesManager
        if (data.msisdn.isNotEmpty() && data.authToken.isNotEmpty() && data.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                lifeStyleSubscribeUseCase.lifestyleSubscribe(subscribeRequest)
                    .collect { resultData ->
                        when (resultData) {
                            is ResultData.Loading -> {
                                _lifeStyleSubscribe.emit(LifeStyleSubscribeUiState(isLoading = true))
                            }

                            is ResultData.Success -> {
                                // A success with null data emits nothing, so the collector's last
                                // state stays at loading.
                                resultData.data?.let { subscribeResponse ->
                                    _lifeStyleSubscribe.emit(
                                        LifeStyleSubscribeUiState(
                                            response = subscribeResponse,
                                            partnerPromoCode = partnerPromoCode
                                        )
                                    )
                                }
                            }

                            is ResultData.Exception -> {
                                _lifeStyleSubscribe.emit(
                                    LifeStyleSubscribeUiState(
                                        error = resultData.exception?.message,
                                        partnerPromoCode = partnerPromoCode
                                    )
                                )
                            }

                            is ResultData.Failed -> {
                                _lifeStyleSubscribe.emit(
                                    LifeStyleSubscribeUiState(
                                        error = resultData.message,
                                        partnerPromoCode = partnerPromoCode
                                    )
                                )
                            }

                            else -> {}
                        }
                    }
            }
        }
    }

    /**
     * Passes the event straight to the analytics manager with no session check.
     */
    fun logEvent(string: String, bundle: Bundle) {
        analyticsManager.logEvent(string, bundle)
    }

    /**
     * Sends one personalization event. The result only drives the loading flag and is otherwise
     * discarded.
     */
    fun registerPersonalizationEvent(
        eventName: String?,
        urlScheme: String?,
        personalizationSource: String?
    ) {
        if (sharePreference.msisdn.isNotEmpty() && sharePreference.authToken.isNotEmpty() && sharePreference.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                val registerPersonalizationEventRequest =
                    RegisterPersonalizationEventRequest().apply {
                        // The parameter here shadows the personalizationSource property, so the
                        // property's value is not used by this method.
                        this.source = personalizationSource
                        this.eventName = eventName
                        this.urlScheme = urlScheme
                        // The account type is the one saved by the eligibility call, so it is null
                        // or out of date until that call has succeeded.
                        accountType = SharedPreferencesManager.instance.accountType
                    }
                registerPersonalizationEventUseCase.registerPersonalizationEvent(
                    registerPersonalizationEventRequest
                ).collect {
                    loader(it is ResultData.Loading)
                }
            }
        }
    }

    fun updateLanguage() {
        val data = dataRepository.sharedPreferencesManager
        if (data.msisdn.isNotEmpty() && data.authToken.isNotEmpty() && data.deviceId.isNotEmpty()) {
            // The request is built before launching, so the msisdn and language are read at call
            // time rather than when the coroutine runs.
            val updateLanguageRequest = UpdateLanguageRequest().apply {
                msisdn = SharedPreferencesManager.instance.msisdn
                language = SharedPreferencesManager.instance.appLanguage
            }
            viewModelScope.launch {
                // Every result, Loading included, is forwarded to the flow unchanged, and the
                // loading flag is left alone.
                updateLanguageUseCase.updateLocation(updateLanguageRequest)
                    .collect { _updateLanguage.emit(it) }
            }
        }
    }

    /**
     * Unlike the other calls, this one needs no auth token. It checks only that the link belongs
     * to the stored msisdn.
     */
    fun verifyUserEmailLink(accountNumber: String?, token: String?) {
        // If the link has no account and nothing is stored, the method returns. For example, null
        // with an empty stored msisdn returns here.
        if (accountNumber.isNullOrEmpty() && SharedPreferencesManager.instance.msisdn.isEmpty()) {
            return
        }
        // If an account is given and differs from the stored msisdn, the method returns. For
        // example, an empty account with a stored msisdn returns here, while a null account goes
        // ahead.
        if (accountNumber != null && accountNumber != SharedPreferencesManager.instance.msisdn) {
            return
        }
        val request = EmailVerificationLinkRequest(emailVerificationToken = token)
        viewModelScope.launch {
            verifyEmailLinkUseCase.verifyUserEmailLink(request).collect {
                loader(it is ResultData.Loading)
                // Every result, Loading included, is emitted after the flag is set, so collectors
                // see progress states too.
                _emailVerified.emit(it)
            }
        }
    }


    fun getLiveChat(chatbotType: String?) {
        if (sharePreference.msisdn.isNotEmpty() && sharePreference.authToken.isNotEmpty() && sharePreference.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                val liveChatRequest = LiveChatRequest(chatbotType)
                getLiveChatUseCase.getChatBotDetails(liveChatRequest).collect { resultData ->
                    loader(resultData is ResultData.Loading)
                    if (resultData is ResultData.Success) {
                        // The requested chatbot type is written into the success data so the
                        // collector knows which chatbot the response belongs to. If the data is
                        // null nothing is set, but the result is still emitted.
                        resultData.data?.chatbotType = chatbotType
                    }
                    _liveChat.emit(resultData)
                }
            }
        }
    }

    fun getTravelPartnerUrl(urlType: Int) {
        if (sharePreference.msisdn.isNotEmpty() && sharePreference.authToken.isNotEmpty() && sharePreference.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                val getTravelPartnerUrlRequest = GetTravelPartnerUrlRequest().apply {
                    // urlType is passed through unchecked; this class assigns no meaning to its
                    // values.
                    this.urlType = urlType
                }
                getTravelPartnerUrlUseCase.getTravelPartnerUrl(getTravelPartnerUrlRequest)
                    .collect { resultData ->
                        loader(resultData is ResultData.Loading)
                        _travelPartnerUrl.emit(resultData)
                    }
            }
        }
    }

    fun getUserCBDDetails() {
        if (sharePreference.msisdn.isNotEmpty() && sharePreference.authToken.isNotEmpty() && sharePreference.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                // The request is sent with default fields only; nothing from preferences is added
                // here.
                val userCBDDetailsRequest = UserCBDDetailsRequest()
                getUserCbdDetailsUserCase.getUserCbdDetails(userCBDDetailsRequest)
                    .collect { resultData ->
                        loader(resultData is ResultData.Loading)
                        _userCBDDetails.emit(resultData)
                    }
            }
        }
    }

    /**
     * Overload for callers that already have a complete request. It applies the same session
     * check, and the result again only drives the loading flag.
     */
    fun registerPersonalizationEvent(
        registerPersonalizationEventRequest: RegisterPersonalizationEventRequest
    ) {
        if (sharePreference.msisdn.isNotEmpty() && sharePreference.authToken.isNotEmpty() && sharePreference.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                registerPersonalizationEventUseCase.registerPersonalizationEvent(
                    registerPersonalizationEventRequest
                ).collect {
                    loader(it is ResultData.Loading)
                }
            }
        }
    }
}
