/*
 * Wraps the captcha login V2 step in a no-argument callback that, when invoked, launches
 * loginCaptchaV2CollectionBlock in the view model's scope for the stored number.
 */
package ae.quavivik.smiles.login.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoginCaptchaV2CollectionAction(
    private val viewModel: LoginViewModel,
    private val mobileNumberWithCountryCode: String
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.loginCaptchaV2CollectionBlock(viewModel, mobileNumberWithCountryCode)
        }
    }
}
