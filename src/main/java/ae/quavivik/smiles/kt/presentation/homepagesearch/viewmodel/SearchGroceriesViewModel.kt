/*
 * Declares a Hilt-injected view model that takes a location settings use case and the shared use
 * cases. It forwards the shared use cases to BaseViewModel in their declared order. Its own state
 * is two private LiveData holders, one for a UserInfoModel and one for a list of Android Address
 * objects.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.core.models.base.UserInfoModel
import ae.quavivik.smiles.kt.domain.usecases.locationsettings.LocationSettingsUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel

import android.location.Address

import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SearchGroceriesViewModel @Inject constructor(
    private val locationSettingsUseCase: LocationSettingsUseCase,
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
     * Both holders are created with no initial value, so an observer receives nothing until a
     * value is assigned.
     */
    private var userInfoModelMutableLiveData: MutableLiveData<UserInfoModel> = MutableLiveData()
    /**
     * Both the list and each of its elements are nullable, so code reading this holder must handle
     * a null list as well as null entries in a non-null list.
     */
    private var locationAddressMutableLiveData: MutableLiveData<List<Address?>?> = MutableLiveData()

}
