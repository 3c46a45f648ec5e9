/*
 * Runs the gift-code check and the lifestyle-offer subscription for a screen. Each public method
 * first sets its LiveData to Loading, then launches a coroutine in viewModelScope that calls its
 * use case and writes the result into the same LiveData. Observers therefore see Loading followed
 * by the final ResultData. Only the two request use cases are kept as fields; every other
 * constructor argument is passed straight to BaseViewModel.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.specialoffersubscription.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeRequest
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import ae.quavivik.smiles.kt.domain.usecases.smilessubscription.SubscribeLifeStyleOfferUseCase
import ae.quavivik.smiles.kt.domain.usecases.validategiftcode.ValidateGiftCodeUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SpecialOfferSubscriptionViewModel @Inject constructor(
    private val validateGiftCodeUseCase: ValidateGiftCodeUseCase,
    private val subscribeLifeStyleOfferUseCase: SubscribeLifeStyleOfferUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(
    resourceUseCase,
    registerEventUseCase,
    earnBonusPointsUseCase,
    getTravelPartnerUrlUseCase,
    liveChatUseCase,
    getUserCbdDetailsUserCase,
    updateWishListUserCase,
    analyticsManager
) {

    /**
     * The mutable holder stays private and is exposed read-only below, so only this class sets
     * validation states.
     */
    private val _validateGiftCodeResponse = MutableLiveData<ResultData<ValidateGiftCodeResponse>>()
    val validateGiftCodeResponse: LiveData<ResultData<ValidateGiftCodeResponse>> get() = _validateGiftCodeResponse

    /**
     * This is written by subscribeLifeStyleOffer alone; observers read it through the getter
     * below.
     */
    private val _subscribeLifeStyleResponse = MutableLiveData<ResultData<SubscribeResponse>>()
    val subscribeLifeStyleResponse: LiveData<ResultData<SubscribeResponse>> get() = _subscribeLifeStyleResponse

    /**
     * Loading is set synchronously, before launch, so it reaches observers before any result. Each
     * call starts its own coroutine, and the value left at the end comes from whichever call
     * finishes last.
     */
    fun subscribeLifeStyleOffer(subscribeRequest: SubscribeRequest) {
        _subscribeLifeStyleResponse.value = ResultData.Loading()
        viewModelScope.launch {
            // The generic argument is erased at runtime, so this cast checks only that the result
            // is a ResultData. A non-ResultData return would throw ClassCastException inside the
            // coroutine.
            @Suppress("UNCHECKED_CAST")
            _subscribeLifeStyleResponse.value = subscribeLifeStyleOfferUseCase.subScribeLifeStyleOffer(
                subscribeRequest
            ) as ResultData<SubscribeResponse>
        }
    }

    /**
     * The request carries only the gift code; any other fields of ValidateGiftCodeRequest keep
     * their defaults.
     */
    fun validateGiftCode(giftCode : String) {
        val validateGiftCodeRequest = ValidateGiftCodeRequest()
        validateGiftCodeRequest.giftCode = giftCode
        _validateGiftCodeResponse.value = ResultData.Loading()
        // viewModelScope runs on the main dispatcher, so setting .value here needs no postValue.
        viewModelScope.launch {
            _validateGiftCodeResponse.value =
                validateGiftCodeUseCase.validateGiftCode(validateGiftCodeRequest)
        }
    }
}
