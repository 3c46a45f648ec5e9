/*
 * Abstract base view model that resolves, stores and publishes the user's location for screens
 * built on it. getUserLocation collects a location use case and, for callers other than home,
 * registers the coordinates through updateLocationV2 before writing preferences and the header
 * state. Any failure can clear the cached location, and every outcome, Loading included, goes to
 * the onUserLocationResult hook. GPS, geocoding and location-service checks wrap the location
 * settings use cases and push results into shared flows or the OSM state flow. Subclasses must
 * supply isRegisteredInMamba, which gates updateLocation, and all methods share the
 * sharedPreferences store and the _screenUiState flow.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.base.usecaseprovider.BaseLocationUseCasesProvider
import ae.quavivik.smiles.basecompose.uistate.OSMUiState
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.addressbook.UserLocation
import ae.quavivik.smiles.core.models.base.UserInfoModel
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationRequest
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationResponse
import ae.quavivik.smiles.core.models.revamphome.HeaderLocation
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.R

import android.content.Context
import android.location.Address
import android.location.Location
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.update

import org.norvevik.g.location.LocationSettingsResponse
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.tasks.Task

/**
 * The constructor forwards the provider's members to BaseViewModel, so one provider object
 * supplies both this class and its parent.
 */
abstract class BaseLocationViewModel(
    open val baseUseCasesProvider: BaseLocationUseCasesProvider
) : BaseViewModel(
    savedStateHandle = baseUseCasesProvider.savedStateHandle,
    updateWishListUseCase = baseUseCasesProvider.updateWishListUseCase,
    analyticsManager = baseUseCasesProvider.analyticsManager,
    getLiveChatUseCase = baseUseCasesProvider.getLiveChatUseCase,
    registerPersonalizationEventUseCase = baseUseCasesProvider.registerPersonalizationEventUseCase,
    registerGamificationEventUseCase = baseUseCasesProvider.registerGamificationEventUseCase,
    resourceUseCase = baseUseCasesProvider.resourceUseCase,
    stringResourceManager = baseUseCasesProvider.stringResourceManager
) {
    /**
     * A MutableSharedFlow with no replay: a value emitted while nobody collects is dropped. Only
     * the success branch of updateLocation emits here.
     */
    val userInfoModelMutableLiveData = MutableSharedFlow<UserInfoModel>()

    /**
     * Written through value inside viewModelScope.launch, which runs on the main dispatcher.
     * Readers use updateLocationResponseLive.
     */
    internal val updateLocationResponseMutable = MutableLiveData<ResultData<UpdateLocationResponse>>()

    /**
     * Receives only the non-OSM geocoder results. Like the other shared flows here it has no
     * replay, so only active collectors see them.
     */
    internal val _geocoderAddress = MutableSharedFlow<List<Address>>()
    val geocoderAddress: SharedFlow<List<Address>>
        get() = _geocoderAddress.asSharedFlow()

    /**
     * Holds the latest OSM geocoding response. It changes only when an OSM lookup succeeds with
     * non-null data.
     */
    internal val _osmUIState = MutableStateFlow(OSMUiState())
    val osmUIState: StateFlow<OSMUiState> = _osmUIState.asStateFlow()

    /**
     * Builds the entry stored in the recent locations list; isDeliverable is always set to true
     * for these entries.
     */
    private fun mapUserLocationToInfo(userLocation: UserLocation): UserInfoModel {
        return UserInfoModel(
            location = userLocation.location,
            latitude = userLocation.latitude,
            longitude = userLocation.longitude,
            isDeliverable = true,
            nickName = userLocation.nickName,
            cityId = userLocation.cityId
        )
    }

    /**
     * A null location leaves everything unchanged. Otherwise it stores the coordinates, with a
     * null location or nickname replaced by an empty string, and then rebuilds the header from the
     * stored values so that the header matches preferences.
     */
    private fun updateLocationDetails(userLocation: UserLocation?)
    {
        userLocation?.let {
            sharedPreferences.saveUserLocation(it.latitude, it.longitude)
            sharedPreferences.location = it.location ?: ""
            sharedPreferences.nickName = it.nickName ?: ""
            _screenUiState.update {
                it.copy(
                    location = HeaderLocation(
                        sharedPreferences.nickName,
                        sharedPreferences.location
                    )
                )
            }
        }
    }

    /**
     * isFromHome skips server registration. isFromHome or isFromCart decides whether failures
     * clear the cached location. isFromDetectLocation is only passed through to
     * onUserLocationResult.
     */
    fun getUserLocation(
        userInfoModel: UserInfoModel? = null,
        isFromHome: Boolean = false,
        isFromCart: Boolean = false,
        isFromDetectLocation: Boolean = false
    ) {
        viewModelScope.launch {
            baseUseCasesProvider.getUserLocationUseCase.invoke(userInfoModel)
                .collect { isSuccessResult ->
                    when (isSuccessResult) {
                        is ResultData.Loading -> {
                            // Loading is forwarded unchanged so that overriding screens can show
                            // progress.
                            onUserLocationResult(isSuccessResult, isFromDetectLocation)
                        }

                        is ResultData.Success -> {
                            val userLocation = isSuccessResult.data?.userLocation
                            // A success that carries no userLocation is handled like a failure and
                            // reported with the generic message.
                            if (userLocation == null) {
                                resetHeaderLocation(isFromHome || isFromCart)
                                onUserLocationResult(
                                    ResultData.Failed(message = genericErrorMessage),
                                    isFromDetectLocation
                                )
                            } else {
                                val lat = userLocation.latitude
                                val lng = userLocation.longitude
                                // Both coordinate strings must be non-empty before anything is
                                // registered or stored.
                                if (!lat.isNullOrEmpty() && !lng.isNullOrEmpty()) {
                                    if (!isFromHome) {
                                        // updateLocationV2 completes without emitting when the
                                        // account checks fail. onEmpty turns that silent case into
                                        // a Failed result, so the error path resets the header
                                        // instead of leaving the call with no outcome. Preferences
                                        // are only written after the server accepts the
                                        // coordinates.
                                        updateLocationV2(LatLng(lat.toDouble(), lng.toDouble()))
                                            .onEmpty { emit(ResultData.Failed(message = genericErrorMessage)) }
                                            .collectResultData(
                                                onSuccess = { updateLocationResponse ->
                                                    sharedPreferences.setLocationId(
                                                        updateLocationResponse.userInfo?.locationId.orEmpty()
                                                    )
                                                    sharedPreferences.setMambaId(
                                                        updateLocationResponse.userInfo?.mambaId.orEmpty()
                                                    )
                                                    updateLocationDetails(userLocation)
                                                    onUserLocationResult(
                                                        ResultData.Success(userLocation),
                                                        isFromDetectLocation
                                                    )
                                                },
                                                onError = { message, _ ->
                                                    resetHeaderLocation(isFromHome || isFromCart)
                                                    onUserLocationResult(
                                                        ResultData.Failed(message = genericErrorMessage),
                                                        isFromDetectLocation
                                                    )
                                                }
                                            )
                                    } else {
                                        // Home callers skip server registration and store the
                                        // location directly.
                                        updateLocationDetails(userLocation)
                                        onUserLocationResult(
                                            ResultData.Success(userLocation),
                                            isFromDetectLocation
                                        )
                                    }
                                } else {
                                    // With a coordinate missing, the cache is cleared for home and
                                    // cart callers. The result is still reported as Success with
                                    // the incomplete location.
                                    resetHeaderLocation(isFromHome || isFromCart)
                                    onUserLocationResult(
                                        ResultData.Success(userLocation),
                                        isFromDetectLocation
                                    )
                                }
                            }
                        }

                        is ResultData.Failed -> {
                            // A Failed result keeps the server's message, Logout is passed on as
                            // Logout, and an Exception is reported as Failed with the generic
                            // message.
                            resetHeaderLocation(isFromHome || isFromCart)
                            onUserLocationResult(
                                ResultData.Failed(message = isSuccessResult.message),
                                isFromDetectLocation
                            )
                        }

                        is ResultData.Logout -> {
                            resetHeaderLocation(isFromHome || isFromCart)
                            onUserLocationResult(
                                ResultData.Logout(),
                                isFromDetectLocation
                            )
                        }

                        is ResultData.Exception -> {
                            resetHeaderLocation(isFromHome || isFromCart)
                            onUserLocationResult(
                                ResultData.Failed(message = genericErrorMessage),
                                isFromDetectLocation
                            )
                        }
                    }
                }
        }
    }

    /**
     * An empty hook that subclasses override to react to every outcome of getUserLocation.
     */
    open fun onUserLocationResult(
        resultData: ResultData<UserLocation>,
        isFromDetectLocation: Boolean
    ) {
    }

    val userInfoModelLiveData: SharedFlow<UserInfoModel>
        get() = userInfoModelMutableLiveData.asSharedFlow()

    /**
     * Shared flow of the current location updates
     */
    internal val _currentLocationSharedFlow = MutableSharedFlow<LatLng>()
    /**
     * Fed by getGPSLocation and getGPSLocationFlow. Emissions with no active collector are lost.
     */
    val currentLocationSharedFlow: SharedFlow<LatLng> = _currentLocationSharedFlow.asSharedFlow()

    val updateLocationResponseLive: LiveData<ResultData<UpdateLocationResponse>>
        get() = updateLocationResponseMutable

    /**
     * Whether the user has denied the location permission
     */
    private var permissionDenied = false
    /**
     * Reads the flag set through the overload below. It stays false until that overload is called.
     */
    protected fun isPermissionDenied(): Boolean {
        return permissionDenied
    }

    /**
     * An overload with the same name that sets the flag instead of reading it.
     */
    fun isPermissionDenied(isPermissionDenied: Boolean) {
        permissionDenied = isPermissionDenied
    }

    /**
     * The nickname falls back to defaultLocation, and the area stays as stored. Example: nickname
     * "", location "Marina", default "Set location" gives ("Set location", "Marina").
     */
    fun onResumeGetFormattedLocation(defaultLocation: String): Pair<String, String> {
        val nickName = sharedPreferences.nickName.ifEmpty { defaultLocation }
        val area = sharedPreferences.location.ifEmpty { "" }
        return Pair(nickName, area)
    }

    /**
     * Emits the received locations after a short delay and forwards them to currentLocationSharedFlow
     */
    fun getGPSLocation(): LiveData<LatLng> = flow {
        // Waits 6000 ms before the first location is collected. asLiveData cancels the block after
        // its timeout with no observers and restarts it on the next activation, and the restart
        // repeats this delay.
        delay(6000)
        baseUseCasesProvider.locationSettingsUseCase.location.collect { currentLocation ->
                _currentLocationSharedFlow.emit(currentLocation)
                // Each location goes both to currentLocationSharedFlow and to this LiveData's
                // observers.
                emit(currentLocation)
        }
    }.asLiveData(Dispatchers.IO)

    fun getGPSLocationFlow() {
        // Each call starts a separate collector that ends once the location task has completed.
        viewModelScope.launch(Dispatchers.IO) {
            // Collection runs on Dispatchers.IO, so the shared flow is emitted from a background
            // thread.
            baseUseCasesProvider.locationSettingsUseCase.location.collect { currentLocation ->
                    _currentLocationSharedFlow.emit(currentLocation)
            }
        }
    }

    /**
     * A cold flow: each collector starts its own location request, with the upstream work shifted
     * to IO.
     */
    fun getGPSLocationFlowV2(): Flow<LatLng> =
        baseUseCasesProvider.locationSettingsUseCase.locationV2.flowOn(Dispatchers.IO)

    /**
     * Method to trigger the location api to get current address
     *
     * @param appLanguage -> current configured device language
     */
    fun getGeocoderAddress(latitude: Double, longitude: Double, appLanguage: String) {
        viewModelScope.launch {
            // The stored OpenStreetMap flag picks the backend. The two paths publish to different
            // streams: the geocoderAddress flow or osmUIState.
            if (!isOpenStreetMapEnabled()) {
                // OSM is disabled: use the location settings geocoder
                baseUseCasesProvider.locationSettingsUseCase.getGeocoderAddress(
                    latitude,
                    longitude,
                    appLanguage
                ).collect { geocodedAddresses ->
                    _geocoderAddress.emit(geocodedAddresses)
                }
            } else {
                // OSM is enabled: geocode through OpenStreetMap
                baseUseCasesProvider.osmLocationSettingsUseCase.geoCodeLatLngUsingOSM(
                    LatLng(latitude, longitude),
                    appLanguage
                ).collect { geocodedAddresses ->
                    if (geocodedAddresses is ResultData.Success)
                        // Results that are not Success, or that carry null data, are ignored, so
                        // osmUIState keeps its previous response.
                        geocodedAddresses.data?.let {
                            _osmUIState.update { osmUIState ->
                                osmUIState.copy(response = it)
                            }
                        }
                }
            }
        }
    }

    fun isOpenStreetMapEnabled(): Boolean {
        return sharedPreferences.isOpenStreetMap
    }

    /**
     * Checks if location is set or not
     *
     * @return true -> in case of location has been set
     */
    fun isLocationSet(): Boolean {
        // A location made only of whitespace counts as not set.
        return sharedPreferences.location.isNotBlank()
    }

    /**
     * Opens the screen to update the location, or the screen to add one with location detection
     *
     * @param isAlreadyLocationSet -> [Boolean] true in case Location is already set and
     * false otherwise
     */
    fun openUpdateLocationActivity(context: Context, isAlreadyLocationSet: Boolean) {
        if (isAlreadyLocationSet) {
            val intent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface
                ?.getUpdateUserLocationActivity(context)
            startNewActivity(
                context,
                intent!!,
            )
        } else {
            val bundle = Bundle()
            // Only the add-location screen receives extras: DETECT_LOCATION set to true.
            bundle.putBoolean("DETECT_LOCATION", true)
            val intent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface
                ?.getAddUserLocationActivity(context)
            startNewActivity(
                context,
                intent!!,
                bundle
            )
        }
    }

    /**
     * if the API request fails, set the location header field to its initial state
     */
    protected fun resetHeaderLocation(resetCacheOnFailure: Boolean) {
        // getUserLocation passes true only for home or cart callers, so other callers keep their
        // cached location on failure.
        if (!resetCacheOnFailure) return
        sharedPreferences.apply {
            saveUserLocation("", "")
            setLocationId("")
            location = ""
            nickName = ""
        }
        // The header shows the set_location string with an empty area until a location is stored
        // again.
        val temporaryLocation = baseUseCasesProvider.stringResourceManager.getString(R.string.set_location)
        _screenUiState.update {
            it.copy(
                location = HeaderLocation(
                    temporaryLocation,
                    "",
                )
            )
        }
    }

    /**
     * Returns true when the two points are more than 500 metres apart, and false when they are
     * within 500 metres. A null point is treated as latitude 0, longitude 0, and any exception
     * gives false. Example: two identical points give a distance of 0, so the result is false.
     */
    fun isDistanceInRange(pointOne: LatLng?, pointTwo: LatLng?): Boolean {
        return try {
            val locationA = Location("locationA")
            locationA.latitude = pointOne?.latitude ?: 0.0
            locationA.longitude = pointOne?.longitude ?: 0.0

            val locationB = Location("locationA")
            locationB.latitude = pointTwo?.latitude ?: 0.0
            locationB.longitude = pointTwo?.longitude ?: 0.0

            val distance: Float = locationA.distanceTo(locationB)
            (distance > 500)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Emits a single value on IO: the Task returned by the use case. The Task is handed back
     * without waiting for it to finish.
     */
    fun checkLocationServiceIsEnabledV2(context: Context): Flow<Task<LocationSettingsResponse>> = flow {
        emit(
            baseUseCasesProvider.locationSettingsUseCase.checkLocationServiceIsEnabled(
                context
            )
        )
    }.flowOn(Dispatchers.IO)

    open fun updateLocation(currentLocation: LatLng) {
        // Runs only for a guest or a user with a stored msisdn, and only when an auth token and a
        // device ID are present. If any of these checks fails, nothing happens.
        if (isGuestUser() || sharedPreferences.msisdn.isNotEmpty())
            if (sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {

                // The subclass gate: if it returns false, no request is sent and no LiveData value
                // is posted.
                if (!isRegisteredInMamba(currentLocation)) {
                    return
                }

                viewModelScope.launch {
                    val updateLocationRequest = UpdateLocationRequest()
                    updateLocationRequest.userInfo?.latitude = currentLocation.latitude.toString()
                    updateLocationRequest.userInfo?.longitude = currentLocation.longitude.toString()
                    baseUseCasesProvider.updateLocationUseCase.updateLocation(updateLocationRequest)
                        .collect { resultData ->
                            when (resultData) {
                                is ResultData.Success -> {
                                    // A success that carries userInfo updates the header nickname,
                                    // using "--" when the nickname is null, and emits the
                                    // userInfo. emit suspends until every current subscriber has
                                    // received the value.
                                    resultData.data?.userInfo?.let {
                                        nickName(it.nickName ?: "--")
                                        userInfoModelMutableLiveData.emit(it)
                                    }
                                    // Every result, success or not, is posted to
                                    // updateLocationResponseMutable.
                                    updateLocationResponseMutable.value = resultData
                                }

                                else -> {
                                    updateLocationResponseMutable.value = resultData
                                }
                            }
                        }
                }
            }
    }

    /**
     * A cold flow with the same account checks as updateLocation but without isRegisteredInMamba.
     * When the checks fail it completes empty, which getUserLocation handles through onEmpty.
     */
    fun updateLocationV2(currentLocation: LatLng): Flow<ResultData<UpdateLocationResponse>> = flow {
        if (isGuestUser() || sharedPreferences.msisdn.isNotEmpty())
            if (sharedPreferences.authToken.isNotEmpty() && sharedPreferences.deviceId.isNotEmpty()) {
                baseUseCasesProvider.registerAndUpdateMambaUseCase
                    .registerAndUpdate(currentLocation).collect { resultData ->
                        emit(resultData)
                    }
            }
    }


    /**
     * Keeps a most-recent-first list capped at 10 entries, matched by the location text. Example:
     * 10 entries with a match at index 4 become 9 after the removal and 10 after the insert, so
     * nothing is trimmed; 10 entries with no match become 11, and the entry at index 10 is
     * dropped.
     */
    fun updateRecentLocation(userLocation: UserLocation) {
        val recentLocations = sharedPreferences.recentLocations!!
        val foundLocation = recentLocations.find { it != null && it.location == userLocation.location }
        val index = if (foundLocation != null) recentLocations.indexOf(foundLocation) else -1
        if (index >= 0) {
            recentLocations.removeAt(index)
        }

        recentLocations.add(0, mapUserLocationToInfo(userLocation))
        if (recentLocations.size > 10) {
            val sublistToRemove = recentLocations.subList(10, recentLocations.size)
            // Removes, by equality, the entries that match those past index 9.
            recentLocations.removeAll(sublistToRemove.toSet())
        }
        // Writes the list back so that the change is persisted.
        sharedPreferences.recentLocations = recentLocations
    }

    fun resetLastKnownLocation() {
        // Clears only the last known location; the saved user location and nickname are left as
        // they are.
        sharedPreferences.saveLastKnownLocation("", "")
    }

    /**
     * Replaces only the header nickname and keeps the current area. updateLocation calls this
     * after a successful request.
     */
    open fun nickName(nickName: String) {
        _screenUiState.update { it.copy(location = it.location.copy(nickName = nickName)) }
    }

    /**
     * Called by updateLocation before any request is sent; returning false cancels the update.
     */
    abstract fun isRegisteredInMamba(currentLocation: LatLng): Boolean
}
