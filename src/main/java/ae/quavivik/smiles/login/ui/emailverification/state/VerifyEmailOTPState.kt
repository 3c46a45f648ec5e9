/*
 * Outcome of verifying the email OTP, with isLoading and hasError also passed to BaseUIState.
 */
package ae.quavivik.smiles.login.ui.emailverification.state

import ae.quavivik.smiles.basecompose.uistate.BaseUIState

data class VerifyEmailOTPState(
    override val isLoading: Boolean = false,
    val success: Boolean = false,
    override val hasError: Boolean = false
) : BaseUIState(isLoading, hasError)
