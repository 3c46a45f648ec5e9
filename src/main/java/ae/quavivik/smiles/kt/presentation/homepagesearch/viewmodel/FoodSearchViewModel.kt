/*
 * Backs a food search screen by running keyword searches and by registering or updating the user's
 * location with a remote service, publishing each outcome through LiveData for the UI to observe.
 * Network calls run in viewModelScope and results are written with setValue, so the public methods
 * must be called on the main thread. searchFood and the location calls check credentials stored in
 * SharedPreferencesManager and do nothing when these are missing. mambaRegistration and
 * updateLocation call each other: updateLocation registers first when no mambaId is stored, and a
 * successful registration that stores one follows up with updateLocation. User info from either
 * response goes to one shared LiveData.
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
import ae.quavivik.smiles.core.models.base.UserInfoModel
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationRequest
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationResponse
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationRequest
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationResponse
import ae.quavivik.smiles.core.models.search.homesearchfood.GetFoodSearchRequest
import ae.quavivik.smiles.core.models.search.homesearchfood.GetFoodSearchResponse
import ae.quavivik.smiles.kt.domain.usecases.homesearchfood.FoodSearchUseCase
import ae.quavivik.smiles.kt.domain.usecases.locationaccess.LocationAccessUseCase
import ae.quavivik.smiles.kt.domain.usecases.locationsettings.LocationSettingsUseCase
import ae.quavivik.smiles.kt.domain.usecases.mambaregistration.MambaRegistrationUseCase
import ae.quavivik.smiles.kt.presentation.base.BaseViewModel
import ae.quavivik.smiles.network.model.ResultData

import android.location.Address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.norvevik.g.maps.model.LatLng

/**
 * Hilt supplies all twelve dependencies. The first four are kept for this class's own calls, and
 * the last eight are handed straight to BaseViewModel.
 */
