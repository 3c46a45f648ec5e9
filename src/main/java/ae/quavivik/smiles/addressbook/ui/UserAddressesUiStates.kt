package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress
import ae.quavivik.smiles.core.models.mamba.saveupdateaddress.SaveUpdateAddressResponse

/**
 * Ui state for user address screen
 */
data class UserAddressesUiStates(
    val addresses: List<UserAddress>? = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingAllAddressApi: Boolean = false,
    val hasError: Boolean = false,
    val error: String? = null,
    val errorDialog: ErrorDialog? = null,
    val getAllAddressApiError: String? = null,
    val onDeleteAddressSuccess: Boolean = false,
    val addressDeletedSuccessMsg: String? = null,
    val deleteAddressApiError: String? = null,
    val getUserLocationResultReceived: Boolean = false,
    val setDefaultAddressResponse: SaveUpdateAddressResponse? = null,
    val setDefaultAddressApiError: String? = null,
    val callUpdateLocation: Boolean = false,
    val isConfirmButtonEnabled: Boolean = false,
    val inEditMode: Boolean = false,
    val currentLocationInfo: String? = null,
    val addressToDelete: UserAddress? = null,
    val addressBookLimitReached: Boolean = false,
    val isFromCart: Boolean = false,
    val selectedAddress: UserAddress? = null
)
