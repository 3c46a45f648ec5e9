/*
 * Backs an address form that either edits an address passed in through the saved-state handle or
 * creates a new one. Navigation flags and the passed address are read once at construction. Each
 * form field is a Compose state seeded from that address, and isButtonEnabled recomputes from
 * those fields. saveUpdateAddress merges the trimmed fields into a request and sends it through
 * the use case. For a new address, or an existing one after changeFlag(true), the stored location
 * name and any setLatLan coordinates are merged in too. Progress and errors go to
 * saveAddressUiState, which onUserLocationResult also writes.
 */
package ae.quavivik.smiles.addressbook.viewmodels

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.addressbook.ui.SaveAddressUiState
import ae.quavivik.smiles.addressbook.usecases.SaveUpdateAddressV2UseCase
import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.addressbook.UserLocation
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.mamba.getalladdresses.Nickname
import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress
import ae.quavivik.smiles.core.models.mamba.saveupdateaddress.SaveUpdateAddressRequest
import ae.quavivik.smiles.network.model.ResultData
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.norvevik.g.maps.model.LatLng

@HiltViewModel
class EditAddressLocationViewModel @Inject constructor(
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider,
    private val saveUpdateAddressV2UseCase: SaveUpdateAddressV2UseCase,
) : BaseSectionsViewModel(baseSectionsUseCasesProvider) {

    /**
     * When true, an existing address takes the stored location name and setLatLan coordinates on
     * save; when false, its own location fields are kept and its nickname selections are
     * re-marked.
     */
    private var changeFlag: Boolean = false
    /**
     * Coordinates from the last setLatLan call; while null, the request keeps whatever coordinates
     * the address object already holds.
     */
    private var currentLanLan: LatLng? = null
    /**
     * Written only by isCurrentAddressDefault, so it stays false until that is called.
     */
    var isDefaultAddress: Boolean = false
        private set

    /**
     * Navigation flags are read once from the saved-state handle, and a missing key defaults to
     * false.
     */
    private var isFromCart: Boolean =
        baseSectionsUseCasesProvider.savedStateHandle["FROM_CART"] ?: false

    private var addLocationToRecent: Boolean =
        baseSectionsUseCasesProvider.savedStateHandle["add_lcoation_to_recent"] ?: false

    var isFromHome: Boolean =
        baseSectionsUseCasesProvider.savedStateHandle["IS_FROM_HOME_LOCATION"] ?: false

    /**
     * Null means a new address; otherwise getSaveUpdateAddressRequest mutates this same object
     * when saving.
     */
    private val mUserAddress: UserAddress? = baseSectionsUseCasesProvider.savedStateHandle["ADDRESS_KEY"]
    val isNewAddress: Boolean =
        baseSectionsUseCasesProvider.savedStateHandle["KEY_IS_NEW_ADDRESS"] ?: false

    /**
     * Falls back to four default categories in the app language when the address carries no
     * nickname list.
     */
    val categoriesList by mutableStateOf(
        value = mUserAddress?.nicknames.toNicknameDrawablePairs()
    )

    /**
     * Declared after categoriesList because it reads it; with the fallback list this picks Home,
     * and it is null if no entry is flagged.
     */
    val selectedCategory = mutableStateOf(value = categoriesList.firstOrNull { it.isIsSelected })

    //<editor-fold desc="Add Location to recent">
    private val _saveAddressUiState = MutableStateFlow(
        value =
        SaveAddressUiState(isLoading = false)
    )
    val saveAddressUiState = _saveAddressUiState.asStateFlow()
    //</editor-fold>

    // flag use in case of update location info
    private val _onSuccessSetResult = MutableStateFlow(value = false)
    /**
     * Set true only in the success branch of saveUpdateAddress; nothing in this class sets it
     * back.
     */
    val onSuccessSetResult = _onSuccessSetResult.asStateFlow()

    // TODO move to ui State
    var selectedAddress by mutableStateOf(mUserAddress?.locationName.orEmpty())
        private set

    var flatNo by mutableStateOf(mUserAddress?.flatNo.orEmpty())
        private set

    var buildingName by mutableStateOf(mUserAddress?.building.orEmpty())
        private set

    var street by mutableStateOf(mUserAddress?.street.orEmpty())
        private set

    var nearLandmark by mutableStateOf(mUserAddress?.landmark.orEmpty())
        private set

    /**
     * Defaults to the English "Home" whatever the app language, unlike the fallback category
     * names.
     */
    var nickName by mutableStateOf(mUserAddress?.nickname ?: "Home")
        private set

    /**
     * Recomputes whenever a state it reads changes, including selectedCategory and nickName via
     * isNickNameValidated; flat, building and street must each be non-blank after trimming and not
     * start with a special character, e.g. flatNo "   " disables the button; the landmark is not
     * checked.
     */
    val isButtonEnabled = derivedStateOf {
        flatNo.trim().isNotEmpty() && !ValidationHelper.isStringStartsWithSpecialCharacter(flatNo)
                && buildingName.trim().isNotEmpty() && !ValidationHelper.isStringStartsWithSpecialCharacter(buildingName)
                && street.trim().isNotEmpty() && !ValidationHelper.isStringStartsWithSpecialCharacter(street)
                && isNickNameValidated()
    }

    /**
     * Runs after the property initialisers above, so mUserAddress and selectedAddress already
     * exist here.
     */
    init {
        setDefaultStreetAndSelectedLocation()
    }

    /**
     * Starts from either a fresh UserAddress or the passed one, then overwrites the form fields
     * with trimmed values before wrapping it in a new request.
     */
    private fun getSaveUpdateAddressRequest(): SaveUpdateAddressRequest {
        val userAddress = when (mUserAddress) {
            null ->
                UserAddress().also { userAddress ->
                    userAddress.locationName = SharedPreferencesManager.getInstance().location
                    // Coordinates are copied only if setLatLan has been called.
                    currentLanLan?.let {
                        userAddress.latitude = it.latitude
                        userAddress.longitude = it.longitude
                    }
                }

            else -> mUserAddress.also {
                if (changeFlag) {
                    it.locationName = SharedPreferencesManager.getInstance().location
                    currentLanLan?.let { locationLatLong ->
                        it.latitude = locationLatLong.latitude
                        it.longitude = locationLatLong.longitude
                    }
                } else {
                    mUserAddress.locationName = mUserAddress.locationName
                    mUserAddress.locationId = mUserAddress.locationId

                    // Marks as selected exactly the nicknames whose text equals nickName, e.g.
                    // nickName "Work" clears Home and selects Work.
                    mUserAddress.nicknames?.forEach { nickname -> nickname.isIsSelected = nickName == nickname.nickname }
                }
                it.selection = mUserAddress.selection
            }
        }

        userAddress.apply {
            flatNo = this@EditAddressLocationViewModel.flatNo.trim()
            building = buildingName.trim()
            street = this@EditAddressLocationViewModel.street.trim()
            landmark = nearLandmark.trim()
            nickname = this@EditAddressLocationViewModel.nickName.trim()
        }
        val saveUpdateAddressRequest = SaveUpdateAddressRequest()

        saveUpdateAddressRequest.address = userAddress
        // The safe call means this line has no effect when the new request has no userInfo.
        saveUpdateAddressRequest.userInfo?.mambaId = null

        return saveUpdateAddressRequest
    }

    // The "Other" category needs a valid custom nickname; any other category is always valid
    private fun isNickNameValidated(): Boolean {
        // Because && binds tighter than ||, this reads as (Other and a non-blank nickname not
        // starting with a special character) or (not Other); a null selection counts as not Other,
        // and Other with nickName "  " gives false.
        return selectedCategory.value?.nickname in listOf("Other", "اخري") && nickName.trim()
            .isNotEmpty() && !ValidationHelper.isStringStartsWithSpecialCharacter(nickName) ||
                selectedCategory.value?.nickname !in listOf("Other", "اخري")
    }

    private fun setDefaultStreetAndSelectedLocation() {
        // Only for a new address: shows the stored location when one is saved, leaving
        // selectedAddress empty otherwise.
        if (mUserAddress == null && sharedPreferences.location.isNotEmpty()) {
            selectedAddress = sharedPreferences.location
        }
    }

    private fun List<Nickname>?.toNicknameDrawablePairs(): List<Nickname> {
        // A non-null list from the address is used as is, even when empty, which leaves
        // selectedCategory null.
        return this ?: listOf(
            Nickname(
                isIsSelected = true,
                nickname = if (sharedPreferences.appLanguage == "en") "Home" else "منزل",
                nicknameIconDrawable = R.drawable.ic_home_address
            ),
            Nickname(
                nickname = if (sharedPreferences.appLanguage == "en") "Work" else "العمل",
                nicknameIconDrawable = R.drawable.address_work
            ),
            Nickname(
                nickname = if (sharedPreferences.appLanguage == "en") "Hotel" else "الفندق",
                nicknameIconDrawable = R.drawable.address_hotel
            ),
            Nickname(
                nickname = if (sharedPreferences.appLanguage == "en") "Other" else "اخري",
                nicknameIconDrawable = R.drawable.address_other
            )
        )

    }

    /**
     * The flag is read when the request is built, so set it before calling saveUpdateAddress.
     */
    fun changeFlag(isChange: Boolean) {
        this.changeFlag = isChange
    }

    /**
     * Compares nullable values with exact equality, so a null address coordinate and an unparsable
     * stored value also count as equal.
     */
    fun isCurrentAddressDefault() {
        isDefaultAddress =
            mUserAddress?.latitude == sharedPreferences.latitude.toDoubleOrNull() && mUserAddress?.longitude == sharedPreferences.longitude.toDoubleOrNull()
    }

    fun onBuildingNameChange(buildingName: String) {
        this.buildingName = buildingName
    }

    fun onFlatNoChange(flatNo: String) {
        this.flatNo = flatNo
    }

    fun onNearLandmarkChange(nearLandmark: String) {
        this.nearLandmark = nearLandmark
    }

    fun onNickNameChange(nickName: String) {
        this.nickName = nickName
    }

    fun onStreetChange(street: String) {
        this.street = street
    }

    /**
     * Overrides the base handler and reuses saveAddressUiState: Loading shows progress, and
     * Success records the location as recent only when the add_lcoation_to_recent flag was passed.
     * Failed shows its own message or the generic one, Logout calls logout(true), and any other
     * result shows the generic error.
     */
    override fun onUserLocationResult(
        resultData: ResultData<UserLocation>,
        isFromDetectLocation: Boolean
    ) {
        when (resultData) {
            is ResultData.Loading -> _saveAddressUiState.update {
                it.copy(isLoading = true)
            }

            is ResultData.Success -> {
                if (addLocationToRecent) {
                    resultData.data?.let { userLocation ->
                        updateRecentLocation(userLocation)
                    }
                }
                _saveAddressUiState.update {
                    it.copy(isLoading = false, success = true)
                }
            }

            is ResultData.Failed -> _saveAddressUiState.update {
                it.copy(
                    isLoading = false,
                    error = resultData.message ?: genericErrorMessage
                )
            }

            is ResultData.Logout -> logout(true)
            else -> _saveAddressUiState.update {
                it.copy(isLoading = false, error = genericErrorMessage)
            }

        }
    }

    /**
     * Clears success so later collectors see false until the next Success.
     */
    fun resetLocationResponse() {
        _saveAddressUiState.update { it.copy(success = false) }
    }

    /**
     * Clears the error so it is not shown again until a new failure is stored.
     */
    fun restError() {
        _saveAddressUiState.update { it.copy(error = null) }
    }


    /**
     * Loading raises isLoading; success lowers it, keeps the existing data and raises
     * onSuccessSetResult; an error lowers it and stores the message.
     */
    fun saveUpdateAddress() {
        viewModelScope.launch {
            val request = getSaveUpdateAddressRequest()
            saveUpdateAddressV2UseCase(request).collectResultData(
                onLoading = { _saveAddressUiState.update { it.copy(isLoading = true) } },
                onSuccess = { _ ->
                    _saveAddressUiState.update {
                        it.copy(
                            isLoading = false,
                            data = it.data
                        )
                    }
                    _onSuccessSetResult.value = true
                },
                onError = { msg, _ -> _saveAddressUiState.update { it.copy(isLoading = false, error = msg) } }
            )

        }
    }

    /**
     * Stores the picked coordinates for the next save and shows locationName, falling back to the
     * address's own name or an empty string.
     */
    fun setLatLan(lat: Double, lan: Double, locationName: String?) {
        currentLanLan = LatLng(lat, lan)
        selectedAddress = locationName ?: mUserAddress?.locationName.orEmpty()
    }

    /**
     * Same effect as onNickNameChange.
     */
    fun updateNickName(nickName: String) {
        this.nickName = nickName
    }
}
