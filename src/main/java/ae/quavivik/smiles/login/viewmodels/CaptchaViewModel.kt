/*
 * Captcha-step view model that declares no methods of its own, so login calls, language switching,
 * profile status and UI state all come from LoginBaseViewModel.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.models.login.logincaptcha.LoginCaptchaResponse
import ae.quavivik.smiles.login.usecases.GetProfileStatusUseCase
import ae.quavivik.smiles.login.usecases.LoginUseCase
import ae.quavivik.smiles.login.usecases.SetDeviceAuthTokenUseCase
import ae.quavivik.smiles.login.usecases.ValidatePartnerPromoCodeUseCase
import ae.quavivik.smiles.network.model.ResultData

import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * The six dependencies are listed in a different order from the base constructor, and the super
 * call reorders them. A new dependency therefore has to be added to both lists at the matching
 * positions.
 */
@HiltViewModel
class CaptchaViewModel @Inject constructor(
    loginUseCase: LoginUseCase,
    setDeviceAuthTokenUseCase: SetDeviceAuthTokenUseCase,
    validatePartnerPromoCodeUseCase: ValidatePartnerPromoCodeUseCase,
    getProfileStatusUseCase: GetProfileStatusUseCase,
    analyticsManager: AnalyticsManager,
    useCasesProvider: LoginUseCasesProvider
) : LoginBaseViewModel(
    setDeviceAuthTokenUseCase,
    validatePartnerPromoCodeUseCase,
    getProfileStatusUseCase,
    loginUseCase,
    analyticsManager,
    useCasesProvider
) {

    private var getLoginCaptchaMutableLiveData = MutableLiveData<ResultData<LoginCaptchaResponse>>()


}
