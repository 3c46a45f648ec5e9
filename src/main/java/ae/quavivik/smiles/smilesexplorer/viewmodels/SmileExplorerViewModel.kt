/*
 * Drives the explorer screens. On creation it fetches reward points to learn whether the user is
 * subscribed to the explorer. It exposes separate read-only state flows for that status, the
 * package list, gift-card validation, a navigation flag and the subscribe request. Each load or
 * submit method launches a coroutine in viewModelScope, collects a use case's result flow and maps
 * its loading, success and error callbacks onto copies of the matching state. Reset methods clear
 * error or result fields, and the screen must reset the navigation flag after acting on it.
 */
package ae.quavivik.smiles.smilesexplorer.viewmodels

import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.data.sharedusecase.ValidateGiftCardNumberUseCase
import ae.quavivik.smiles.core.models.giftcard.GiftCardValidateUIState
import ae.quavivik.smiles.core.models.giftcard.GiftCodeSubscriptionSegment
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsRequest
import ae.quavivik.smiles.core.models.sections.SMILE_EXPLORER_TYPE
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeRequest
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.ExplorerUiState
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.GiftSubscribeLifeStyleOfferUIState
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.SubscriptionPackageUIState
import ae.quavivik.smiles.smilesexplorer.usecases.GetExplorerSubscriptionUseCase
import ae.quavivik.smiles.smilesexplorer.usecases.SubscribeLifeStyleOfferUseCase

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The reward-points use case, savedStateHandle and sharedPreferences are not declared here; they
 * are reached through BaseSectionsViewModel, which receives the provider.
 */
