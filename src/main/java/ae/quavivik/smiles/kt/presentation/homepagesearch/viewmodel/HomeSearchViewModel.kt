/*
 * Loads two home-search lists, the offer categories and the recommended searches, and publishes
 * each as a ResultData stream in its own LiveData. Each public getter exposes a private mutable
 * holder. Both load methods read login values from SharedPreferencesManager, post Loading at once,
 * then fetch in viewModelScope and replace Loading with the use-case result. The shared use cases
 * are only forwarded to BaseViewModel.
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
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.GetOffersCategoryRequest
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.GetOffersCategoryResponse
import ae.quavivik.smiles.core.models.search.recommendedsearch.GetRecommendedSearchRequest
import ae.quavivik.smiles.core.models.search.recommendedsearch.GetRecommendedSearchResponse
import ae.quavivik.smiles.kt.domain.usecases.getofferscategory.GetOffersCategoryUseCase
import ae.quavivik.smiles.kt.domain.usecases.recommendedsearch.GetRecommendedSearchUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class HomeSearchViewModel @Inject constructor(
    private val getOffersCategoryUseCase: GetOffersCategoryUseCase,
    private val getRecommendedSearchUseCase: GetRecommendedSearchUseCase,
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
     * This holder is private and mutable so that only this view model posts results. The public
     * getter below returns the same object typed as read-only LiveData.
     */
    private var getOffersCategoryMutableLiveData: MutableLiveData<ResultData<GetOffersCategoryResponse>> =
        MutableLiveData()
    private var getRecommendedSearchMutableLiveData: MutableLiveData<ResultData<GetRecommendedSearchResponse>> =
        MutableLiveData()


    val getOffersCategoryLiveData: LiveData<ResultData<GetOffersCategoryResponse>>
        get() = getOffersCategoryMutableLiveData


    val getRecommendedSearchCategoryLiveData: LiveData<ResultData<GetRecommendedSearchResponse>>
        get() = getRecommendedSearchMutableLiveData


    /**
     * Posts Loading and then the use-case result, but only when msisdn, auth token and device id
     * are all non-empty. If any of them is empty, the method returns without touching the
     * LiveData, so observers keep the last value they received.
     */
    fun getOfferCategories() {
        if (SharedPreferencesManager.getInstance().msisdn.isNotEmpty() &&
            SharedPreferencesManager.getInstance().authToken.isNotEmpty() &&
            SharedPreferencesManager.getInstance().deviceId.isNotEmpty()
        ) {
            // The request carries the stored account type and sets searchCategory to true. It is
            // filled in before Loading is posted.
            val request = GetOffersCategoryRequest()
            request.accountType = SharedPreferencesManager.getInstance().accountType
            request.searchCategory = true
            getOffersCategoryMutableLiveData.value = ResultData.Loading()
            // viewModelScope dispatches on the main thread, so setting value here is allowed and
            // the result replaces Loading. The coroutine is cancelled if the view model is
            // cleared.
            viewModelScope.launch {
                getOffersCategoryMutableLiveData.value = getOffersCategoryUseCase.getOfferCategories(request)
            }
        }
    }


    fun getRecommendedSearch() {
        // A guest passes this first gate even with an empty msisdn, but the token and device id
        // are still required. For example, a guest with both set gets a request, while a non-guest
        // with an empty msisdn gets nothing posted.
        if (isGuestUser || SharedPreferencesManager.getInstance().msisdn.isNotEmpty()) {
            if (SharedPreferencesManager.getInstance().authToken.isNotEmpty() && SharedPreferencesManager.getInstance().deviceId.isNotEmpty()) {
                getRecommendedSearchMutableLiveData.value = ResultData.Loading()
                viewModelScope.launch {
                    // The request is built with its default constructor inside the coroutine, so
                    // no per-user fields are set on it here.
                    val request = GetRecommendedSearchRequest()
                    getRecommendedSearchMutableLiveData.value =
                        getRecommendedSearchUseCase.getRecommendedOffers(
                            request
                        )
                }
            }
        }
    }



}
