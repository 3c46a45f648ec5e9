/*
 * Runs an offer search by keyword and returns the result as LiveData built from a cold flow. Each
 * call builds a new flow and a new LiveData, so the caller must observe the object it gets back.
 * Separate calls share no state and start separate requests. The constructor only forwards the
 * shared use cases to BaseViewModel.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OffersCategoryListResponse
import ae.quavivik.smiles.core.models.search.searchoffers.SearchOffersRequest
import ae.quavivik.smiles.kt.domain.usecases.homesearchvoucher.SearchOffersUseCase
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
class SearchOffersViewModel @Inject constructor(
    private val searchOffersUseCase: SearchOffersUseCase,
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
     * The flow starts only when the returned LiveData gets an active observer, and asLiveData runs
     * it on Dispatchers.IO. If observers stay away longer than the default timeout, an unfinished
     * block is cancelled and then restarted on the next observe.
     */
    fun searchOffers(keyword: String): LiveData<ResultData<OffersCategoryListResponse>> =
        flow {
            // If msisdn, auth token or device id is empty, the flow completes without emitting.
            // The LiveData then never gets a value, not even Loading.
            if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() &&
                SharedPreferencesManager.getInstance().authToken.isNotEmpty() &&
                SharedPreferencesManager.getInstance().deviceId.isNotEmpty()
            ) {
                emit(ResultData.Loading())
                // The keyword goes into the request exactly as given, with no trimming and no
                // check for an empty string.
                val request = SearchOffersRequest(keyword)
                // Anything thrown upstream, including by this use-case call, is caught below. It
                // is wrapped in a new Exception and emitted as ResultData.Exception, so the
                // observer sees a result rather than the flow failing.
                emit(searchOffersUseCase.searchOffers(request))
            }
        }.catch { e ->
            emit(ResultData.Exception(Exception(e)))
        }.asLiveData(Dispatchers.IO)

}
