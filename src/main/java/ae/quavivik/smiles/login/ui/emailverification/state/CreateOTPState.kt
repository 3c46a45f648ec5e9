/*
 * Loading and success flags for an OTP creation request, with isLoading passed to BaseUIState.
 */
package ae.quavivik.smiles.login.ui.emailverification.state

import ae.quavivik.smiles.basecompose.uistate.BaseUIState

data class CreateOTPState(
    override val isLoading: Boolean = false,
    val success: Boolean = false
) : BaseUIState(isLoading)
