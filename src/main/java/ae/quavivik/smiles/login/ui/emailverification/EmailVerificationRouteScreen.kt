/*
 * Sealed set of route strings naming the two email verification screens, email entry and OTP
 * check.
 */
package ae.quavivik.smiles.login.ui.emailverification

sealed class EmailVerificationRouteScreen(
    val route: String,
) {
    object EnterEmail : EmailVerificationRouteScreen("enterEmail")
    object VerifyEmailByOTP : EmailVerificationRouteScreen("verifyEmailByOTP")
}
