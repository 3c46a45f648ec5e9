package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.core.models.login.guest.GuestResponse
import ae.quavivik.smiles.core.models.login.logincaptcha.LoginCaptchaResponse
import ae.quavivik.smiles.core.models.login.logintouchid.LoginTouchIdResponse
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/*
 * The steps LoginViewModel names: the collectors of its flows, the callbacks it hands to
 * GetDeviceIdUseCase (each runs once the device id is stored), and the catch handlers of its
 * request flows.
 */

internal fun LoginViewModel.countriesListCollector() = CountriesListCollector(this, viewModelScope)

internal fun LoginViewModel.profileStatusCollector() = LoadProfileStatusRequestCollector(this, viewModelScope)

/** Guest login, started after the device id is known. */
internal fun LoginViewModel.guestLoginDetailsV2Callback(): () -> Unit = { launchGuestLoginDetailsCollection() }

/** Captcha request for the full number, started after the device id is known. */
internal fun LoginViewModel.loginCaptchaV2Callback(mobileNumberWithCountryCode: String): () -> Unit =
    LoginCaptchaV2CollectionAction(this, mobileNumberWithCountryCode)

/** Touch ID login with the stored token, started after the device id is known. */
internal fun LoginViewModel.loginTouchIdCallback(touchIdToken: String): () -> Unit =
    LoginTouchIdV2CollectAction(this, touchIdToken)

internal suspend fun LoginViewModel.loginCaptchaV2CollectionBlock(
    viewModel: LoginViewModel,
    mobileNumberWithCountryCode: String
) = coroutineScope { collectLoginCaptcha(viewModel, mobileNumberWithCountryCode) }

internal suspend fun LoginViewModel.verifyInternationNumberCoroutine(phoneNumber: String) =
    InternationalNumberVerifier(this, phoneNumber).verify()

/*
 * Catch handlers: a failed request reaches the collector as ResultData.Exception, which shows the
 * generic error.
 */

internal suspend fun FlowCollector<ResultData<GuestResponse>>.getGuestLoginDetailsV2Handler() =
    emitGuestLoginDetailsException(IllegalStateException("Guest login request failed"))

internal suspend fun FlowCollector<ResultData<LoginCaptchaResponse>>.loginCaptchaV2Handler() =
    emitLoginCaptchaException(IllegalStateException("Login request failed"))

internal suspend fun FlowCollector<ResultData<LoginTouchIdResponse>>.loginTouchV2Handler() =
    emitLoginTouchV2Exception(IllegalStateException("Touch ID login request failed"))
