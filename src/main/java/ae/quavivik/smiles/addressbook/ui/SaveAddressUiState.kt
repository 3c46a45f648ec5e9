/*
 * Immutable state of an address save request, exposing its error and success under alias getters.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.core.models.mamba.saveupdateaddress.AddressDetail

data class SaveAddressUiState(
    val isLoading: Boolean,
    val error: String? = null,
    val data: AddressDetail? = null,
    val success: Boolean = false
) {
    /**
     * Both getters only re-read error and success, with no state of their own.
     */
    val errorDialog: String? get() = error
    val onUpdateLocationResponse: Boolean get() = success
}
