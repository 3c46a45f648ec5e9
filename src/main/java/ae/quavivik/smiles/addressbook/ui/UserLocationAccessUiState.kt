package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.core.models.base.ErrorDialog

/**
 * Ui State for the user location access
 */
data class UserLocationAccessUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val errorDialog: ErrorDialog? = null
) {
    val getUserLocationResult: Boolean get() = isSuccess
}
