/*
 * Drives a screen where the user detects or picks a location, turns coordinates into a readable
 * address and confirms the choice. All screen state lives in one UpdateUserLocationUiState held in
 * a private MutableStateFlow, and the UI reads the read-only userLocationUIState. Every method
 * changes that state through update with copy, so fields it does not name keep their values.
 * Coordinates are geocoded either by the platform geocoder or by an OSM use case, chosen on each
 * call by isOpenStreetMapEnabled. Confirming hands latLng and isFromHome to the base class's
 * getUserLocation, and onUserLocationResult maps each ResultData to loading, success or
 * error-dialog state.
 */
package ae.quavivik.smiles.addressbook.viewmodels

import ae.quavivik.smiles.addressbook.ui.UpdateUserLocationUiState
import ae.quavivik.smiles.addressbook.usecases.CheckLocationServiceUseCase
import ae.quavivik.smiles.addressbook.usecases.GetCurrentLocationUseCase
import ae.quavivik.smiles.addressbook.usecases.GetLocationWithCityUseCase
import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.data.sharedusecase.GetUserLocationUseCase
import ae.quavivik.smiles.core.models.addressbook.UserLocation
import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.core.models.base.UserInfoModel
import ae.quavivik.smiles.core.models.mamba.getcities.City
import ae.quavivik.smiles.network.model.ResultData

import android.location.Address

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.norvevik.g.maps.model.LatLng

/**
 * Hilt injects the use cases; only the provider is passed on to BaseSectionsViewModel.
 */
