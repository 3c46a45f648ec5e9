/*
 * Serves the lifetime savings screen with two loaders built on injected use cases and passes the
 * remaining dependencies to BaseViewModel. getCategories returns a fresh LiveData on each call.
 * That LiveData is backed by a cold flow that runs on Dispatchers.IO once observed and emits
 * Loading followed by the category response, or an Exception result if anything throws.
 * getLifetimeSavings instead pushes its single result into a private MutableLiveData that callers
 * read through getLifetimeSavingsResponse. Observers should therefore attach to that getter first
 * and then trigger the request.
 */
package ae.quavivik.smiles.kt.presentation.lifetimesavings.viewmodels

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.settings.getlifetimesavings.GetLifetimeSavingsRequest
import ae.quavivik.smiles.core.models.settings.getlifetimesavings.GetLifetimeSavingsResponse
import ae.quavivik.smiles.core.models.settings.lifetimesavingcategory.LifetimeSavingCategoryRequest
import ae.quavivik.smiles.core.models.settings.lifetimesavingcategory.LifetimeSavingCategoryResponse
import ae.quavivik.smiles.kt.domain.usecases.getlifetimesavings.GetLifetimeSavingsUseCase
import ae.quavivik.smiles.kt.domain.usecases.lifetimesavingcategory.LifetimeSavingCategoryUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

@HiltViewModel
class LifeSavingViewModel @Inject constructor(
    private val getLifetimeSavingsUseCase: GetLifetimeSavingsUseCase,
    private val lifetimeSavingUseCase: LifetimeSavingCategoryUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager : AnalyticsManager
) :
    BaseViewModel
        (
        resourceUseCase,
        registerEventUseCase,
        earnBonusPointsUseCase,
        getTravelPartnerUrlUseCase,
        liveChatUseCase,
        getUserCbdDetailsUserCase,
        updateWishListUserCase,
        analyticsManager
    ) {

    private var _lifetimeSavingsResponse: MutableLiveData<ResultData<GetLifetimeSavingsResponse>?> =
        MutableLiveData()

    private var _lifeSavingCategories: MutableLiveData<ResultData<LifetimeSavingCategoryResponse>?> =
        MutableLiveData()

    fun getCategories(lifeCategoryRequest: LifetimeSavingCategoryRequest) =
        flow {
            // The request goes out only when msisdn, authToken and deviceId in shared preferences
            // are all non-empty. Otherwise the flow completes without emitting, and observers
            // receive nothing, not even Loading.
            if (SharedPreferencesManager.getInstance()
                    .msisdn.length > 0 && SharedPreferencesManager.getInstance()
                    .authToken.length > 0 && SharedPreferencesManager.getInstance()
                    .deviceId.length > 0
            ) {
                // Loading is emitted before the call so the UI can show progress. If the
                // preference check or the use case throws, catch wraps the throwable in an
                // Exception and emits it as a ResultData.Exception instead of letting it reach the
                // collector.
                emit(ResultData.Loading())
                val response =
                    lifetimeSavingUseCase.getLifetimeSavingCategory(lifeCategoryRequest)
                emit(response)
            }
        }.catch { exception: Throwable ->
            emit(ResultData.Exception(Exception(exception)))
        }.asLiveData(
            Dispatchers.IO
        )

    fun getLifetimeSavings(duration: String, getCategoryInfo: Boolean) {
        val request = GetLifetimeSavingsRequest()
        request.categoryInfo = getCategoryInfo
        request.duration = duration;
        // viewModelScope runs on the main thread, so setting value directly is allowed there. The
        // call is cancelled if the ViewModel is cleared before the response arrives.
        viewModelScope.launch {
            _lifetimeSavingsResponse.value = getLifetimeSavingsUseCase.getLifeTimeSavings(
                request
            )
        }
    }

    // The LiveData is exposed read-only, so only this ViewModel writes results; its value stays
    // null until the first getLifetimeSavings call completes.
    fun getLifetimeSavingsResponse(): LiveData<ResultData<GetLifetimeSavingsResponse>?> {
        return _lifetimeSavingsResponse
    }



}