@HiltViewModel
class SmileExplorerViewModel @Inject constructor(
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider,
    private val getExplorerSubscriptionUseCase: GetExplorerSubscriptionUseCase,
    private val validateGiftCardNumberUseCase: ValidateGiftCardNumberUseCase,
    private val subscribeLifeStyleOfferUseCase: SubscribeLifeStyleOfferUseCase
    ) :
    BaseSectionsViewModel(baseSectionsUseCasesProvider = baseSectionsUseCasesProvider) {

    /**
     * Starts in the loading state, so the first frame shows progress before the fetch started in
     * init completes.
     */
    private val _explorerUiState = MutableStateFlow(ExplorerUiState(isLoading = true))
    val explorerUiState = _explorerUiState.asStateFlow()

    private val _subscriptionPackageUIState = MutableStateFlow(SubscriptionPackageUIState())
    val subscriptionPackageUIState = _subscriptionPackageUIState.asStateFlow()

    private val _giftCardValidateUIState = MutableStateFlow(GiftCardValidateUIState())
    val giftCardValidateUIState = _giftCardValidateUIState.asStateFlow()

    /**
     * One-shot trigger kept in a StateFlow. A StateFlow replays its current value to every new
     * collector, so while it stays true, a screen that collects again would navigate again until
     * navigateToGiftCardDetailScreenReset is called.
     */
    private val _navigateToGiftCardDetailScreen = MutableStateFlow(false)
    val navigateToGiftCardDetailScreen = _navigateToGiftCardDetailScreen.asStateFlow()

    private val _subscribeLifeStyleUiState = MutableStateFlow(GiftSubscribeLifeStyleOfferUIState())
    val subscribeLifeStyleUiState = _subscribeLifeStyleUiState.asStateFlow()

    /**
     * Runs once per ViewModel instance with the default parameter; later refreshes must call
     * loadExplorerDetails explicitly.
     */
    init {
        loadExplorerDetails()
    }

    /**
     * Clears loading, error and response together, but leaves liftStyleOfferTitle as it was.
     */
    fun resetSubscribeLiftStyle(){
        _subscribeLifeStyleUiState.update {
            it.copy(isLoading = false, onError = null, data = null)
        }
    }
    /**
     * Drops only the error, keeping any validated data and the barcode flag.
     */
    fun clearGiftError(){
        _giftCardValidateUIState.update {
            it.copy(onError = null)
        }
    }

    /**
     * Suspends, so it must be called from a coroutine; a null offerId is passed through to the use
     * case unchanged.
     */
    suspend fun getPackageExpiryDate(offerId: String?):LifestyleOffer?{
        return getExplorerSubscriptionUseCase.getExpiryDate(offerId)
    }

    /**
     * isIntgParamRequired is forwarded as-is into RewardsPointsRequest; the default null is sent
     * when init calls this.
     */
    fun loadExplorerDetails(isIntgParamRequired: Boolean? = null) {
        // Set before launching because this collection passes no onLoading callback, so nothing
        // else would raise the flag on a refresh.
        _explorerUiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(Dispatchers.IO) {
            // Both success branches copy the same package type, voucher code and platinum-limit
            // values and differ only in explorerType. The same values are also written to
            // savedStateHandle under fixed keys, with sectionType stored as the text SUBSCRIBED or
            // UNSUBSCRIBED. For example, a subscribed result yields explorerType SUBSCRIBED in the
            // state and the string "SUBSCRIBED" in the saved state.
            baseSectionsUseCasesProvider.getRewardPointsUseCase.getRewards(RewardsPointsRequest(isIntgParamRequired))
                .collectResultData(onSuccess = { rewardResult ->
                    if (rewardResult.isSubscribed())
                        _explorerUiState.update {
                            it.copy(
                                explorerType = SMILE_EXPLORER_TYPE.SUBSCRIBED, explorerPackageType = rewardResult.explorerPackageType,
                                explorerVoucherCode = rewardResult.explorerVoucherCode,
                                platinumLimitReached = rewardResult.platinumLimitReached,
                                isLoading = false
                            )
                        }
                    else _explorerUiState.update { it.copy(explorerType = SMILE_EXPLORER_TYPE.UNSUBSCRIBED, explorerPackageType = rewardResult.explorerPackageType,
                        explorerVoucherCode = rewardResult.explorerVoucherCode, platinumLimitReached = rewardResult.platinumLimitReached,isLoading = false) }
                    savedStateHandle["sectionType"] = if (rewardResult.isSubscribed()) "SUBSCRIBED" else "UNSUBSCRIBED"
                    savedStateHandle["explorerPackageType"] = rewardResult.explorerPackageType
                    savedStateHandle["explorerVoucherCode"] = rewardResult.explorerVoucherCode
                    savedStateHandle["expPlatinumLimitReached"] = rewardResult.platinumLimitReached
                    },
                    onError = { _, exception ->
                        _explorerUiState.update {
                            // On failure every explorer field is nulled, so no status from an
                            // earlier load is shown next to the error.
                            it.copy(
                                isLoading = false,
                                onError = exception,
                                explorerType = null,
                                explorerPackageType = null,
                                explorerVoucherCode = null,
                                platinumLimitReached = null
                            )
                        }
                    })
        }
    }
    /**
     * Not called from init; the screen has to request packages itself, and onLoading raises the
     * flag once the use case reports loading.
     */
    fun loadSubscriptionPackages() {
        viewModelScope.launch {
            getExplorerSubscriptionUseCase.invoke().collectResultData(
                onLoading = {
                    _subscriptionPackageUIState.update {
                        it.copy(isLoading = true)
                    }
                },
                onSuccess = { response ->
                    response?.run {
                        // The theme comes from the response's getThemeResources() and is stored
                        // next to the package data in a single update.
                        _subscriptionPackageUIState.update {
                            it.copy(
                                isLoading = false,
                                theme = response.getThemeResources(),
                                data = response.subscriptionPackage,
                            )
                        }
                    }
                },
                onError = { _, exception ->
                    _subscriptionPackageUIState.update { it.copy(isLoading = false, onError = exception) }
                },
            )
        }
    }

    /**
     * Called by the screen after it has navigated, so the true value is not acted on twice.
     */
    fun navigateToGiftCardDetailScreenReset() {
        _navigateToGiftCardDetailScreen.value = false
    }

    /**
     * isBarCodeReaderRequest is copied into the loading, success and error states, so the UI can
     * tell a scanned code from a typed one whatever the result.
     */
    fun validateGiftCard(giftCard: String, isBarCodeReaderRequest: Boolean) {
        viewModelScope.launch {
            // The segment is fixed to EXPLORER, so every code is checked against the explorer
            // subscription segment.
            val request = ValidateGiftCodeRequest().apply {
                this.giftCode = giftCard
                this.subscriptionSegment = GiftCodeSubscriptionSegment.EXPLORER.segmentName
            }
            validateGiftCardNumberUseCase.invoke(request).collectResultData(
                onLoading = {
                    _giftCardValidateUIState.update {
                        it.copy(isLoading = true,
                        isBarCodeReaderRequest = isBarCodeReaderRequest)
                    }
                },
                onSuccess = { response ->
                    response?.run {
                        _giftCardValidateUIState.update {
                            it.copy(
                                isLoading = false,
                                data = response,
                                isBarCodeReaderRequest = isBarCodeReaderRequest
                            )
                        }
                        // Raised only after the state already holds the response, so the detail
                        // screen finds the data when it opens.
                        _navigateToGiftCardDetailScreen.value = true
                    }
                },
                onError = { _, exception ->
                    _giftCardValidateUIState.update { it.copy(isLoading = false, onError = exception, isBarCodeReaderRequest = isBarCodeReaderRequest) }
                },
            )
        }
    }

    /**
     * A null lifestyleOffer does nothing at all: no tracking, no request and no state change.
     * action defaults to 1 and is sent unchanged.
     */
    fun subscribeLifeStyleOffer(lifestyleOffer: LifestyleOffer?, promoCode: String?, action: Int = 1){
        lifestyleOffer?.let {
            // Tracked before the request is launched, so it counts every attempt with an offer,
            // whatever the outcome.
            AdjustHelper.trackEvent("fm8x2v")
            val subscribeRequest = SubscribeRequest().apply {
                // The number is read from shared preferences when this call is made, not when the
                // ViewModel is created.
                this.msisdn = sharedPreferences.msisdn
                this.promoCode = promoCode
                this.subscriptionSegment = it.subscriptionSegment
                // The offer's offerId is sent as the packageId, and its segment is sent along with
                // it.
                this.packageId = it.offerId
                this.action = action
            }
            viewModelScope.launch {
                subscribeLifeStyleOfferUseCase.invoke(subscribeRequest).collectResultData(
                    onLoading = {
                        _subscribeLifeStyleUiState.update {
                            it.copy(isLoading = true)
                        }
                    },
                    onSuccess = { response ->
                        response?.run {
                            _subscribeLifeStyleUiState.update {
                                it.copy(
                                    isLoading = false,
                                    data = response,
                                    liftStyleOfferTitle = lifestyleOffer.offerTitle
                                )
                            }
                        }
                    },
                    onError = { _, exception ->
                        _subscribeLifeStyleUiState.update { it.copy(isLoading = false, onError = exception) }
                    },
                )
            }
        }
    }

}
