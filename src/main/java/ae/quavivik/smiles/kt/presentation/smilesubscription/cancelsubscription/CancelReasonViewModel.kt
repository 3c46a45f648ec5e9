/*
 * Sends a lifestyle offer cancellation request and exposes the outcome as LiveData in a Hilt view
 * model. Every constructor dependency except the subscribe use case is handed straight to
 * BaseViewModel. The method builds a cold flow that checks stored session values, emits Loading,
 * fills a SubscribeRequest from its arguments and the offer, and emits the use case's result. Any
 * throwable becomes an Exception result, and asLiveData runs the flow on the IO dispatcher once
 * the LiveData is observed.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.cancelsubscription

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse
import ae.quavivik.smiles.kt.domain.usecases.bogooffersubscription.LifeStyleSubscribeUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

@HiltViewModel
class CancelReasonViewModel @Inject constructor(
        private val lifeStyleSubscribeUseCase: LifeStyleSubscribeUseCase,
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
     * Each call returns a new LiveData whose flow starts only when it gains an active observer.
     */
    fun unsubscribeLifeStyleOffer(
        promoCode: String?,
        duration: String?,
        lifestyleOffer: LifestyleOffer,
        action: Int,
        cancellationReason: String
    ): LiveData<ResultData<SubscribeResponse>> {
        return flow<ResultData<SubscribeResponse>> {
            // If msisdn, authToken or deviceId is empty, the flow completes without emitting, so
            // observers receive nothing, not even Loading.
            if (SharedPreferencesManager.getInstance().msisdn.isEmpty()
                    || SharedPreferencesManager.getInstance().authToken.isEmpty()
                    || SharedPreferencesManager.getInstance().deviceId.isEmpty()
            ) return@flow

            // Loading is emitted before the request is built, so an observer sees it ahead of
            // either the result or an Exception.
            emit(ResultData.Loading())
            val request = SubscribeRequest().apply {
                this.msisdn = SharedPreferencesManager.getInstance().msisdn
                this.promoCode = promoCode
                this.duration = duration
                this.subscriptionSegment = lifestyleOffer.subscriptionSegment
                // The package id sent is the offer's offerId.
                this.packageId = lifestyleOffer.offerId
                this.action = action
                this.subscriptionId = lifestyleOffer.subscriptionId
                this.cancellationReason = cancellationReason
            }

            // The use case's ResultData is emitted unchanged, whether it reports success or
            // failure.
            emit(lifeStyleSubscribeUseCase.subscribeLifeStyle(request))

        }.catch {
            // A throwable from the preference reads, request building or the use case is wrapped
            // in an Exception and emitted, typically after Loading.
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)
    }

}
