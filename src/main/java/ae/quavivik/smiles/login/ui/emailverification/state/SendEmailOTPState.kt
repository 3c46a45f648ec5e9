/*
 * Result of sending an email OTP: success and error flags, an optional LimitExceeds, and a
 * message, with isLoading and hasError passed to BaseUIState.
 */
package ae.quavivik.smiles.login.ui.emailverification.state

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.login.ui.otplogin.LimitExceeds

data class SendEmailOTPState(
    val success: Boolean = false,
    override var isLoading: Boolean = false,
    override var hasError: Boolean = false,
    val limitExceeds: LimitExceeds? = null,
    val specialError: Boolean = false,
    val errorMsg: String? = null
) : BaseUIState(isLoading, hasError)
