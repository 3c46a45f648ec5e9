package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.core.models.base.ErrorDialog

/**
 * Ui State for the user location access
 */
data class UserLocationAccessUiState(
    val isLoading: Boolean = false,
    val getUserLocationResult: Boolean = false,
    val errorDialog: ErrorDialog? = null
)
