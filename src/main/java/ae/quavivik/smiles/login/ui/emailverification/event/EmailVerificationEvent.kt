/*
 * Events carrying inputs for sending an email OTP and verifying it, each with msidn.
 */
package ae.quavivik.smiles.login.ui.emailverification.event

sealed class EmailVerificationEvent{
    data class OnSendEmailOtp(val email:String, val msidn:String) : EmailVerificationEvent()
    data class OnVerifyEmailOTP(val otp:String, val msidn: String) : EmailVerificationEvent()
}
