/*
 * Backs an address-book screen for choosing, deleting and setting a default delivery location,
 * holding its screen state in one state flow that the methods update. loadAllAddress fills the
 * list and works out which entry matches the location stored in shared preferences.
 * onAddressSelected records the user's pick, and onConfirmClicked sends it to the save use case as
 * the new default. Deleting the currently selected address sets off a fresh location lookup, whose
 * outcome arrives in onUserLocationResult. The onXxxShown and reset methods clear one-shot fields
 * after the UI has used them, so the same message or dialog is not shown again.
 */
package ae.quavivik.smiles.addressbook.viewmodels

import ae.quavivik.smiles.addressbook.ui.UserAddressesUiStates
import ae.quavivik.smiles.addressbook.usecases.GetAllAddressesUseCase
import ae.quavivik.smiles.addressbook.usecases.RemoveAddressesUseCase
import ae.quavivik.smiles.addressbook.usecases.SaveUpdateAddressV2UseCase
import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.addressbook.UserLocation
import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.core.models.base.UserInfoModel
import ae.quavivik.smiles.core.models.mamba.getalladdresses.GetAllAddressesRequest
import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress
import ae.quavivik.smiles.core.models.mamba.removeaddress.RemoveAddressRequest
import ae.quavivik.smiles.core.models.mamba.saveupdateaddress.SaveUpdateAddressRequest
import ae.quavivik.smiles.network.model.ResultData
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Injected by Hilt; the sections provider supplies the saved state handle, shared preferences, the
 * location helpers and logout used below.
 */
