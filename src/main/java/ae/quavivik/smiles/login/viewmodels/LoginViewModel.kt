/*
 * Holds the login screen's state and actions as a Hilt view model. It exposes three StateFlows:
 * the login form, the countries list and a bottom-sheet flag. The form's phone number and country
 * are restored from SavedStateHandle at construction, and onSavePhoneAndCountry writes them back
 * under the same keys. Phone input is validated on each edit and on each country change: UAE
 * numbers are checked in full, while other countries only need a non-empty number. Captcha,
 * touch-id and guest requests are cold flows run on Dispatchers.IO and started through
 * getDeviceIdUseCase callbacks. The navigation helpers reset one-shot flags in the form state
 * before starting the next activity.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.data.sharedusecase.InternationalNumberVerificationUseCase
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.base.CommonUiState
import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.core.models.login.guest.GuestResponse
import ae.quavivik.smiles.core.models.login.internationalnumber.InternationalNumberVerificationResponse
import ae.quavivik.smiles.core.models.login.logincaptcha.LoginCaptchaRequest
import ae.quavivik.smiles.core.models.login.logincaptcha.LoginCaptchaResponse
import ae.quavivik.smiles.core.models.login.logintouchid.LoginTouchIdRequest
import ae.quavivik.smiles.core.models.login.logintouchid.LoginTouchIdResponse
import ae.quavivik.smiles.login.LoginModuleInitializer
import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.ui.CountriesListState
import ae.quavivik.smiles.login.ui.emailverification.EmailVerificationActivity
import ae.quavivik.smiles.login.ui.login.LoginUiState
import ae.quavivik.smiles.login.ui.login.ProfileStatusType
import ae.quavivik.smiles.login.ui.otplogin.OtpLoginActivityV2
import ae.quavivik.smiles.login.ui.touchidlogin.TouchIdActivityV2
import ae.quavivik.smiles.login.ui.userdetail.UserDetailsActivityV2
import ae.quavivik.smiles.login.usecases.GetCountriesUseCaseV2
import ae.quavivik.smiles.login.usecases.GetDeviceIdUseCase
import ae.quavivik.smiles.login.usecases.GetGuestLoginUseCase
import ae.quavivik.smiles.login.usecases.GetProfileStatusUseCase
import ae.quavivik.smiles.login.usecases.LoginTouchIdUseCase
import ae.quavivik.smiles.login.usecases.LoginUseCase
import ae.quavivik.smiles.login.usecases.SetDeviceAuthTokenUseCase
import ae.quavivik.smiles.login.usecases.ValidatePartnerPromoCodeUseCase
import ae.quavivik.smiles.login.utils.isValidUAENumber
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.utils.biometric.BiometricHelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Only some constructor dependencies are kept as properties here. The login, token, promo-code,
 * profile-status, analytics and provider dependencies go straight to LoginBaseViewModel, which
 * this class reaches through inherited members such as stringResourceManager, logEvent and
 * updateCommonUiState.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val getCountriesUseCaseV2: GetCountriesUseCaseV2,

    private val loginTouchIdUseCase: LoginTouchIdUseCase,

    private val getGuestLoginUseCase: GetGuestLoginUseCase,

    internal val sharedPreferencesManager: SharedPreferencesManager,

    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val savedStateHandle: SavedStateHandle,

    loginUseCase: LoginUseCase,

    internal val internationalNumberVerificationUseCase: InternationalNumberVerificationUseCase,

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

    private val isNotProductionEnvironment = !"production".contains("production")


    // ==================================================================================
    //                              UI STATE FLOWS
    // ==================================================================================

    internal val _loginUiState = MutableStateFlow(getLoginUiStateWithDefaultValues())
    /**
     * The form state starts from getLoginUiStateWithDefaultValues, so after process recreation the
     * last typed number and country come back from SavedStateHandle.
     */
    internal val loginUiState = _loginUiState.asStateFlow()

    /**
     * Filled by countriesListCollector once getCountriesList starts collecting in init.
     */
    internal var _countriesListState = MutableStateFlow(CountriesListState())
    internal val countriesUiState = _countriesListState.asStateFlow()

    /**
     * Changed only through setIsShowBottomSheet; the UI observes it through isShowBottomSheet().
     */
    private val _isShowBottomSheet = MutableStateFlow(false)
    internal val isShowBottomSheet = _isShowBottomSheet.asStateFlow()

    // ==================================================================================
    //                              INITIALIZATION
    // ==================================================================================
    init {
        // Country loading starts as soon as the view model is created. Because property
        // initializers run in source order, the state flows above already exist when the collector
        // writes to them.
        getCountriesList()
        sharedPreferencesManager.setFirstTime(false)
    }

    /**
     * Writes scratch-card type 2 and finishes the calling activity if it is one. It then starts
     * the details-verification activity only when LoginModuleInitializer provides both an
     * interface and an intent.
     */
    private fun differentDeviceNonEtisalat(context: Context) {
        sharedPreferencesManager.setDailyScratchCardType(2)
        (context as? Activity)?.finish()
        LoginModuleInitializer.instance.initializerInterface?.getDetailsVerificationActivity(context)
            ?.let { context.startActivity(it) }
    }

    /**
     * Emits Loading, then the use case result. A Success is passed on only when it carries a guest
     * auth token; a Success without one ends the flow after Loading.
     */
    internal fun getGuestLoginDetailsV2(): Flow<ResultData<GuestResponse>> = flow {
        emit(ResultData.Loading())
        when (val data = getGuestLoginUseCase.getGuestLoginDetails()) {
            is ResultData.Success -> {
                // Validate and extract auth token
                if (data.data?.guestSessionDetails?.authToken != null) {
                    // Guest mode and the auth token are stored in preferences before the Success
                    // is emitted, so a collector reacting to it already finds them saved.
                    sharedPreferencesManager.setUserSelectedGuestMode(true)
                    sharedPreferencesManager.authToken = data.data!!.guestSessionDetails!!.authToken!!
                    emit(data)
                }
            }

            else -> emit(data)
        }
    }.catch { getGuestLoginDetailsV2Handler() }.flowOn(Dispatchers.IO)

    internal fun getLoginCaptchaV2(mobileNumberWithCountryCode: String): Flow<ResultData<LoginCaptchaResponse>> = flow {
        val loginJsonRequest = LoginCaptchaRequest()
            .apply {
                // A null app language throws here, and that exception reaches
                // loginCaptchaV2Handler through catch.
                lang1 = sharedPreferencesManager.appLanguage!!
                msisdn1 = mobileNumberWithCountryCode
            }
        emit(ResultData.Loading())
        // The result is emitted whatever its kind, so failures reach the collector as ResultData
        // values.
        emit(loginUseCase.getLogin(loginJsonRequest))
    }.catch { loginCaptchaV2Handler() }.flowOn(Dispatchers.IO)

    private fun getLoginUiStateWithDefaultValues(): LoginUiState {
        // The key matches the one onSavePhoneAndCountry writes. It is also the extra name used for
        // the OTP and email-verification intents.
        val lastTypedPhoneNumber = savedStateHandle.get<String>("KEY_MOBILE_NUMBER").orEmpty()
        // The country name is always the UAE string, even when the saved id is not 971; for
        // example, a saved "44" gives prefix "+44" but still the UAE name.
        val selectedCountry = Country(
            iddCode = getSaveBundleCountryId(),
            countryName = stringResourceManager.getString(R.string.uae),
        )
        // The button starts enabled only if the restored number already passes validation; an
        // empty restored number disables it.
        val isNumberValid = phoneCountryErrorMessage(selectedCountry, lastTypedPhoneNumber).isEmpty()
        val countryPrefix = getPrefixForUI(getSaveBundleCountryId())

        return LoginUiState(
            selectedCountry = selectedCountry,
            phoneNumber = lastTypedPhoneNumber,
            isButtonEnabled = isNumberValid,
            prefix = countryPrefix,
            buttonEnabledColor = LoginUiState.getBtnTextColor(isNumberValid)
        )
    }

    /**
     * For example, "971" becomes "+971".
     */
    private fun getPrefixForUI(iddCode: String) = String.format("+%s", iddCode)

    internal fun getSaveBundleCountryId(): String {
        // Falls back to 971 when no country id was saved.
        return savedStateHandle.get<String>("KEY_SELECTED_COUNTRY_ID") ?: "971"
    }

    internal fun loadProfileStatusRequest() {
        viewModelScope.launch {
            // Each profile-status result is handled by profileStatusCollector, which is inherited.
            loadProfileStatusV2().collect(profileStatusCollector())
        }
    }

    /**
     * Same Loading-then-result pattern as the captcha flow. A null app language is routed to
     * loginTouchV2Handler through catch.
     */
    internal fun loginTouchV2(touchIdToken: String): Flow<ResultData<LoginTouchIdResponse>> = flow {
        val loginJsonRequest = LoginTouchIdRequest().apply {

            lang1 = sharedPreferencesManager.appLanguage!!
            this.touchIdToken = touchIdToken
        }
        emit(ResultData.Loading())
        emit(loginTouchIdUseCase.loginTouchId(loginJsonRequest))
    }.catch { loginTouchV2Handler() }.flowOn(Dispatchers.IO)


    /**
     * Stops the loading indicator and posts a CommonUiState with no error dialog and the second
     * flag set to true.
     */
    internal fun logoutUiState() {
        _loginUiState.update {
            it.copy(
                loading = false
            )
        }
        updateCommonUiState(CommonUiState(null, true))
    }

    /**
     * Always clears loading; a dialog is posted only when one is given, so null just hides the
     * spinner.
     */
    internal fun onErrorUpdateState(errorDialog: ErrorDialog?) {
        _loginUiState.update {
            it.copy(
                loading = false
            )
        }
        errorDialog?.let { updateCommonUiState(CommonUiState(it)) }
    }

    /**
     * Scratch-card type 1 is written here, whereas the home and non-Etisalat paths write 2. Back
     * stays visible on the details screen because HIDE_BACK_BUTTON is false.
     */
    private fun openEnroll(context: Context) {
        (context as? Activity)?.finish()
        sharedPreferencesManager.setDailyScratchCardType(1)
        val intent = Intent(context, UserDetailsActivityV2::class.java)
        intent.putExtra("HIDE_BACK_BUTTON", false)
        context.startActivity(intent)
    }

    /**
     * Returns an empty string when the number is valid, otherwise the message to show. For
     * example, id "44" with "7700" returns "", id "971" with "" returns the empty-field error, and
     * id "971" with "50..." is decided by isValidUAENumber.
     */
    private fun phoneCountryErrorMessage(selectedCountry: Country, phoneNumber: String): String {
        return when {
            TextUtils.isEmpty(selectedCountry.iddCode) -> stringResourceManager.getString(R.string.err_empty_field)
            TextUtils.isEmpty(phoneNumber) -> stringResourceManager.getString(R.string.err_empty_field)
            // Both "971" and "+971" count as the UAE; any other non-empty id skips format
            // checking.
            !selectedCountry.iddCode.equals("971", ignoreCase = true) && !selectedCountry.iddCode.equals(
                "+971", ignoreCase = true
            ) -> ""

            // The id is prefixed to the number before the check, so the helper sees the full
            // international form.
            isValidUAENumber((selectedCountry.iddCode + phoneNumber)) -> ""
            else -> stringResourceManager.getString(R.string.error_invalid_mobile_number)
        }
    }

    /**
     * Logs home_page, marks the user logged in and finishes the calling activity before building a
     * new task stack.
     */
    private fun startHomeActivity(context: Context) {
        logEvent("home_page", Bundle())
        sharedPreferencesManager.setDailyScratchCardType(2)
        sharedPreferencesManager.isLoggedIn = true
        (context as? Activity)?.finish()
        val stackBuilder = TaskStackBuilder.create(context)

        DeepLinkInitializer.instance.deepLinkInitializerInterface?.getHomeActivity(context)
            ?.let {
                stackBuilder.addNextIntent(it)
            }
        // The touch-id screen is added after home, so it opens on top when the device supports
        // biometrics and touch id is enabled for the stored msisdn.
        if (BiometricHelper.isBiometricSupported(context)) {
            if (sharedPreferencesManager.checkTouchIdEnabled(sharedPreferencesManager.msisdn)) {
                val touchIdLoginIntent = Intent(context, TouchIdActivityV2::class.java)
                stackBuilder.addNextIntent(touchIdLoginIntent)
            }
        }
        stackBuilder.startActivities()
    }

    fun getCountriesList() {
        viewModelScope.launch {
            // Each emission from the countries use case goes to countriesListCollector.
            getCountriesUseCaseV2.invoke().collect(countriesListCollector())
        }
    }

    fun getCountriesUiState(): StateFlow<CountriesListState> {
        return countriesUiState
    }

    fun getGuestLoginDetailsV2Collect() {
        viewModelScope.launch(Dispatchers.IO) {
            // The request is not sent directly; the callback built by guestLoginDetailsV2Callback
            // is handed to getDeviceIdUseCase from an IO coroutine.
            getDeviceIdUseCase.invoke(guestLoginDetailsV2Callback())
        }
    }

    fun getLoginCaptchaV2Collection(mobileNumberWithCountryCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getDeviceIdUseCase.invoke(loginCaptchaV2Callback(mobileNumberWithCountryCode))
        }
    }

    fun getLoginUiState(): StateFlow<LoginUiState> {
        return loginUiState
    }

    /**
     * Validates against the currently selected country, not the one in the argument. The form
     * state changes only when isShowErrorMessage is true, so the default call is a pure check.
     */
    fun isDataValid(phoneNumber: String, isShowErrorMessage: Boolean = false): Boolean {
        val phoneCountryErrorMsg = phoneCountryErrorMessage(_loginUiState.value.selectedCountry, phoneNumber)
        val isValid = phoneCountryErrorMsg.isEmpty()

        if (isShowErrorMessage) {
            _loginUiState.update {
                it.copy(
                    mobileNumberError = phoneCountryErrorMsg,
                    isButtonEnabled = isValid,
                    buttonEnabledColor = LoginUiState.getBtnTextColor(isValid)
                )
            }
        }

        return isValid
    }

    fun isNotProductionEnvironment(): Boolean {
        return isNotProductionEnvironment
    }

    fun isShowBottomSheet(): StateFlow<Boolean> {
        return isShowBottomSheet
    }


    /**
     * Like the guest and captcha paths, the touch-id request goes through a getDeviceIdUseCase
     * callback.
     */
    fun loginTouchIdV2Collect(touchIdToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getDeviceIdUseCase.invoke(loginTouchIdCallback(touchIdToken))
        }
    }

    fun navigateToEmailVerificationScreen(
        context: Context,
        selectedCountryCode: String,
        phoneWithPrefix: String,
        internationalNumberVerificationResponse: InternationalNumberVerificationResponse
    ) {
        val intent = Intent(context, EmailVerificationActivity::class.java)
        intent.putExtra("KEY_MOBILE_NUMBER", phoneWithPrefix)
        intent.putExtra("KEY_SELECTED_COUNTRY_ID", selectedCountryCode)
        // Passes the whole verification response to the next screen as an extra.
        intent.putExtra("KEY_OBJ_PASS", internationalNumberVerificationResponse)

        // Clearing the response means later collections of the state no longer carry it.
        _loginUiState.update {
            it.copy(
                internationalNumberVerificationResponse = null,
            )
        }

        context.startActivity(intent)
    }

    fun navigateToNewHomeActivity(context: Context) {

        // The one-shot flag is reset even if no home intent is available.
        _loginUiState.update {
            it.copy(
                navigateToNewHomeScreen = false
            )
        }

        // The caller is finished only when a home intent was provided and started.
        DeepLinkInitializer.instance.deepLinkInitializerInterface?.getHomeActivity(context)
            ?.let {
                context.startActivity(it)
                (context as? Activity)?.finish()
            }
    }

    fun onSavePhoneAndCountry(bundle: Bundle) {
        // Destructuring relies on the first two components of LoginUiState being the country and
        // the phone number; reordering its properties changes what gets saved.
        val (country, phoneNumber) = _loginUiState.value
        bundle.putString("KEY_MOBILE_NUMBER", phoneNumber)
        bundle.putString("KEY_SELECTED_COUNTRY_ID", country.iddCode)
    }

    fun openOtpLoginActivity(
        context: Context, selectedCountryId: String, phoneNumberWithCountryCode: String
    ) {
        _loginUiState.update {
            it.copy(
                openOtpLoginActivity = false
            )
        }
        val bundle = Bundle()
        // The event name embeds the country id, for example "select_otp_971".
        logEvent("select_otp_$selectedCountryId", bundle)

        val intent = Intent(context, OtpLoginActivityV2::class.java)
        intent.putExtra("KEY_MOBILE_NUMBER", phoneNumberWithCountryCode)
        intent.putExtra("KEY_SELECTED_COUNTRY_ID", selectedCountryId)
        context.startActivity(intent)
    }

    /**
     * Only ENROLL, HOME and NON_ETISALAT navigate; any other status leaves the screen as it is.
     */
    fun profileStatusForNavigation(
        profileStatusForNavigation: ProfileStatusType, context: Context
    ) {
        when (profileStatusForNavigation) {
            ProfileStatusType.ENROLL -> openEnroll(context)

            ProfileStatusType.HOME -> startHomeActivity(context)

            ProfileStatusType.NON_ETISALAT -> differentDeviceNonEtisalat(context)

            else -> {
                // do nothing
            }
        }
    }

    fun setIsShowBottomSheet(isShowBottomSheet: Boolean) {
        _isShowBottomSheet.value = isShowBottomSheet
    }

    /**
     * Sets limitExceeds back to null.
     */
    fun updateLimitExceedsState() {
        _loginUiState.update {
            it.copy(
                limitExceeds = null
            )
        }
    }

    /**
     * Checks validity without showing errors, then clears any shown error, so editing the number
     * removes an earlier error message.
     */
    fun updatePhoneAndError(phoneNumber: String) {
        val valid = isDataValid(phoneNumber)

        _loginUiState.update {

            it.copy(
                mobileNumberError = "",
                phoneNumber = phoneNumber,
                isButtonEnabled = valid,
                buttonEnabledColor = LoginUiState.getBtnTextColor(valid)
            )
        }
    }

    /**
     * A null country is ignored. The validity check runs inside the update lambda against the
     * current phone number, so it uses the latest state at the moment of the write.
     */
    fun updateSelectedCountry(country: Country?) {
        country?.let { newCountry ->

            _loginUiState.update { currentState ->
                val isValid = (phoneCountryErrorMessage(newCountry, currentState.phoneNumber)).isEmpty()

                currentState.copy(
                    selectedCountry = newCountry,
                    prefix = getPrefixForUI(newCountry.iddCode.toString()),
                    isButtonEnabled = isValid,
                    buttonEnabledColor = LoginUiState.getBtnTextColor(isValid)

                )
            }
        }
    }

    /**
     * The coroutine is launched from the getDeviceIdUseCase callback on viewModelScope's default
     * dispatcher, not on IO as in the other request paths.
     */
    fun verifyInternationNumber(phoneNumber: String) {
        getDeviceIdUseCase.invoke {
            viewModelScope.launch {
                verifyInternationNumberCoroutine(phoneNumber)
            }
        }
    }

}
