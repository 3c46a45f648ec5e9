/*
 * Collects the captcha flow for the given number, routing every result through a
 * LoginCaptchaCollector.
 */
package ae.quavivik.smiles.login.viewmodels

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectLoginCaptcha(
    viewModel: LoginViewModel,
    mobileNumberWithCountryCode: String
) {
    viewModel.getLoginCaptchaV2(mobileNumberWithCountryCode)
        .collect(LoginCaptchaCollector(viewModel, this))
}
