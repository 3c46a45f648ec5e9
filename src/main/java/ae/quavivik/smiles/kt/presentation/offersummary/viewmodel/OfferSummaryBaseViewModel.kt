/*
 * Fetches recommended offers and exposes the result as LiveData. The single public method builds a
 * flow that first checks session state held in SharedPreferencesManager and the inherited
 * isGuestUser flag, then emits a loading marker followed by the use case's result. Any exception
 * thrown along the way becomes a ResultData.Exception. Of the nine constructor dependencies, only
 * the recommended-offers use case is kept here; the other eight pass straight to BaseViewModel.
 */
package ae.quavivik.smiles.kt.presentation.offersummary.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.home.getrecommendedoffers.GetRecommendedOffersRequest
import ae.quavivik.smiles.core.models.home.getrecommendedoffers.GetRecommendedOffersResponse
import ae.quavivik.smiles.kt.domain.usecases.getrecommendedoffers.GetRecommendedOffersUsecase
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
open class OfferSummaryBaseViewModel @Inject constructor(
    private val getRecommendedOffersUseCase: GetRecommendedOffersUsecase,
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
     * Each call returns a new LiveData backed by a new flow, so the request runs when that
     * LiveData gets an active observer, not at call time, and the flow is collected on
     * Dispatchers.IO.
     */
    fun getRecommendedOffers(getRecommendedOffersRequest: GetRecommendedOffersRequest): LiveData<ResultData<GetRecommendedOffersResponse?>> =
        flow<ResultData<GetRecommendedOffersResponse?>> {
            // Guests pass this check whatever their MSISDN is; a signed-in user with an empty
            // MSISDN gets no emission at all, so observers never receive a value, not even
            // Loading.
            if (isGuestUser || SharedPreferencesManager.getInstance().getMsisdn().isNotEmpty()) {
                // The auth token and the device ID must both be non-empty; if either is empty, the
                // flow completes silently with the same no-value outcome.
                if (SharedPreferencesManager.getInstance().getAuthToken()
                        .isNotEmpty() && SharedPreferencesManager.getInstance().getDeviceId()
                        .isNotEmpty()
                ) {
                    emit(ResultData.Loading())
                    emit(
                        getRecommendedOffersUseCase.getRecommendedOffers(
                            getRecommendedOffersRequest
                        )
                    )
                }
            }
        }.catch {
            // catch only sees failures from the flow above it, including the use case call; the
            // Throwable becomes the cause of a new Exception so that it fits ResultData.Exception.
            emit(ResultData.Exception(Exception(it)))
        }.asLiveData(Dispatchers.IO)

}
