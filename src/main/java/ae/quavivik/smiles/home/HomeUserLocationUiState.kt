/*
 * Immutable location state: an optional error message, a found flag, and permission and GPS flags
 * that default to null rather than false.
 */
package ae.quavivik.smiles.home

data class HomeUserLocationUiState(
    val error:String? = null,
    val isLocationFound: Boolean = false,
    val isPermissionEnabled: Boolean? = null,
    val isGpsEnabled: Boolean? = null
)
