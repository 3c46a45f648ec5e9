/*
 * Flags for which bottom sheet or the date picker the user detail screen shows; each starts
 * hidden.
 */
package ae.quavivik.smiles.login.ui.userdetail

data class UserDetailsBottomSheetsUiState(
    val showGenderSheet: Boolean = false,
    val showPromoCodeSheet: Boolean = false,
    val showEthnicitySheet: Boolean = false,
    val showCountriesSheet :Boolean = false,
    val showDatePicker :Boolean = false
)
