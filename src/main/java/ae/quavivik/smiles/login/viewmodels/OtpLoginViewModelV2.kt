/*
 * Drives the OTP login screen: it requests a one-time code, sometimes after a Play Integrity
 * check, then verifies the entered code, saves the returned credentials, registers the device
 * token and loads the profile status. Every outcome is published on one StateFlow of OtpUIState,
 * and most steps build a brand-new state instead of copying the old one, so each step clears the
 * flags set by the step before. Compose MutableState fields hold inputs and timer values shared
 * with the screen. The usual order is setEmail if needed, then handleDeviceId to create the code,
 * then verifyOTP, which on success runs onVerifyOTPSuccess and then collectProfileStatus.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.UiModuleInitializer
import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.core.models.login.createotp.CreateOtpRequest
import ae.quavivik.smiles.core.models.login.createotp.CreateOtpResponse
import ae.quavivik.smiles.core.models.login.setdeviceauthtoken.SetDeviceAuthTokenRequest
import ae.quavivik.smiles.core.models.login.verifyotp.VerifyOtpRequest
import ae.quavivik.smiles.core.models.login.verifyotp.VerifyOtpResponse
import ae.quavivik.smiles.login.ui.otplogin.LimitExceeds
import ae.quavivik.smiles.login.ui.otplogin.OtpUIState
import ae.quavivik.smiles.login.usecases.CheckPlayIntegrityUseCase
import ae.quavivik.smiles.login.usecases.GetDeviceIdUseCase
import ae.quavivik.smiles.login.usecases.GetProfileStatusUseCase
import ae.quavivik.smiles.login.usecases.LoginUseCase
import ae.quavivik.smiles.login.usecases.SetDeviceAuthTokenUseCase
import ae.quavivik.smiles.login.usecases.ValidatePartnerPromoCodeUseCase
import ae.quavivik.smiles.login.usecases.VerifyOTPUseCase
import ae.quavivik.smiles.network.model.ResultData
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The shared use cases go up to LoginBaseViewModel. loginUseCase is only a constructor parameter
 * here, so the loginUseCase used inside createOTP, and loadProfileStatusV2, come from that base
 * class.
 */
