/*
 * Drives the lifestyle subscription screens: it loads the offer list, fetches a chosen segment's
 * benefits, subscribes to or unsubscribes from an offer, and validates gift codes. The UI observes
 * the results through separate StateFlows. Each remote call runs in viewModelScope, and the use
 * case's loading, success, error and logout callbacks become copies of the matching state, so a
 * single result can update several flows, as offer loading does with the main and subscription
 * states. Offer, subscribe, unsubscribe and gift code calls return early, without launching a
 * request, when the credentials they need in shared preferences are empty. Result dialogs, errors
 * and the navigation trigger stay set until the screen clears them through the hide, clear and
 * reset methods.
 */
package ae.quavivik.smiles.subscriptions.vm

import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.GetVideoTutorialsListUseCase
import ae.quavivik.smiles.core.data.sharedusecase.LifeStyleSubscribeUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ValidateGiftCardNumberUseCase
import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.core.models.giftcard.GiftCardValidateUIState
import ae.quavivik.smiles.core.models.giftcard.GiftCodeSubscriptionSegment
import ae.quavivik.smiles.core.models.payment.authorizecard.AuthorizeCard
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffersRequest
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffersResponse
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeRequest
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import ae.quavivik.smiles.subscriptions.R
import ae.quavivik.smiles.subscriptions.ui.ManageSubscriptionScreenUiState
import ae.quavivik.smiles.subscriptions.ui.PackageDetailScreenUiState
import ae.quavivik.smiles.subscriptions.ui.SubscriptionMainScreenUiState
import ae.quavivik.smiles.subscriptions.ui.SubscriptionScreenState
import ae.quavivik.smiles.subscriptions.ui.main.navgraph.Screen
import ae.quavivik.smiles.subscriptions.usecases.GetLifeStyleOffersUseCase
import ae.quavivik.smiles.subscriptions.usecases.RegisterEventUseCase
import ae.quavivik.smiles.subscriptions.usecases.SegmentBenefitsUseCase
import ae.quavivik.smiles.utils.DateValidator

import android.os.Bundle
import android.text.TextUtils

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Hilt supplies one use case per remote operation. The provider is only forwarded to
 * BaseSectionsViewModel.
 */
