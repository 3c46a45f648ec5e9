/*
 * Bundles the OTP screen's state into one data class whose defaults describe a fresh screen: timer
 * shown, not loading, code not invalid, and no response, dialog or limit message yet.
 */
package ae.quavivik.smiles.login.ui.otplogin

import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.core.models.login.createotp.CreateOtpResponse
import ae.quavivik.smiles.core.models.login.createotp.EmailVerificationOTPResponse

/**
 * invalidCode and loading are var, so they can change on an existing instance; every other field
 * changes only through copy.
 */
data class OtpUIState(
    val logoutUser: Boolean = false,
    val profileStatus: Int? = null,
    val limitExceeds: LimitExceeds? = null,
    val showTimer: Boolean = true,
    val otpVerifySuccess: Boolean = false,
    val createOTPSuccess: CreateOtpResponse? = null,
    var invalidCode: Boolean = false,
    val errorDialog: ErrorDialog? = null,
    var loading: Boolean = false,
    val onOtpSmsReceived: String? = null,
    val emailVerificationOTPResponse: EmailVerificationOTPResponse? = null
)
