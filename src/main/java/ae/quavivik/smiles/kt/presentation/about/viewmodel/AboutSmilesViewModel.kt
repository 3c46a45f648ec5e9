/*
 * Supplies the about-smiles screen data to the UI as LiveData backed by a cold flow that calls
 * GetAboutSmilesUseCase. Each result is wrapped in ResultData, so observers see a Loading state
 * first, then either the use case's own result or an Exception. The remaining injected use cases
 * and the analytics manager go only to BaseViewModel.
 */
package ae.quavivik.smiles.kt.presentation.about.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.settings.getaboutsmiles.GetAboutSmileRequest
import ae.quavivik.smiles.core.models.settings.getaboutsmiles.GetAboutSmileResponse
import ae.quavivik.smiles.kt.domain.usecases.getaboutsmiles.GetAboutSmilesUseCase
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
 * Of the nine constructor parameters, only getAboutSmileUseCase is kept as a property. The other
 * eight are forwarded to BaseViewModel's constructor.
 */
@HiltViewModel
class AboutSmilesViewModel @Inject constructor(
    private val getAboutSmileUseCase: GetAboutSmilesUseCase,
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
     * Every call builds a fresh flow and LiveData, so each caller triggers its own request rather
     * than sharing one. asLiveData starts collecting on Dispatchers.IO once the LiveData has an
     * active observer.
     */
    fun getAboutSmiles(): LiveData<ResultData<GetAboutSmileResponse>> {
        return flow {
            emit(ResultData.Loading())
            // The request is built with its default constructor only, so every call sends the same
            // request contents.
            val getAboutSmileRequest = GetAboutSmileRequest()
            // Whatever ResultData the use case returns, whether success or error, is emitted
            // unchanged.
            emit(getAboutSmileUseCase.getAboutSmile(getAboutSmileRequest))
        }.catch { e ->
            emit(ResultData.Exception(Exception(e)))
        }.asLiveData(Dispatchers.IO)
    }


}