@HiltViewModel
class FoodSearchViewModel @Inject constructor(
    private val foodSearchUseCase: FoodSearchUseCase,
    private val locationAccessUseCase: LocationAccessUseCase,
    private val mambaRegistrationUseCase: MambaRegistrationUseCase,
    private val locationSettingsUseCase: LocationSettingsUseCase,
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
     * Holds Loading while a search is in flight, then the use case's result. Only this class
     * writes it, and the UI reads it through the read-only property below.
     */
    private val foodSearchResultMutable = MutableLiveData<ResultData<GetFoodSearchResponse?>>()
    val foodSearchResult: LiveData<ResultData<GetFoodSearchResponse?>>
        get() = foodSearchResultMutable
    private val updateLocationResponseMutable = MutableLiveData<ResultData<UpdateLocationResponse?>>()
    private val mambaRegistrationResponseMutable = MutableLiveData<ResultData<MambaRegistrationResponse?>>()
    /**
     * Shared by registration and location update, so it holds the user info from whichever of the
     * two responses arrived last.
     */
    private val userInfoModelMutableLiveData = MutableLiveData<UserInfoModel>()
    private val locationAddressMutableLiveData = MutableLiveData<List<Address>>()
    /**
     * Identifies the search most recently started, so replies from older, overlapping searches can
     * be dropped.
     */
    private var latestFoodSearchRequest: GetFoodSearchRequest? = null

    /**
     * Each call returns a new LiveData built from the use case's flow. That flow is collected only
     * while the LiveData has an active observer, so callers should observe the returned instance
     * rather than call this again for each update.
     */
    fun getGeocoderAddress(
        latitude: Double,
        longitude: Double,
        appLanguage: String
    ): LiveData<List<Address>> {
        return locationSettingsUseCase
            .getGeocoderAddress(latitude, longitude, appLanguage)
            .asLiveData()
    }

    fun getMambaRegistrationResponseLive(): LiveData<ResultData<MambaRegistrationResponse?>> {
        return mambaRegistrationResponseMutable
    }

    fun getUpdateLocationResponseLive(): LiveData<ResultData<UpdateLocationResponse?>> {
        return updateLocationResponseMutable
    }
    fun getUserInfoModelLiveData(): LiveData<UserInfoModel> {
        return userInfoModelMutableLiveData
    }
    fun mambaRegistration(latLng: LatLng) {
        // Even when this check passes, nothing below runs unless a deviceId is stored.
        if (SharedPreferencesManager.getInstance().msisdn.isNullOrEmpty() && SharedPreferencesManager.getInstance().authToken.length > 0 && SharedPreferencesManager.getInstance().deviceId.isNullOrEmpty()) {
            return
        }
        if (!SharedPreferencesManager.getInstance().deviceId.isNullOrEmpty()) {
            val mambaRegistrationRequest = MambaRegistrationRequest()
            // The coordinates are written only if a freshly built request already has a userInfo.
            // Otherwise the request is sent without them. Doubles become strings via toString, so
            // 25.2 is sent as "25.2".
            if (mambaRegistrationRequest.userInfo != null) {
                mambaRegistrationRequest.userInfo?.latitude = latLng.latitude.toString()
                mambaRegistrationRequest.userInfo?.longitude = latLng.longitude.toString()
            }
            // Loading is set before the coroutine starts, so observers see it even if the reply
            // comes back immediately.
            mambaRegistrationResponseMutable.value = ResultData.Loading()
            viewModelScope.launch {
                val resultData =
                    mambaRegistrationUseCase.mambaRegistration(mambaRegistrationRequest)
                var update = false
                if (resultData is ResultData.Success<*>) {
                    // The update path is taken only on a successful registration that stored a
                    // mambaId, so updateLocation sends the location update instead of registering.
                    update = SharedPreferencesManager.getInstance().mambaId.length > 0
                    // A success can carry null data. In that case the user info LiveData is left
                    // unchanged.
                    val mambaRegistrationResponse = resultData.data as MambaRegistrationResponse?
                    if (mambaRegistrationResponse != null) {
                        val userInfo = mambaRegistrationResponse.userInfo
                        if (userInfo != null) {
                            userInfoModelMutableLiveData.value = userInfo
                        }
                    }
                }
                // This LiveData is always given the result. On the update path observers also get
                // the location outcome through the update-location LiveData.
                mambaRegistrationResponseMutable.value = resultData
                // This stays false when registration fails or stores no mambaId. That prevents a
                // loop, because updateLocation with an empty mambaId would call mambaRegistration
                // again.
                if (update) {
                    updateLocation(latLng)
                }
            }
        }
    }

    fun searchFood(keyword: String) {
        // Unlike the location calls, a search needs all three of msisdn, authToken and deviceId.
        // If any is empty, no Loading is emitted and the previous result stays in place.
        if (SharedPreferencesManager.getInstance().msisdn.length > 0 && SharedPreferencesManager.getInstance().authToken.length > 0 && SharedPreferencesManager.getInstance().deviceId.length > 0) {
            val getFoodSearchRequest = GetFoodSearchRequest(keyword)
            latestFoodSearchRequest = getFoodSearchRequest
            foodSearchResultMutable.value = ResultData.Loading()
            viewModelScope.launch {
                // Each call launches its own request. When searches overlap, only the result of the
                // most recently started search sets the value.
                val result = foodSearchUseCase.getFoodSearch(getFoodSearchRequest)
                // The check uses reference identity, so two searches for the same keyword are
                // still told apart. For example, if "pizza" is searched twice and the first reply
                // arrives after the second search has started, that first reply is dropped.
                if (latestFoodSearchRequest === getFoodSearchRequest) {
                    foodSearchResultMutable.value = result
                }
            }
        }
    }

    /**
     * If no mambaId is stored, this call becomes a registration. Its outcome then arrives on the
     * registration LiveData, and it reaches the update-location LiveData only after registration
     * succeeds.
     */
    fun updateLocation(latLng: LatLng) {
        if (SharedPreferencesManager.getInstance().msisdn.isNullOrEmpty() && SharedPreferencesManager.getInstance().authToken.length > 0 && SharedPreferencesManager.getInstance().deviceId.isNullOrEmpty()) {
            return
        }
        if (!SharedPreferencesManager.getInstance().deviceId.isNullOrEmpty()) {
            // A mambaId left by an earlier successful registration decides which request is sent.
            if (SharedPreferencesManager.getInstance().mambaId.length == 0) {
                mambaRegistration(latLng)
            } else {
                val updateLocationRequest = UpdateLocationRequest()
                if (updateLocationRequest.userInfo != null) {
                    updateLocationRequest.userInfo?.latitude = latLng.latitude.toString()
                    updateLocationRequest.userInfo?.longitude = latLng.longitude.toString()
                }
                // Unlike searchFood and mambaRegistration, no Loading value is emitted here, and
                // overlapping updates can finish in any order.
                viewModelScope.launch {
                    val resultData = locationAccessUseCase.updateLocation(updateLocationRequest)
                    if (resultData is ResultData.Success<*>) {
                        val updateLocationResponse = resultData.data as UpdateLocationResponse?
                        if (updateLocationResponse != null) {
                            val userInfo = updateLocationResponse.userInfo
                            if (userInfo != null) {
                                // The user info is updated before the response LiveData below, so
                                // observers of the response can already read the new user info.
                                userInfoModelMutableLiveData.value = userInfo
                            }
                        }
                        updateLocationResponseMutable.value = resultData
                    } else {
                        // Failures and other non-success results reach the same LiveData
                        // unchanged, so observers must check the ResultData type themselves.
                        updateLocationResponseMutable.value = resultData
                    }
                }
            }
        }
    }
}
