/*
 * Screen-level state: a loading flag, the shown route (starting at EnterEmail) and an optional
 * error.
 */
package ae.quavivik.smiles.login.ui.emailverification.state

import ae.quavivik.smiles.login.ui.emailverification.EmailVerificationRouteScreen

data class EmailVerificationState(
    val isLoading: Boolean = false,
    val screenType: EmailVerificationRouteScreen = EmailVerificationRouteScreen.EnterEmail,
    val error: String? = null
)
