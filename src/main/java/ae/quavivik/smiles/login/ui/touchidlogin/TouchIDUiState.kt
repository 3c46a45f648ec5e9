/*
 * Screen state TouchLogin observes: the touch-id enabled flag and an optional error dialog.
 */
package ae.quavivik.smiles.login.ui.touchidlogin

import ae.quavivik.smiles.core.models.base.ErrorDialog

data class TouchIDUiState(
    val touchIdEnabled: Boolean = false,
    val errorDialog: ErrorDialog? = null
)