@HiltViewModel
class SmileSubscriptionViewModel @Inject constructor(
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider,
    private val getLifeStyleOffersUseCase: GetLifeStyleOffersUseCase,
    private val validateGiftCardNumberUseCase: ValidateGiftCardNumberUseCase,
    private val lifeStyleSubscribeUseCase: LifeStyleSubscribeUseCase,
    private val getVideoTutorialsListUseCase: GetVideoTutorialsListUseCase,
    private val registerEventUseCase: RegisterEventUseCase,
    private val segmentBenefitsUseCase: SegmentBenefitsUseCase,
) : BaseSectionsViewModel(baseSectionsUseCasesProvider) {
    /**
     * Copy of promoCode that the subscribe path reads. Every successful subscribe or unsubscribe
     * clears it, while promoCode keeps its value.
     */
    private var promoCodeVal: String? = null
    /**
     * Setting promoCode also sets promoCodeVal, so a new code reaches the next subscribe request.
     * unsubscribeLifeStyleOffer reads this property directly instead.
     */
    var promoCode: String? = null
        set(value) {
            field = value
            promoCodeVal = value
        }
    var isLifestylePromoOffer: Boolean=false
        private set

    var activityFlag = false

    /**
     * Top-level screen state. Every writer replaces it with a new SubscriptionScreenState, so any
     * field not passed falls back to its default.
     */
    private val _mainUiState = MutableStateFlow(SubscriptionScreenState())
    val mainUiState: StateFlow<SubscriptionScreenState> = _mainUiState.asStateFlow()

    /**
     * loadSegmentBenefits replaces this state by assignment, which drops any earlier result
     * dialog. The subscribe outcome handlers patch it with update instead.
     */
    private val _packageDetailsUiState = MutableStateFlow(PackageDetailScreenUiState())
    val packageDetailsUiState: StateFlow<PackageDetailScreenUiState> = _packageDetailsUiState.asStateFlow()

    /**
     * Shared by the unsubscribe flow and its reset and dismiss methods.
     * resetUnSubscriptionScreenState restores it to defaults.
     */
    private val _manageSubscriptionState = MutableStateFlow(ManageSubscriptionScreenUiState())
    val manageSubscriptionState: StateFlow<ManageSubscriptionScreenUiState> = _manageSubscriptionState.asStateFlow()

    /**
     * Updated with copy almost everywhere, so unrelated fields survive. onCustomerNotEligible is
     * the one place that replaces it entirely.
     */
    private val _subscriptionUiState = MutableStateFlow(SubscriptionMainScreenUiState())
    val subscriptionUiState: StateFlow<SubscriptionMainScreenUiState> = _subscriptionUiState.asStateFlow()

    /**
     * Holds the last gift code validation result or error, tagged with the barcode flag of that
     * call.
     */
    private val _giftCardValidateUIState = MutableStateFlow(GiftCardValidateUIState())
    val giftCardValidateUIState: StateFlow<GiftCardValidateUIState> = _giftCardValidateUIState.asStateFlow()

    /**
     * One-shot navigation trigger, set to true after a gift code validates. A StateFlow replays
     * its latest value to new collectors, so the screen must call
     * navigateToGiftCardDetailScreenReset or it would navigate again.
     */
    private val _navigateToGiftCardDetailScreen = MutableStateFlow(false)
    val navigateToGiftCardDetailScreen: StateFlow<Boolean> = _navigateToGiftCardDetailScreen.asStateFlow()

    /**
     * Stored by validateGiftCode before its credential checks, so it changes even when no request
     * is sent.
     */
    private var isBarCodeReaderRequest: Boolean = false

    var expiry: String? = null

    var offerId: String? = null

    var openSource: String? = null

    var isFoodPlatform: Boolean = false

    /**
     * Written only by setAuthorizeCard after offers load. It keeps its previous value, null at
     * first, when the theme lacks any of the three required fields.
     */
    var authorizeCard: AuthorizeCard? = null
        private set

    val isBarCodeGiftCodeRequest: Boolean
        get() = isBarCodeReaderRequest

    /**
     * Runs on the IO dispatcher and sets both loading flags before calling the use case. The
     * outcome is then routed three ways by responseMessage and eligibility.
     */
    private fun loadOffers() {
        viewModelScope.launch(Dispatchers.IO) {
            _mainUiState.value = SubscriptionScreenState(isLoading = true)
            _subscriptionUiState.update { it.copy(isLoading = true, onError = null) }
            val offersRequest = LifestyleOffersRequest().apply {
                msisdn = sharedPreferences.msisdn
            }
            // A logout signal from the use case calls logout(true) and updates no state.
            getLifeStyleOffersUseCase.invoke().collectResultData(
                onSuccess = {
                    when {
                        // A null responseMessage means the offers loaded: the Packages screen
                        // shows the whole response, and the authorize card is refreshed from its
                        // theme resources.
                        it.responseMessage == null -> {
                            _mainUiState.value = SubscriptionScreenState(isLoading = false, screenType = Screen.Packages)
                            _subscriptionUiState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    data = it
                                )
                            }
                            setAuthorizeCard(it)
                        }
                        // A message together with an ineligible customer moves both states to
                        // CustomerNotEligible. Offer data is cleared, but the response is kept for
                        // that screen.
                        it.responseMessage != null && !it.isCustomerElgibile -> {
                            _subscriptionUiState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    onCustomerNotEligibleResponse = it,
                                    data = null,
                                    screenType = Screen.CustomerNotEligible
                                )
                            }
                            _mainUiState.value = SubscriptionScreenState(
                                isLoading = false,
                                screenType = Screen.CustomerNotEligible
                            )
                        }
                        else -> {
                            // A message for an eligible customer counts as a failure and is shown
                            // as the error text.
                            onSubscriptionFailure(it.responseMessage)
                        }
                    }
                },
                onError = { errorMessage, _ ->
                    onSubscriptionFailure(errorMessage)
                },
                onLogout = {
                    logout(true)
                }
            )
        }
    }

    /**
     * The subscription loading flag is set synchronously, before the coroutine starts, so loading
     * shows at once. No credential check is made here. On success the package detail state is
     * rebuilt with the benefits, theme, chosen offer and optional gift code response, and the
     * subscription screen switches to PackageDetail.
     */
    fun loadSegmentBenefits(
        segment: LifestyleOffer,
        themeResources: ThemeResources?,
        validateGiftCodeResponse: ValidateGiftCodeResponse? = null
    ) {
        _subscriptionUiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(Dispatchers.IO) {
            // Only the segment id goes to the use case. The offer and theme are kept for the
            // resulting state.
            segmentBenefitsUseCase.invoke(segment.subscriptionSegment)
                .collectResultData(
                    onLoading = {
                        _packageDetailsUiState.value = PackageDetailScreenUiState(isLoading = true)
                    },
                    onSuccess = {
                        _subscriptionUiState.update { state ->
                            state.copy(
                                isLoading = false,
                                screenType = Screen.PackageDetail
                            )
                        }
                        _packageDetailsUiState.value = PackageDetailScreenUiState(
                            data = it,
                            themeResources = themeResources,
                            selectedOffer = segment,
                            validateGiftCodeResponse = validateGiftCodeResponse,
                        )
                    },
                    onError = { error, code ->
                        _subscriptionUiState.update { state -> state.copy(isLoading = false, segmentBenefitError = error) }

                        _packageDetailsUiState.value = PackageDetailScreenUiState(
                            onError = error
                        )
                    }
                )
        }
    }

    /**
     * Failure path for offer loading. The given message, or genericErrorMessage when it is null,
     * fills both the main error and the subscription onError, and the offer data is cleared. For
     * example, a use case error with a null message shows genericErrorMessage.
     */
    private fun onSubscriptionFailure(error: String?) {
        _mainUiState.value = SubscriptionScreenState(isLoading = false, error = error ?: genericErrorMessage)
        _subscriptionUiState.update { state ->
            state.copy(
                isLoading = false,
                onError = error ?: genericErrorMessage,
                data = null
            )
        }
    }

    /**
     * Action 2 shows the error inline in the manage subscription state. Every other action shows a
     * result dialog whose pair starts with false, in the package details state. When errorMessage
     * is omitted, the dialog gets a null msg.
     */
    private fun onSubscriptionFailure(action: Int, errorMessage: String? = null) {
        when (action) {
            2 -> {
                logEvent("failed_life_style_unsubscription", bundleOf())
                _manageSubscriptionState.update {
                    it.copy(
                        isLoading = false,
                        onError = errorMessage
                    )
                }
            }
            else -> {
                logEvent("failed_life_style_subscription", bundleOf())
                _packageDetailsUiState.update {
                    it.copy(
                        subscriptionResultDialog = Pair(
                            false,
                            ErrorDialog(msg = errorMessage),
                        )
                    )
                }
            }
        }
        // Logged after either branch, so each failure records two analytics events.
        logEvent("service_error", Bundle())
    }

    private fun onSubscriptionSuccess(
        action: Int,
        lifestyleOffer: LifestyleOffer,
        subscribeResponse: SubscribeResponse
    ) {
        // Clearing the copy here means an entered code goes out with at most one successful
        // subscribe request, unless promoCode is set again.
        promoCodeVal = null
        // The same empty Bundle is passed to whichever success event is logged.
        val params = Bundle()
        when (action) {
            2 -> {
                logEvent("successful_life_style_unsubscription", params)
                // unSubscribed stays true until resetUnsubscribeState sets it back to null.
                _manageSubscriptionState.update {
                    it.copy(
                        unSubscribed = true,
                        subscribeResponse = subscribeResponse
                    )
                }
            }
            else -> {
                logEvent("successful_life_style_subscription", params)
                // The pair's true marks success. The localized template's format specifier
                // receives lifestyleOffer.offerTitle.
                _packageDetailsUiState.update {
                    it.copy(
                        subscriptionResultDialog = Pair(
                            true,
                            ErrorDialog(
                                title = stringResourceManager.getString(R.string.subscription_successful),
                                msg = String.format(
                                    stringResourceManager.getString(R.string.subscribedToSmilesLifeStyleOffer),
                                    lifestyleOffer.offerTitle
                                )
                            ),
                        )
                    )
                }
            }
        }
        // Logged for both branches. The first argument is false only for action 2 (unsubscribe),
        // and the date is today's date formatted by DateValidator.
        FenraNexHelper.logBuy1Get1(
            action != 2,
            DateValidator.getInstance().formatDate(Date()),
            lifestyleOffer.duration,
            lifestyleOffer.expiryDate
        )
    }

    /**
     * Call this after acting on the navigation so a later validation can trigger it again.
     */
    fun navigateToGiftCardDetailScreenReset() {
        _navigateToGiftCardDetailScreen.value = false
    }

    /**
     * All three theme fields must be non-empty before a card is built, and the non-null assertions
     * below rely on that check. A response without themeResources leaves authorizeCard unchanged.
     */
    private fun setAuthorizeCard(response: LifestyleOffersResponse) {
        response.themeResources?.let { themeResources ->
            if (!themeResources.authorizeCardTitle.isNullOrEmpty()
                && !themeResources.authorizeCardIconUrl.isNullOrEmpty()
                && !themeResources.authorizeCardDesc.isNullOrEmpty()
            ) {
                authorizeCard = AuthorizeCard(
                    title = themeResources.authorizeCardTitle!!,
                    desc = themeResources.authorizeCardDesc!!,
                    iconTitle = themeResources.authorizeCardIconUrl!!
                )
            }
        }
    }

    /**
     * Dismisses the gift code error but keeps any validated data.
     */
    fun clearGiftError() {
        _giftCardValidateUIState.update { state -> state.copy(onError = null) }
    }

    /**
     * One field holds both the success and the failure dialog, so nulling it hides either one.
     */
    fun hideSubscriptionError() {
        _packageDetailsUiState.update {
            it.copy(subscriptionResultDialog = null)
        }
    }

    /**
     * Only the inline error is cleared. The loading and selection fields stay as they are.
     */
    fun hideUnSubscriptionError() {
        _manageSubscriptionState.update { it.copy(onError = null) }
    }

    /**
     * Builds the request, then hands it to the private overload, which does the credential checks.
     * The Adjust event for action 1 is therefore tracked even when no request goes out.
     */
    fun lifeStyleSubscribe(lifestyleOffer: LifestyleOffer, actionType: Int) {
        if (actionType == 1)
            AdjustHelper.trackEvent("fm8x2v")
        val subscribeRequest = SubscribeRequest()
        subscribeRequest.apply {
            msisdn = sharedPreferences.msisdn
            // Reads promoCodeVal, which is null after a previous success until promoCode is set
            // again.
            promoCode = promoCodeVal
            subscriptionSegment = lifestyleOffer.subscriptionSegment
            // subscriptionId is sent only for action 2 with a non-empty id. Otherwise the request
            // keeps its default.
            if (actionType == 2 && !TextUtils.isEmpty(lifestyleOffer.subscriptionId)) {
                subscriptionId = lifestyleOffer.subscriptionId
            }
            packageId = lifestyleOffer.offerId
            action = actionType
        }

        lifeStyleSubscribe(subscribeRequest, lifestyleOffer, actionType)
    }

    /**
     * Guests need only an auth token, other users also need an msisdn, and every user needs a
     * device id. For example, a guest with a token and a device id but an empty msisdn still loads
     * offers.
     */
    fun loadLifeStyleOffers() {
        if (isGuestUser()) {
            if (sharedPreferences.authToken.isEmpty())
                return
        } else {
            if (sharedPreferences.msisdn.isEmpty() || sharedPreferences.authToken.isEmpty())
                return
        }
        if (sharedPreferences.deviceId.isEmpty()) return

        // Loading is set here on the caller's thread and again inside loadOffers, so the UI shows
        // it before the coroutine runs.
        _mainUiState.value = SubscriptionScreenState(isLoading = true)
        loadOffers()
    }

    /**
     * Replaces both states outright, discarding loaded offers, errors and flags so that only the
     * given text remains.
     */
    fun onCustomerNotEligible(notEligibleText: String) {
        _mainUiState.value = SubscriptionScreenState(screenType = Screen.CustomerNotEligible)
        _subscriptionUiState.value = SubscriptionMainScreenUiState(customerNotEligibleTxt = notEligibleText)
    }

    /**
     * Records the cancellation reason the screen later passes to unsubscribeLifeStyleOffer.
     */
    fun onReasonSelected(reason: String?) {
        _manageSubscriptionState.update { it.copy(cancelReason = reason) }
    }

    /**
     * Clears only the benefit error that loadSegmentBenefits set. The loading flag stays false.
     */
    fun onSegmentBenefitErrorDismiss() {
        _subscriptionUiState.update { it.copy(segmentBenefitError = null) }
    }

    /**
     * A StateFlow does not emit an equal value, so setting screenType to null lets a later switch
     * to the same screen type be seen as a change.
     */
    fun resetSubscriptionScreenState() {
        _subscriptionUiState.update { it.copy(screenType = null) }
    }

    /**
     * Restores every manage subscription field to its default, unlike resetUnsubscribeState, which
     * clears only unSubscribed.
     */
    fun resetUnSubscriptionScreenState() {
        _manageSubscriptionState.value = ManageSubscriptionScreenUiState()
    }

    fun resetUnsubscribeState() {
        _manageSubscriptionState.update { it.copy(unSubscribed = null) }
    }

    /**
     * Stores the offer and theme that the manage subscription screen shows before any unsubscribe
     * call.
     */
    fun setManageSubscriptionInfo(offer: LifestyleOffer?, themeResources: ThemeResources?) {
        _manageSubscriptionState.update { it.copy(themeResources = themeResources, selectedOffer = offer) }
    }

    /**
     * Reads credentials through SharedPreferencesManager.getInstance() and requires all three
     * values. Unlike the subscribe path, it always sends subscriptionId and the cancellation
     * reason, and it reports loading in the manage subscription state.
     */
    fun unsubscribeLifeStyleOffer(
        lifestyleOffer: LifestyleOffer,
        action: Int,
        cancellationReason: String?
    ) {
        if (SharedPreferencesManager.getInstance().msisdn.isEmpty()
            || SharedPreferencesManager.getInstance().authToken.isEmpty()
            || SharedPreferencesManager.getInstance().deviceId.isEmpty()
        ) return
        viewModelScope.launch(Dispatchers.IO) {
            val subscribeRequest = SubscribeRequest()
            subscribeRequest.apply {
                msisdn = SharedPreferencesManager.getInstance().msisdn
                // Uses the public promoCode, which onSubscriptionSuccess never clears, rather than
                // promoCodeVal.
                promoCode = this@SmileSubscriptionViewModel.promoCode
                subscriptionSegment = lifestyleOffer.subscriptionSegment
                packageId = lifestyleOffer.offerId
                this.action = action
                subscriptionId = lifestyleOffer.subscriptionId
                this.cancellationReason = cancellationReason
            }
            lifeStyleSubscribeUseCase.invoke(subscribeRequest).collectResultData(
                onLoading = {
                    _manageSubscriptionState.update { it.copy(isLoading = true) }
                },
                onSuccess = { subscribeResponse ->
                    _manageSubscriptionState.update { it.copy(isLoading = false) }
                    when {
                        // A non-null responseMessage means failure even when status is 204. For
                        // example, status 204 with the message "Not allowed" fails with that text.
                        // Otherwise 204 means success, and any other status fails with a null
                        // message.
                        subscribeResponse.responseMessage != null -> {
                            onSubscriptionFailure(action, subscribeResponse.responseMessage)
                        }
                        subscribeResponse.status == 204 -> {
                            onSubscriptionSuccess(action, lifestyleOffer, subscribeResponse)
                        }
                        else -> {
                            onSubscriptionFailure(action)
                        }
                    }
                },
                onError = { error, _ ->
                    _manageSubscriptionState.update { it.copy(isLoading = false) }
                    onSubscriptionFailure(action, error)
                },
                onLogout = {
                    logout(true)
                }
            )
        }
    }

    /**
     * Unlike loadLifeStyleOffers, this requires an msisdn even for guests. It also launches on
     * viewModelScope's main dispatcher, not on IO.
     */
    fun validateGiftCode(giftCard: String, isBarCodeReaderRequest: Boolean) {
        this.isBarCodeReaderRequest = isBarCodeReaderRequest
        if (sharedPreferences.msisdn.isEmpty() || sharedPreferences.authToken.isEmpty()) return
        if (sharedPreferences.deviceId.isEmpty()) return
        viewModelScope.launch {
            val subscribeRequest = ValidateGiftCodeRequest()
            subscribeRequest.apply {
                giftCode = giftCard
                // Codes are always validated against the LIFESTYLE segment name.
                subscriptionSegment = GiftCodeSubscriptionSegment.LIFESTYLE.segmentName
            }
            // Every callback copies this call's barcode flag into the state, so the result and the
            // flag stay paired. On success the navigation trigger is also raised.
            validateGiftCardNumberUseCase.invoke(subscribeRequest).collectResultData(
                onLoading = {
                    _giftCardValidateUIState.update { it.copy(isLoading = true, isBarCodeReaderRequest = isBarCodeReaderRequest) }
                },
                onSuccess = {
                    _giftCardValidateUIState.update { state ->
                        state.copy(
                            isLoading = false,
                            data = it,
                            isBarCodeReaderRequest = isBarCodeReaderRequest
                        )
                    }
                    _navigateToGiftCardDetailScreen.value = true
                },
                onError = { _, errorMessage ->
                    _giftCardValidateUIState.update { state ->
                        state.copy(
                            isLoading = false,
                            onError = errorMessage,
                            isBarCodeReaderRequest = isBarCodeReaderRequest
                        )
                    }
                }
            )
        }
    }

    /**
     * Does the credential checks for lifeStyleSubscribe. Its loading callback is empty, so the
     * package details screen only receives the final result dialog.
     */
    private fun lifeStyleSubscribe(
        subscribeRequest: SubscribeRequest,
        lifestyleOffer: LifestyleOffer,
        action: Int
    ) {
        if (sharedPreferences.msisdn.isEmpty() || sharedPreferences.authToken.isEmpty()) return
        if (sharedPreferences.deviceId.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            lifeStyleSubscribeUseCase.invoke(subscribeRequest).collectResultData(
                onLoading = {},
                onSuccess = {
                    when {
                        it.responseMessage != null -> onSubscriptionFailure(
                            action,
                            it.responseMessage
                        )
                        // Same outcome order as unsubscribeLifeStyleOffer: a message wins over
                        // status 204, and 204 is the only status treated as success.
                        it.status == 204 -> onSubscriptionSuccess(action, lifestyleOffer, it)
                        else -> onSubscriptionFailure(action)
                    }
                },
                onError = { errorMessage, _ ->
                    stringResourceManager.getString(R.string.error_no_internet_description)
                    onSubscriptionFailure(action, errorMessage)
                }
            )
        }
    }
}
