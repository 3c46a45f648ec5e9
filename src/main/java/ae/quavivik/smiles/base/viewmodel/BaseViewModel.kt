/*
 * Serves as a base ViewModel for screens: it seeds the header state from SharedPreferencesManager,
 * holds bottom-sheet visibility flags, and passes wishlist, live-chat and logout results to the UI
 * through SharedFlows. Network work (wishlist updates, live chat, personalization events) is
 * launched in viewModelScope. It runs only when the msisdn, auth token and device id in
 * preferences are all non-empty; otherwise the call does nothing. collectResultData maps every
 * ResultData case onto loading, success, error and logout callbacks. Wishlist updates reach
 * onWishListUpdated only after init() has started the observer.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.UiModuleInitializer
import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedpreferences.StringResourceManager
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterGamificationEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterPersonalizationEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.revamphome.HeaderLocation
import ae.quavivik.smiles.core.models.revamphome.HeaderRewardPoints
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest
import ae.quavivik.smiles.network.ApiError
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.wishlist.WishListUIState

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
open class BaseViewModel @Inject constructor(
    open val savedStateHandle: SavedStateHandle,
    open val updateWishListUseCase: UpdateWishListUseCase,
    open val analyticsManager: AnalyticsManager,
    open val getLiveChatUseCase: GetLiveChatUseCase,
    open val registerPersonalizationEventUseCase: RegisterPersonalizationEventUseCase,
    private val registerGamificationEventUseCase: RegisterGamificationEventUseCase,
    private val resourceUseCase: ResourceUseCase,
    open val stringResourceManager: StringResourceManager,
) : ViewModel() {

    /**
     * Contains shared preferences data.
     *
     * Holds the [SharedPreferencesManager] instance
     */
    val sharedPreferences = SharedPreferencesManager.getInstance()

    /**
     * Default MutableSharedFlow has no replay or buffer: emit suspends until current collectors
     * take the value, and a value emitted with no collector is dropped.
     */
    private val _wishListUIState = MutableSharedFlow<WishListUIState>()
    val wishListUIState = _wishListUIState.asSharedFlow()

    /**
     * Same no-replay semantics as the wishlist flow, so a logout signal sent before the UI
     * collects is lost.
     */
    private var _logout = MutableSharedFlow<Boolean>()
    val logout = _logout.asSharedFlow()

    private val _liveChat = MutableSharedFlow<ResultData<LiveChatResponse>>()
    val liveChat = _liveChat.asSharedFlow()

    /**
     * StateFlow keeps the latest value, so a late subscriber still sees whether the sheet is open;
     * setting the same value twice does not emit again.
     */
    private val _showPermissionDeniedBottomSheet = MutableStateFlow(false)
    val showPermissionDeniedBottomSheet = _showPermissionDeniedBottomSheet.asStateFlow()

    private val _showAutoDetectLocationBottomSheet = MutableStateFlow(false)
    val showAutoDetectLocationBottomSheet = _showAutoDetectLocationBottomSheet.asStateFlow()

    private val _showLocationCitiesBottomSheet = MutableStateFlow(false)
    val showLocationCitiesBottomSheet = _showLocationCitiesBottomSheet.asStateFlow()

    /**
     * Header values are read from preferences once, at construction, so later preference changes
     * appear only when something writes this flow; onClickRewards() only builds a lambda here and
     * starts nothing.
     */
    internal var _screenUiState: MutableStateFlow<ScreenBaseUIState> =
        MutableStateFlow(
            ScreenBaseUIState(
                location = HeaderLocation(sharedPreferences.nickName, sharedPreferences.location),
                rewardPoints = HeaderRewardPoints(
                    sharedPreferences.rewardPoints,
                    sharedPreferences.rewardPointsEmojiUrl,
                    false,
                    onClickRewards()
                )
            )
        )
    val screenUiState = _screenUiState.asStateFlow()

    /**
     * The collector lives as long as viewModelScope, so each extra init() call adds another
     * collector and each update then reaches onWishListUpdated once per call.
     */
    private fun observeOnWishListUpdate() {
        viewModelScope.launch {
            wishListUIState.collect {
                onWishListUpdated(it)
            }
        }
    }

    /**
     * No-op hook for subclasses, called from the collector coroutine in viewModelScope.
     */
    open suspend fun onWishListUpdated(wishListUIState: WishListUIState?) {}

    open fun isGuestUser(): Boolean {
        return SharedPreferencesManager.getInstance().isUserSelectedGuestMode
    }

    /**
     * Declared inside the class so it can reach stringResourceManager. Example: Failed with
     * message "x" and no errorDetail calls onError("x", ApiError(message = "x", extra)).
     */
    suspend fun <T> Flow<ResultData<T>>.collectResultData(
        extra: Any? = null,
        onLoading: (() -> Unit)? = null,
        onSuccess: (T) -> Unit,
        onError: (String?, Throwable?) -> Unit,
        onLogout: (() -> Unit)? = null
    ) {
        // Upstream runs on Dispatchers.IO while callbacks run in the collector's context; onStart
        // fires onLoading before the first item, which is why Loading items are ignored below.
        flowOn(Dispatchers.IO).onStart {
            onLoading?.invoke()
        }.catch {
            // catch sees only upstream and onStart exceptions; one thrown inside a callback in
            // collect is not caught here, and the original throwable is replaced by a bare
            // ApiError.
            onError(null, ApiError(extra = extra))
        }.collect {
            when (it) {
                is ResultData.Loading -> Unit
                is ResultData.Logout -> onLogout?.invoke()
                is ResultData.Exception -> onError(
                    stringResourceManager.getString(R.string.error_something_went_wrong_description),
                    ApiError(
                        message = it.exception?.message ?: "",
                        extra = extra
                    )
                )

                is ResultData.Failed -> {
                    // An ApiError is copied with extra replaced, so the caller can tell which
                    // request failed; any other detail type is passed on unchanged.
                    it.errorDetail?.let { errorDetail ->
                        if (errorDetail is ApiError) {
                            onError(it.message, errorDetail.copy(extra = extra))
                        } else {
                            onError(it.message, errorDetail)
                        }
                    } ?: run {
                        onError(
                            it.message, ApiError(
                                message = it.message ?: "",
                                extra = extra
                            )
                        )
                    }
                }

                is ResultData.Success -> {
                    // A Success whose data is null is reported as an error with no message.
                    it.data?.let {
                        onSuccess(it)
                    } ?: run {
                        onError(null, ApiError(extra = extra))
                    }
                }

            }
        }
    }

    /**
     * Subclasses that override init must call super, or the wishlist observer never starts.
     */
    open fun init() {
        observeOnWishListUpdate()
    }

    fun logEvent(string: String, bundle: Bundle = Bundle()) {
        analyticsManager.logEvent(string, bundle)
    }

    /**
     * Launched because emit suspends until collectors take the value.
     */
    fun logout(isLogout: Boolean) {
        viewModelScope.launch {
            _logout.emit(isLogout)
        }
    }

    fun showHidePermissionDeniedBottomSheet(isShow: Boolean) {
        _showPermissionDeniedBottomSheet.value = isShow
    }

    fun showHideAutoDetectLocationBottomSheet(isShow: Boolean) {
        _showAutoDetectLocationBottomSheet.value = isShow
    }

    fun showHideLocationCitiesBottomSheet(isShow: Boolean) {
        _showLocationCitiesBottomSheet.value = isShow
    }

    /**
     * Only a Success whose isUpdateWishlistStatus is true is emitted, and it carries offerModel
     * but not restaurantModel; failures emit nothing.
     */
    fun updateWishListState(
        addToWishlist: Boolean,
        offerModel: OfferModel? = null,
        restaurantModel: RestaurantModel? = null
    ) {
        val updateWishListRequest = UpdateWishListRequest()
        offerModel?.let {
            // An offer whose recommendationModel equals "food" ignoring case sends offerId in the
            // restaurantId field.
            if (it.recommendationModel.equals("food", true)) {
                updateWishListRequest.restaurantId = it.offerId
            } else {
                updateWishListRequest.offerId = it.offerId
            }

        }
        // Applied after offerModel, so when both are given this restaurantId overwrites the
        // offer's value.
        restaurantModel?.let {
            updateWishListRequest.restaurantId = it.restaurantId
        }
        // The operation code is 1 to add and 2 to remove.
        updateWishListRequest.operation = if (!addToWishlist) 2 else 1

        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                updateWishListUseCase.updateWishListFlow(updateWishListRequest).collect { response ->
                    if (response is ResultData.Success)
                        response.data?.let {
                            if (it.isUpdateWishlistStatus)
                                _wishListUIState.emit(
                                    WishListUIState(it.isUpdateWishlistStatus, offerModel)
                                )
                        }
                }
            }
        }
    }

    /**
     * Every ResultData item, including Loading and Failed, is re-emitted on liveChat for the UI to
     * handle.
     */
    fun getLiveChat(
        orderId: String?,
        orderNumber: String?,
        chatbotType: String?
    ) {
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                // The constructor takes these positionally as chatbotType, orderNumber, orderId,
                // which is not this method's parameter order.
                val request = LiveChatRequest(chatbotType, orderNumber, orderId)
                getLiveChatUseCase.getChatBotDetails(request).collect {
                    if (it is ResultData.Success) {
                        // Copies the requested chatbotType onto the response, so collectors see
                        // the type they asked for.
                        it.data?.chatbotType = chatbotType
                    }
                    _liveChat.emit(it)
                }
            }
        }
    }

    /**
     * Hands out the mutable flow, so callers can replace the header state directly.
     */
    fun get_screenUiState(): MutableStateFlow<ScreenBaseUIState> {
        return _screenUiState
    }

    fun startNewActivity(
        context: Context?, intent: Intent, bundle: Bundle? = null
    ) {

        // With a null context nothing happens.
        context?.let {
            try {
                // The bundle's extras are merged into the caller's intent, which is modified in
                // place.
                bundle?.let {
                    intent.putExtras(it)
                }
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()

            }
        }

    }

    fun setCurrentScreen(
        activity: Activity,
        screenName: String
    ) {
        analyticsManager.setCurrentScreen(activity, screenName)
    }

    /**
     * The returned lambda opens the transactions screen with whatever Context the header passes
     * when rewards are clicked.
     */
    private fun onClickRewards(): (Context) -> Unit = {
        startNewActivity(
            it,
            UiModuleInitializer.instance.initializerInterface?.getTransactionsActivity(it)!!
        )
    }

    fun registerPersonalizationEvent(registerPersonalizationEventRequest: RegisterPersonalizationEventRequest) {
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                // Collected with an empty body: emissions are discarded and no result is reported
                // back.
                registerPersonalizationEventUseCase.registerPersonalizationEvent(
                    registerPersonalizationEventRequest
                ).collect { }
            }
        }
    }

    /**
     * source defaults to "app"; a local preferences instance shadows the field, and accountType is
     * read when the coroutine runs.
     */
    fun registerPersonalizationEvent(eventName: String?, urlScheme: String?, source: String? = "app") {
        val sharedPreferences = SharedPreferencesManager.getInstance()
        if (sharedPreferences.msisdn.isNotEmpty() && sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
            viewModelScope.launch {
                val registerPersonalizationEventRequest =
                    RegisterPersonalizationEventRequest().apply {
                        this.eventName = eventName
                        this.source = source
                        this.urlScheme = urlScheme

                        this.accountType = SharedPreferencesManager.getInstance().accountType
                    }
                registerPersonalizationEventUseCase.registerPersonalizationEvent(
                    registerPersonalizationEventRequest
                ).collect { }
            }
        }
    }

    fun getGenericErrorMessage(): String = stringResourceManager.getString(R.string.try_again_later)

    /**
     * JvmName renames the getter, whose default JVM name would clash with
     * getGenericErrorMessage().
     */
    @get:JvmName("genericErrorMessageValue")
    val genericErrorMessage: String get() = getGenericErrorMessage()

    /**
     * Clears the stored session and then logs the logout analytics event; it emits nothing on the
     * logout flow.
     */
    fun logoutLogAndClearPreferences() {
        SharedPreferencesManager.getInstance().logout()
        FenraNexHelper.logEventLogout()
    }
}
