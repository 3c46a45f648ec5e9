/*
 * Turns a partner-list request into LiveData for the screen. The flow runs on Dispatchers.IO once
 * the LiveData gains an active observer. It first reads the stored credentials and only calls the
 * partner-list use case when all three are present, emitting Loading and then the use case's
 * result. Any throwable raised along the way reaches the observer as a ResultData.Exception
 * instead of escaping. The other injected use cases are either kept for later calls or handed
 * straight to BaseViewModel.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpartner.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ValidatePromoCodeUseCase
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerRequest
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerResponse
import ae.quavivik.smiles.kt.domain.usecases.bogooffersubscription.LifeStyleSubscribeUseCase
import ae.quavivik.smiles.kt.domain.usecases.getpartnerlist.GetPartnerListUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Hilt supplies every constructor argument; only the first three are kept as fields, the rest go
 * to BaseViewModel.
 */
@HiltViewModel
class SmilesSubscriptionPartnerViewModel @Inject constructor(
    private val validatePromoCodeUseCase: ValidatePromoCodeUseCase,
    private val lifeStyleSubscribeUseCase: LifeStyleSubscribeUseCase,
    private val getPartnerListUseCase: GetPartnerListUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager,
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
     * Each call builds a fresh flow and LiveData, so nothing is cached between calls. Observing
     * two returned LiveData objects sends two requests. The catch below also covers exceptions
     * from reading the preferences, not only from the use case.
     */
    fun getPartnerList(getPartnerRequest: GetPartnerRequest): LiveData<ResultData<GetPartnerResponse>> = flow<ResultData<GetPartnerResponse>> {
        val preferences = SharedPreferencesManager.getInstance()
        // If msisdn, auth token or device id is empty, the flow completes without emitting
        // anything, so the observer never sees Loading or any result.
        if (preferences.msisdn.isNotEmpty() && preferences.authToken.isNotEmpty() && preferences.deviceId.isNotEmpty()) {
            emit(ResultData.Loading())
            // The cast is not checked at runtime because of type erasure, so a result holding some
            // other payload type would only fail where the data is read.
            @Suppress("UNCHECKED_CAST")
            emit(getPartnerListUseCase.getPartnerList(getPartnerRequest) as ResultData<GetPartnerResponse>)
        }
    }.catch { e ->
        emit(ResultData.Exception(Exception(e)))
    }.asLiveData(Dispatchers.IO)

}
