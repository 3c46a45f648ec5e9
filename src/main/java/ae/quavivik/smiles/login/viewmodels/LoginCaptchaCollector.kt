/*
 * Maps login captcha results onto the view model's login UI state. A success with a usable captcha
 * stores its details and opens the OTP login screen. Known response codes, or responses carrying
 * error text, become an error dialog. A response with no code, title or message only stops
 * loading. Logout is delegated to the view model, while failures and exceptions fall back to the
 * generic error when no message is available.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.core.models.login.logincaptcha.LoginCaptchaResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.apache.commons.lang3.StringUtils

internal class LoginCaptchaCollector(
    private val viewModel: LoginViewModel,
    private val scope: CoroutineScope
) : FlowCollector<ResultData<LoginCaptchaResponse>> {

    override suspend fun emit(data: ResultData<LoginCaptchaResponse>) {
        when (data) {
            is ResultData.Loading -> {
                viewModel._loginUiState.update {
                    it.copy(loading = true)
                }
            }
            is ResultData.Success -> {
                // A success with a null body skips all of this and shows the generic error further
                // down.
                data.data?.let { captchaResponse ->
                    // Response codes 2010 to 2013 are shown directly as an error dialog
                    if (
                        captchaResponse.responseCode.equals("2010", true) ||
                        captchaResponse.responseCode.equals("2011", true) ||
                        captchaResponse.responseCode.equals("2012", true) ||
                        captchaResponse.responseCode.equals("2013", true)
                    ) {
                        // Title and message come straight from the response and may be null; they
                        // are not replaced with the generic error.
                        viewModel.onErrorUpdateState(
                            ErrorDialog(
                                title = captchaResponse.errorTitle,
                                msg = captchaResponse.responseMessage
                            )
                        )
                    } else {
                        // StringUtils.isNotEmpty only rejects null or zero length. A captcha of "
                        // " still counts as present and opens the OTP screen.
                        if (captchaResponse.captchaDetails != null && StringUtils.isNotEmpty(
                                captchaResponse.captchaDetails?.captcha
                            )
                        ) {
                            // The loading flag is cleared in the same update that stores the
                            // details and sets the navigation flag.
                            viewModel._loginUiState.update {
                                it.copy(
                                    loading = false,
                                    loginCaptchaResponseDetail = captchaResponse.captchaDetails,
                                    openOtpLoginActivity = true
                                )
                            }
                        } else if (StringUtils.isEmpty(captchaResponse.responseCode) &&
                            StringUtils.isEmpty(captchaResponse.errorTitle) &&
                            StringUtils.isEmpty(captchaResponse.responseMessage)
                        ) {
                            // A fully empty response ends loading silently, with no dialog and no
                            // navigation.
                            viewModel._loginUiState.update {
                                it.copy(loading = false)
                            }
                        } else {
                            // Reached when a code or text is present but there is no usable
                            // captcha, for example code "2020" with captcha "".
                            viewModel.onErrorUpdateState(
                                ErrorDialog(
                                    title = captchaResponse.errorTitle,
                                    msg = captchaResponse.responseMessage
                                )
                            )
                        }
                    }
                } ?: run {
                    viewModel.onErrorUpdateState(viewModel.genericErrorMessage)
                }
            }
            is ResultData.Logout -> {
                viewModel.logoutUiState()
            }
            is ResultData.Failed -> {
                // A null failure message falls back to the generic error instead of showing a
                // dialog with no text.
                data.message?.let {
                    viewModel.onErrorUpdateState(
                        ErrorDialog(
                            title = null,
                            msg = it
                        )
                    )
                } ?: run {
                    viewModel.onErrorUpdateState(viewModel.genericErrorMessage)
                }
            }
            is ResultData.Exception -> {
                // The exception itself is not shown; the user always sees the generic message.
                viewModel.onErrorUpdateState(viewModel.genericErrorMessage)
            }
        }
    }
}