@HiltViewModel
class SetUserLocationViewModel @Inject constructor(
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider,
    private val checkLocationServiceUseCase: CheckLocationServiceUseCase,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val getLocationWithCityUseCase: GetLocationWithCityUseCase,
    private val getUserLocationUseCase: GetUserLocationUseCase
) : BaseSectionsViewModel(baseSectionsUseCasesProvider = baseSectionsUseCasesProvider) {

    /**
     * Writes go only through MutableStateFlow.update, which applies each change atomically, so
     * coroutines launched by different methods do not overwrite each other's fields.
     */
    private val _userLocationUIState: MutableStateFlow<UpdateUserLocationUiState> =
        MutableStateFlow(UpdateUserLocationUiState())
    val userLocationUIState: StateFlow<UpdateUserLocationUiState> =
        _userLocationUIState.asStateFlow()
    /**
     * Becomes the isLoading value on every emission of the location-service check, so a check made
     * while detecting keeps the spinner on.
     */
    var detectLocation: Boolean = false
    /**
     * Nothing in this class sets it to false; updateLocationDetails sets it back to true.
     */
    val isConfirmLocationButtonEnabled: MutableState<Boolean> = mutableStateOf(true)
    var isFromHome :Boolean = false
    /**
     * Read once from the saved-state key FROM_CART when the view model is built; a missing key
     * gives false, and only this class can change it.
     */
    var isFromCart :Boolean = baseSectionsUseCasesProvider.savedStateHandle.get<Boolean>("FROM_CART") ?: false
        private set
    var selectedCity: City? = null
     /**
      * Source of the coordinates sent by handleOnConfirmUserLocation, so it should be set before
      * confirming.
      */
     var latLng: LatLng? = null
    fun checkLocationServiceIsEnabled() {
        viewModelScope.launch {
            checkLocationServiceUseCase.isLocationServiceIsEnabled()
                .collect {
                    // Each emission replaces locationSettingsTask until resetResponseState sets it
                    // back to null.
                    _userLocationUIState.update { state ->
                        state.copy(isLoading = detectLocation, locationSettingsTask = it)
                    }
                }
        }
    }

    fun getUserAddressFromLatLong(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            // Clearing the address first keeps the old text from showing while the new lookup
            // runs.
            _userLocationUIState.update { state ->
                state.copy(isLoading = true, address = null)
            }

            if (!isOpenStreetMapEnabled()) {
                val address = baseUseCasesProvider.locationSettingsUseCase.getGeocoderAddress(
                    latitude = latitude,
                    longitude = longitude,
                    appLanguage = sharedPreferences.getAppLanguage()!!
                )
                address.collect {
                    // A null or empty geocoder list only clears isLoading and leaves the address
                    // empty. Only the first match is formatted.
                    if (!it.isNullOrEmpty()) {
                        getFormattedAddress(it[0]).let {
                            _userLocationUIState.update { state ->
                                state.copy(isLoading = false, address = it)
                            }
                        }

                    } else {
                        _userLocationUIState.update { state ->
                            state.copy(isLoading = false)
                        }
                    }
                }

            } else {
                // On this path only a Success with non-null data and a non-null address changes
                // the state; any other result leaves it as set at the start of the call.
                baseUseCasesProvider.osmLocationSettingsUseCase.geoCodeLatLngUsingOSM(
                    LatLng(latitude, longitude), sharedPreferences.getAppLanguage()!!
                ).collect { result ->
                    if (result is ResultData.Success) {
                        result.data?.let { data ->
                            val address = data.address

                            address?.let { geocodedAddress ->
                                var countryName = geocodedAddress.village;

                                if (countryName == null && data.displayName != null) {
                                  countryName = data.displayName;
                                }

                                if(countryName == null) {
                                    countryName = geocodedAddress.country;
                                }

                                if(countryName == null) {
                                    countryName = geocodedAddress.state;
                                }

                                _userLocationUIState.update { state ->
                                    state.copy(isLoading = false, address = countryName)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends every line from 0 to maxAddressLineIndex, each followed by a space, so lines "A" and
     * "B" give "A B " with a trailing space. When there are no lines, maxAddressLineIndex is -1,
     * the range 0..-1 is empty and the result is "".
     */
    fun getFormattedAddress(address: Address): String {
        var addressOutput = StringBuilder()
        for (i in 0..address.maxAddressLineIndex) {
            addressOutput.append(address.getAddressLine(i)).append(" ")
        }
        return addressOutput.toString()
    }

    fun handleOnConfirmUserLocation() {
        viewModelScope.launch {
            _userLocationUIState.update { state ->
                state.copy(isLoading = true)
            }
            // Both coordinates are sent as strings, and isFromHome is passed along unchanged.
            getUserLocation(UserInfoModel(latitude = latLng?.latitude.toString(), longitude = latLng?.longitude.toString()), isFromHome)
        }
    }
    fun updateLocationDetails(selectedPlace : String){
        viewModelScope.launch {
            // A place picked by the user re-enables the confirm button and replaces the geocoded
            // address text.
            isConfirmLocationButtonEnabled.value = true
            _userLocationUIState.update { state ->
                state.copy(address = selectedPlace)
            }
        }
    }
    override fun onUserLocationResult(
        resultData: ResultData<UserLocation>,
        isFromDetectLocation: Boolean
    ) {
        // Every branch sets isLoading; only Loading turns it on, and all the others turn it off.
        when (resultData) {
            is ResultData.Loading -> {
                _userLocationUIState.update { state ->
                    state.copy(isLoading = true)
                }
            }

            is ResultData.Success -> {
                resultData.data?.let {
                    // isLocationUpdated becomes true even when data is null; only a non-null
                    // location is stored as recent.
                    updateRecentLocation(userLocation = it)
                }
                _userLocationUIState.update { state ->
                    state.copy(isLoading = false, isLocationUpdated = true)
                }
            }

            is ResultData.Failed -> {
                _userLocationUIState.update { state ->
                    state.copy(
                        isLoading = false, isLocationUpdated = false,
                        errorDialog = ErrorDialog(
                            msg = resultData.message ?: genericErrorMessage
                        )
                    )
                }
            }

            is ResultData.Logout -> {
                // The base logout runs before the loading and updated flags are cleared.
                logout(isLogout = true)
                _userLocationUIState.update { state ->
                    state.copy(isLoading = false, isLocationUpdated = false)
                }
            }

            else -> {
                // Any other variant gets the generic message with no detail from the result.
                _userLocationUIState.update { state ->
                    state.copy(
                        isLoading = false, isLocationUpdated = false,
                        errorDialog = ErrorDialog(msg = genericErrorMessage)
                    )
                }
            }
        }
    }

    /**
     * Clears only errorDialog; every other field keeps its value.
     */
    fun resetDialogState() {
        _userLocationUIState.update { state ->
            state.copy(errorDialog = null)
        }
    }

    /**
     * Clears the isLocationUpdated flag that a Success result sets.
     */
    fun resetGetUserLocationResponse() {
        _userLocationUIState.update { state ->
            state.copy(isLocationUpdated = false)
        }
    }

    /**
     * Clears the task stored by checkLocationServiceIsEnabled.
     */
    fun resetResponseState() {
        _userLocationUIState.update { state ->
            state.copy(locationSettingsTask = null)
        }
    }

    fun showHideCitiesBottomSheet(isShow: Boolean) {
        // Showing or hiding the sheet also turns off any loading indicator.
        _userLocationUIState.update { state ->
            state.copy(showCitiesBottomSheet = isShow, isLoading = false)
        }
    }

    fun updatePermissionDetailDialog(permissions: String?) {
        // Passing null clears the stored permissions value.
        _userLocationUIState.update { state ->
            state.copy(permissions = permissions)
        }
    }
}