@HiltViewModel
class OtpLoginViewModelV2 @Inject constructor(
    private val verifyOTPUseCase: VerifyOTPUseCase,
    private val setDeviceAuthTokenUseCase: SetDeviceAuthTokenUseCase,
    private val getProfileStatusUseCase: GetProfileStatusUseCase,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val checkPlayIntegrityUseCase: CheckPlayIntegrityUseCase,
    validatePartnerPromoCodeUseCase: ValidatePartnerPromoCodeUseCase,
    loginUseCase: LoginUseCase,
    analyticsManager: AnalyticsManager,
    useCasesProvider: LoginUseCasesProvider
) : LoginBaseViewModel(
    setDeviceAuthTokenUseCase = setDeviceAuthTokenUseCase,
    validatePartnerPromoCodeUseCase = validatePartnerPromoCodeUseCase,
    getProfileStatusUseCase = getProfileStatusUseCase,
    loginUseCase = loginUseCase,
    analyticsManager = analyticsManager,
    useCasesProvider = useCasesProvider
) {

    // UI state observed by the OTP screen
    private val _uiState = MutableStateFlow(OtpUIState(loading = false))
    /**
     * A read-only view, so only this ViewModel can change the screen state.
     */
    val uiState: StateFlow<OtpUIState> = _uiState.asStateFlow()

    // Screen input and OTP timer states
    val otpCreated: MutableState<Boolean> = mutableStateOf(false)
    var number = ""
    val selectedCountryId: MutableState<String?> = mutableStateOf(null)
    val mobileNumber: MutableState<String?> = mutableStateOf(null)
    /**
     * Starting timeout value; onOtpAlreadyCreated copies it into a rebuilt create-OTP response.
     */
    val timeOut: MutableLongState = mutableLongStateOf(300L)
    /**
     * resetDialogState sets this back to 0.
     */
    val timePassed: MutableLongState = mutableLongStateOf(0L)
    /**
     * Set through setEmail and sent with both the create and the verify requests; it is null when
     * no email was given.
     */
    val encryptedEmail: MutableState<String?> = mutableStateOf(null)


    /**
     * Builds the request inside a flow whose upstream runs on IO, emits Loading and then the use
     * case result, and maps each one to a new screen state in the caller's coroutine.
     */
    private suspend fun createOTP(
        number: String,
        captcha: String? = null,
        integrityToken: String? = null,
        email: String? = null
    ) {
        flow<ResultData<CreateOtpResponse>> {
            val request = CreateOtpRequest().apply {
                msisdn1 = number
                this.captcha = captcha
                this.integrityToken = integrityToken
                this.email = email
                // The flag is set only when an email is passed, so calls without an email send
                // null.
                this.isNewAPICall = if (email != null) "emailNewFlow" else null

            }
            // Loading is emitted before the network call so the screen shows progress while it
            // waits.
            emit(ResultData.Loading()) // Emit loading state initially
            emit(loginUseCase.createOTP(request))
        }.flowOn(Dispatchers.IO)
            .collect {
                when (it) {

                    is ResultData.Loading -> {
                        _uiState.value = OtpUIState(loading = true)
                    }

                    is ResultData.Success -> {
                        val data = it.data
                        data?.let {
                            // A successful body that carries a limit title counts as a limit
                            // message, not as a created code. The false third argument marks it as
                            // the create-OTP path; onVerifyOTPSuccess passes true.
                            if (it.limitExceededTitle.isNullOrBlank()) {
                                _uiState.value = OtpUIState(createOTPSuccess = it, loading = false)
                            } else {
                                _uiState.value =
                                    OtpUIState(
                                        limitExceeds = LimitExceeds(
                                            it.limitExceededTitle, it.limitExceededMsg,
                                            false
                                        ),
                                        loading = false
                                    )
                            }
                        } ?: run {
                            // A success with no body only clears loading, and no code is marked as
                            // created.
                            _uiState.value = OtpUIState(loading = false)
                        }
                    }

                    is ResultData.Failed -> {
                        _uiState.value = OtpUIState(
                            errorDialog = ErrorDialog(
                                it.title,
                                it.message,
                                it.specialError
                            ),
                            loading = false
                        )
                    }

                    is ResultData.Exception -> {
                        _uiState.value = OtpUIState(errorDialog = ErrorDialog(), loading = false)
                    }

                    is ResultData.Logout -> {
                        _uiState.value = OtpUIState(logoutUser = true)
                    }
                }
            }
    }

    /**
     * getDeviceIdUseCase runs with a callback that picks the path. If Play Integrity is switched
     * off, the code is created directly. If it is on, numbers starting with "+971" still skip the
     * check, while others need a token first. For example, "+971501234567" goes straight to
     * createOTP, and "+441234567890" goes through checkPlayIntegrityUseCase.
     */
    fun handleDeviceId(number: String) {
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            getDeviceIdUseCase {
                // This is true only when the initializer interface exists and reports that the
                // check is enabled.
                if (UiModuleInitializer.instance().initializerInterface != null && UiModuleInitializer.instance().initializerInterface?.isPlayIntegrityEnabled() == true) {
                    if (number.startsWith("+971")) {
                        // Each branch starts its own IO coroutine in viewModelScope, so the work
                        // is cancelled when the ViewModel is cleared.
                        viewModelScope.launch(Dispatchers.IO) {
                            createOTP(number, email = encryptedEmail.value)
                        }
                    } else {
                        viewModelScope.launch(Dispatchers.IO) {
                            checkPlayIntegrityUseCase().collect { model ->
                                when {
                                    // No integrity result at all shows a default error dialog.
                                    model == null -> {
                                        _uiState.value = OtpUIState(errorDialog = ErrorDialog())
                                    }

                                    // An error message wins over a token, so a result that carries
                                    // both shows the error and creates no code.
                                    model.errorMessage.isNullOrEmpty().not() -> {
                                        _uiState.value = OtpUIState(
                                            errorDialog = ErrorDialog(
                                                model.errorMessage
                                            )
                                        )
                                    }

                                    // The token is sent only with this path; the "+971" and
                                    // disabled paths send none.
                                    model.integrityToken.isNullOrEmpty().not() -> {
                                        val integrityToken = model.integrityToken
                                        createOTP(
                                            number,
                                            integrityToken = integrityToken,
                                            email = encryptedEmail.value
                                        )
                                    }

                                    else -> {
                                        // A result with neither a message nor a token is treated
                                        // as a failure.
                                        _uiState.value = OtpUIState(errorDialog = ErrorDialog())
                                    }
                                }
                            }
                        }
                    }
                } else {
                    viewModelScope.launch(Dispatchers.IO) {
                        createOTP(number, email = encryptedEmail.value)
                    }
                }
            }
        }
    }

    /**
     * Keeps the current state and puts back a response that has only the timeout filled in from
     * timeOut, so the screen can restart its timer without a new request.
     */
    fun onOtpAlreadyCreated() {
        _uiState.update {
            it.copy(
                createOTPSuccess = CreateOtpResponse().apply {
                    timeout = timeOut.longValue
                }
            )
        }
    }

    /**
     * Clears both kinds of dialog, resets the elapsed time, and shows the timer only when the
     * dialog being closed was a limit dialog.
     */
    fun resetDialogState(
        isLimitExceeds: Boolean = false
    ) {
        timePassed.longValue = 0L
        _uiState.update { it.copy(limitExceeds = null, showTimer = isLimitExceeds, errorDialog = null) }
    }

    fun resetInvalidCodeState() {
        _uiState.update { it.copy(invalidCode = false) }
    }

    fun setEmail(email: String) {
        encryptedEmail.value = email
    }

    /**
     * Sends the OTP as a pulse: the value is shown, then cleared after 100 ms so it is not used
     * again. Both writes replace the whole state, so loading and any dialogs are reset too.
     */
    suspend fun setOTPOnSMSReceived(otp: String?) {
        _uiState.value = OtpUIState(onOtpSmsReceived = otp)
        delay(100)
        _uiState.value = OtpUIState(onOtpSmsReceived = null)
    }

    /**
     * The timer is hidden when show is true and shown when show is false.
     */
    fun updateTimerOnRetry(show: Boolean) {
        _uiState.update {
            it.copy(
                showTimer = !show
            )
        }
    }

    /**
     * A call made while loading is true does nothing, which stops duplicate verify requests. The
     * OTP is encrypted through the initializer interface; a null OTP or a missing interface sends
     * an empty string.
     */
    fun verifyOTP(otp: String?, mobileNumber: String?) {
        viewModelScope.launch {
            if (_uiState.value.loading) return@launch

            AdjustHelper.trackEvent("rv65y8")
            val request = VerifyOtpRequest().apply {
                this.otp = if (otp != null) {
                    UiModuleInitializer.instance.initializerInterface?.getEncryptedValue(otp)
                        ?: ""
                } else {
                    ""
                }
                this.email = encryptedEmail.value
                this.msisdn1 = mobileNumber.orEmpty()
            }

            // Setting loading here clears old dialogs and also makes the guard above reject any
            // repeat call until a result arrives.
            _uiState.value = OtpUIState(limitExceeds = null, invalidCode = false, errorDialog = null, loading = true)

            verifyOTPUseCase(request).collect { response ->
                when (response) {
                    is ResultData.Loading -> Unit

                    is ResultData.Success -> {
                        // A success with no body skips that item and leaves the state as set
                        // above, with loading still true.
                        onVerifyOTPSuccess(response.data ?: return@collect)
                    }

                    is ResultData.Failed -> {
                        // The code is marked invalid only when the failure has a message;
                        // otherwise only loading is cleared.
                        _uiState.value = OtpUIState(invalidCode = response.message != null, loading = false)
                    }

                    is ResultData.Exception -> {
                        _uiState.value = OtpUIState(errorDialog = ErrorDialog(), loading = false)
                    }

                    is ResultData.Logout -> {
                        _uiState.value = OtpUIState(logoutUser = true, loading = false)
                    }
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: a limit title comes first, then a missing msisdn or auth token
     * counts as an invalid code, and only a response with both values goes on to save them and
     * load the profile.
     */
    private suspend fun onVerifyOTPSuccess(response: VerifyOtpResponse) {
        val msisdn = response.msisdn
        val authToken = response.authToken

        when {
            response.limitExceededTitle.isNullOrBlank().not() -> {
                _uiState.value =
                    OtpUIState(
                        limitExceeds = LimitExceeds(response.limitExceededTitle, response.limitExceededMsg, true),
                        loading = false
                    )
            }
            msisdn.isNullOrEmpty() || authToken.isNullOrEmpty() -> {
                _uiState.value = OtpUIState(invalidCode = true, loading = false)
            }
            else -> {
                // The credentials are saved before the device token call and the profile load that
                // follow.
                SharedPreferencesManager.getInstance().apply {
                    this.msisdn = msisdn
                    this.authToken = authToken
                }
                _uiState.value = OtpUIState(loading = true)
                withContext(Dispatchers.IO) {
                    // The result of this call is not read, and the profile status loads whatever
                    // it returns.
                    setDeviceAuthTokenUseCase.setDeviceAuthToken(SetDeviceAuthTokenRequest())
                }
                collectProfileStatus()
            }
        }
    }

    /**
     * Collects loadProfileStatusV2 from the base class with its upstream on IO. The final state
     * holds the profile status, an error, or the logout flag.
     */
    private suspend fun collectProfileStatus() {
        loadProfileStatusV2()
            .flowOn(Dispatchers.IO)
            .collect {
                when (it) {
                    is ResultData.Loading -> {
                        _uiState.value = OtpUIState(loading = true)
                    }

                    is ResultData.Success -> {
                        val profileStatus = it.data?.profileStatus
                        // profileStatus is null when the success has no body, and the state then
                        // holds only loading = false.
                        _uiState.value = OtpUIState(profileStatus = profileStatus, loading = false)
                    }

                    is ResultData.Failed -> {
                        // Only the message is shown here; the title and the special-error value
                        // used in createOTP are not passed.
                        _uiState.value =
                            OtpUIState(errorDialog = ErrorDialog(msg = it.message), loading = false)
                    }

                    is ResultData.Exception -> {
                        _uiState.value = OtpUIState(errorDialog = ErrorDialog(), loading = false)
                    }

                    is ResultData.Logout -> {
                        _uiState.value = OtpUIState(logoutUser = true, loading = false)
                    }
                }
            }
    }
}
