/*
 * Holds UI state: an optional error dialog to show and a logout flag.
 */
package ae.quavivik.smiles.core.models.base

data class CommonUiState(
    val error: ErrorDialog? = null,
    val logout: Boolean = false
)