@HiltViewModel
class UpdateUserLocationViewModel @Inject constructor(
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider,
    private val getAllAddressesUseCase: GetAllAddressesUseCase,
    private val removeAddressesUseCase: RemoveAddressesUseCase,
    private val saveUpdateAddressV2UseCase: SaveUpdateAddressV2UseCase
) : BaseSectionsViewModel(baseSectionsUseCasesProvider) {

    /**
     * Every change goes through update with copy, so each method replaces only its own fields and
     * keeps the rest of the screen state.
     */
    private val _userLocationUIState = MutableStateFlow(UserAddressesUiStates())
    val userLocationUIState: StateFlow<UserAddressesUiStates> = _userLocationUIState.asStateFlow()

    /**
     * Held in Compose state so composables that read it recompose; it is kept apart from the
     * selectedAddress copy inside the UI state, and the two can differ.
     */
    var selectedAddress: UserAddress? by mutableStateOf(null)

    /**
     * Read once from navigation arguments in init; only this class can change it.
     */
    var isFromCart: Boolean = false
        private set
    var isFromHome: Boolean = false
    /**
     * When true, a successful location result is also passed to updateRecentLocation.
     */
    var addLocationToRecent = false

    /**
     * Each missing navigation key falls back to false.
     */
    init {
        isFromCart = baseSectionsUseCasesProvider.savedStateHandle.get<Boolean>("FROM_CART") ?: false
        isFromHome = baseSectionsUseCasesProvider.savedStateHandle.get<Boolean>("IS_FROM_HOME_LOCATION") ?: false
    }

    /**
     * Used when the address list arrives through screen extras instead of the API, so no network
     * call is made here.
     */
    fun setAddressesFromExtras(userAddresses: ArrayList<UserAddress>) {
        // The match uses exact Double equality against the stored coordinates parsed from text and
        // also needs selection == 1; if nothing matches, selectedAddress becomes null.
        selectedAddress = userAddresses.find {
            it.latitude == sharedPreferences.latitude.toDoubleOrNull() &&
                    it.longitude == sharedPreferences.longitude.toDoubleOrNull() &&
                    it.selection == 1
        }
        _userLocationUIState.update {
            it.copy(
                addresses = userAddresses,
                isFromCart = isFromCart,
                selectedAddress = selectedAddress
            )
        }
    }

    /**
     * Does nothing, and changes no state, when the session check below fails, so the loading flag
     * is never raised for such users.
     */
    fun loadAllAddress() {
        // The else branch is the whole && expression: a guest needs only an auth token, and any
        // other user needs both an msisdn and an auth token.
        val isLoggedIn =
            if (isGuestUser()) SharedPreferencesManager.getInstance().authToken.isNotEmpty() else SharedPreferencesManager.getInstance().msisdn.isNotEmpty()
                    && SharedPreferencesManager.getInstance().authToken.isNotEmpty()
        val isValidUser = isLoggedIn && SharedPreferencesManager.getInstance().deviceId.isNotEmpty()

        if (!isValidUser) {
            return
        }

        // The request runs on the IO dispatcher, and state updates come from those callbacks
        // through the thread-safe update.
        viewModelScope.launch(Dispatchers.IO) {
            val request = GetAllAddressesRequest()
            getAllAddressesUseCase.invoke(request).collectResultData(
                onLoading = {
                    _userLocationUIState.update {
                        // Clears any earlier delete-success flag while the list reloads.
                        it.copy(
                            isLoadingAllAddressApi = true,
                            onDeleteAddressSuccess = false
                        )
                    }
                },
                onSuccess = { allAddressResponse ->
                    when (allAddressResponse.responseMessage) {
                        // A null responseMessage means success here; any message is treated as an
                        // API error.
                        null -> {
                            selectedAddress = null

                            // selectedAddress was reset to null above, so blank stored coordinates
                            // leave nothing selected.
                            if (sharedPreferences.latitude.isNotBlank() && sharedPreferences.longitude.isNotBlank()) {
                                selectedAddress = allAddressResponse.addresses?.find {
                                    (it.latitude == sharedPreferences.latitude.toDoubleOrNull() &&
                                            it.longitude == sharedPreferences.longitude.toDoubleOrNull() &&
                                            it.selection == 1)
                                }
                            }

                            _userLocationUIState.update {
                                // Edit mode is kept only when more than one address remains; for
                                // example, with 1 address left inEditMode becomes false even if it
                                // was on.
                                it.copy(
                                    addresses = allAddressResponse.addresses,
                                    isLoadingAllAddressApi = false,
                                    getAllAddressApiError = null,
                                    inEditMode = (allAddressResponse.addresses?.size
                                        ?: 0) > 1 && it.inEditMode,
                                    addressBookLimitReached = allAddressResponse.isAddressBookLimitReached,
                                    isFromCart = isFromCart,
                                    selectedAddress = selectedAddress
                                )
                            }
                        }

                        else -> {
                            // On failure the list is emptied and the message is stored for the UI
                            // to show and then clear through onGetAllAddressApiErrorShown.
                            _userLocationUIState.update {
                                it.copy(
                                    addresses = emptyList(),
                                    isLoadingAllAddressApi = false,
                                    getAllAddressApiError = allAddressResponse.responseMessage
                                )
                            }
                        }
                    }
                },
                onError = { message, _ ->
                    _userLocationUIState.update {
                        it.copy(
                            addresses = emptyList(),
                            isLoadingAllAddressApi = false,
                            getAllAddressApiError = message
                        )
                    }
                },
                onLogout = {
                    logout(true)
                }
            )
        }
    }

    /**
     * Changes only the Compose-backed property; the copy in the UI state is refreshed on the next
     * load.
     */
    fun onAddressSelected(userAddress: UserAddress) {
        selectedAddress = userAddress
    }

    /**
     * Flips edit mode on each call.
     */
    fun onEditAddressesClicked() {
        _userLocationUIState.update {
            it.copy(
                inEditMode = !it.inEditMode
            )
        }
    }

    fun onDefaultAddressApiErrorShown() {
        _userLocationUIState.update {
            it.copy(
                setDefaultAddressApiError = null
            )
        }
    }

    /**
     * Runs after the default address has been deleted, so that a new location can be resolved;
     * results come back through onUserLocationResult.
     */
    private fun onDefaultAddressDeleted(message: String?) {
        viewModelScope.launch {
            // Without location permission, the lookup runs with no coordinates.
            if (isPermissionDenied())
                getUserLocation(isFromCart = isFromCart, isFromHome = isFromHome)
            else {
                // Each GPS emission starts a lookup, passing null when no fix is present; collect
                // suspends until the flow finishes, so the steps below wait for it.
                getGPSLocationFlowV2().collect {
                    getUserLocation(
                        it?.let { userLocation ->
                            UserInfoModel(
                                latitude = userLocation.latitude.toString(),
                                longitude = userLocation.longitude.toString()
                            )
                        },
                        isFromCart = isFromCart,
                        isFromHome = isFromHome
                    )

                }
            }
            // The final state is set one second after collection ends, which clears loading and
            // the delete-success flag and passes on the success message.
            delay(1000)
            _userLocationUIState.update {
                it.copy(
                    isLoading = false,
                    onDeleteAddressSuccess = false,
                    addressDeletedSuccessMsg = message,
                    deleteAddressApiError = null
                )
            }
        }
    }

    /**
     * Uses the same session check as loadAllAddress and returns without any state change if it
     * fails.
     */
    private fun setDefaultAddress(address: UserAddress) {

        val isLoggedIn =
            if (isGuestUser()) SharedPreferencesManager.getInstance().authToken.isNotEmpty() else SharedPreferencesManager.getInstance().msisdn.isNotEmpty()
                    && SharedPreferencesManager.getInstance().authToken.isNotEmpty()
        val isValidUser = isLoggedIn && SharedPreferencesManager.getInstance().deviceId.isNotEmpty()

        if (!isValidUser) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val request =
                SaveUpdateAddressRequest().apply {
                    // apply sets selection to 1 on the very address object it is given, which is
                    // the instance taken from the current state list.
                    this.address = address.apply {
                        selection = 1
                    }
                }
            // On success the response is stored for the UI to act on, and
            // resetDefaultAddressResponse then clears it.
            saveUpdateAddressV2UseCase.invoke(request).collectResultData(
                onLoading = {
                    _userLocationUIState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                },
                onSuccess = { response ->
                    if (response.responseMessage == null) {
                        _userLocationUIState.update {
                            it.copy(
                                isLoading = false,
                                setDefaultAddressResponse = response,
                                setDefaultAddressApiError = null
                            )
                        }
                    } else {
                        _userLocationUIState.update {
                            it.copy(
                                isLoading = false,
                                setDefaultAddressApiError = response.responseMessage
                            )
                        }
                    }
                },
                onError = { message, _ ->
                    _userLocationUIState.update {
                        it.copy(
                            isLoading = false,
                            setDefaultAddressApiError = message
                        )
                    }
                },
                onLogout = {
                    logout(true)
                }
            )
        }
    }

    /**
     * Sends nothing if selectedAddress is null or its addressId is not in the loaded list.
     */
    fun onConfirmClicked() {
        val location =
            _userLocationUIState.value.addresses?.find { it.addressId == selectedAddress?.addressId }
        location?.let { setDefaultAddress(it) }
    }

    /**
     * Clearing the response stops the UI from reacting to the same save twice.
     */
    fun resetDefaultAddressResponse() {
        _userLocationUIState.update {
            it.copy(
                setDefaultAddressResponse = null
            )
        }
    }

    /**
     * Clears the pending deletion target after the success popup has been shown.
     */
    fun addressDeletedSuccessPopUpShown() {
        _userLocationUIState.update {
            it.copy(
                isLoadingAllAddressApi = false,
                addressToDelete = null
            )
        }
    }

    /**
     * Only records which address the user wants to delete, for example to show a confirmation;
     * deleteAddress does the actual removal.
     */
    fun onDeleteAddressClicked(address: UserAddress) {
        _userLocationUIState.update {
            it.copy(
                addressToDelete = address
            )
        }
    }

    fun resetDialogState() {
        _userLocationUIState.update {
            it.copy(
                errorDialog = null
            )
        }
    }

    fun onDeleteAddressApiErrorShown() {
        _userLocationUIState.update {
            it.copy(
                deleteAddressApiError = null
            )
        }
    }

    fun onGetAllAddressApiErrorShown() {
        _userLocationUIState.update {
            it.copy(
                getAllAddressApiError = null
            )
        }
    }

    /**
     * Removes the address with this id, after the same session check used by the other network
     * calls.
     */
    fun deleteAddress(addressId: String) {

        val isLoggedIn =
            if (isGuestUser()) SharedPreferencesManager.getInstance().authToken.isNotEmpty() else SharedPreferencesManager.getInstance().msisdn.isNotEmpty()
                    && SharedPreferencesManager.getInstance().authToken.isNotEmpty()
        val isValidUser = isLoggedIn && SharedPreferencesManager.getInstance().deviceId.isNotEmpty()

        if (!isValidUser) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {

            val request = RemoveAddressRequest().apply {
                this.addressId = addressId
            }

            removeAddressesUseCase.invoke(request).collectResultData(
                onLoading = {
                    _userLocationUIState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                },
                onSuccess = { response ->
                    if (response.responseMessage == null) {
                        // Even with no responseMessage, only HTTP-style status 204 counts as a
                        // successful delete; for example, 200 falls into the generic error branch.
                        when (response.status) {
                            204 -> {
                                _userLocationUIState.update {
                                    it.copy(
                                        isLoading = false,
                                        onDeleteAddressSuccess = true,
                                        addressDeletedSuccessMsg = response.message,
                                        deleteAddressApiError = null
                                    )
                                }
                                // The comparison uses the Compose-backed selectedAddress, so it
                                // follows the user's latest pick as well as the loaded default.
                                if (addressId == selectedAddress?.addressId) {
                                    //if user has deleted default selected address
                                    //then we have to update default address
                                    onDefaultAddressDeleted(response.message)
                                }
                            }
                            else -> _userLocationUIState.update {
                                // Any status other than 204 shows the generic message, not a text
                                // from the server.
                                it.copy(
                                    isLoading = false,
                                    deleteAddressApiError = genericErrorMessage
                                )
                            }
                        }
                    } else {
                        _userLocationUIState.update {
                            it.copy(
                                isLoading = false,
                                deleteAddressApiError = response.responseMessage
                            )
                        }
                    }
                },
                onError = { message, _ ->
                    _userLocationUIState.update {
                        it.copy(
                            isLoading = false,
                            deleteAddressApiError = message
                        )
                    }
                },
                onLogout = {
                    logout(true)
                }
            )

        }

    }

    /**
     * Copies the stored location from shared preferences into the state, with no network call.
     */
    fun getCurrentLocation() {
        _userLocationUIState.update {
            it.copy(
                currentLocationInfo = sharedPreferences.location
            )
        }
    }

    /**
     * Overrides the base class handler for location lookups and turns each ResultData case into
     * loading, result and error fields.
     */
    override fun onUserLocationResult(
        resultData: ResultData<UserLocation>,
        isFromDetectLocation: Boolean
    ) {
        when (resultData) {
            is ResultData.Loading -> {
                _userLocationUIState.update {
                    it.copy(
                        isLoading = true
                    )
                }
            }

            is ResultData.Success -> {
                // Nothing is added when the success carries null data.
                if (addLocationToRecent) {
                    resultData.data?.apply {
                        updateRecentLocation(this)
                    }
                }
                _userLocationUIState.update {
                    it.copy(
                        isLoading = false,
                        getUserLocationResultReceived = true,
                    )
                }
            }

            is ResultData.Logout -> {
                // Logs out and marks that no location result was received.
                logout(true)
                _userLocationUIState.update {
                    it.copy(
                        isLoading = false,
                        getUserLocationResultReceived = false
                    )
                }
            }

            is ResultData.Failed -> {
                // Shows the server message, or the generic message when it is null.
                _userLocationUIState.update {
                    it.copy(
                        isLoading = false,
                        errorDialog = ErrorDialog(
                            msg = resultData.message ?: genericErrorMessage,
                        ),
                        getUserLocationResultReceived = false
                    )
                }
            }

            else -> {
                // Any other ResultData case shows the generic error dialog.
                _userLocationUIState.update {
                    it.copy(
                        isLoading = false,
                        errorDialog = ErrorDialog(
                            msg = genericErrorMessage,
                        ),
                        getUserLocationResultReceived = false
                    )
                }
            }
        }
    }
}
