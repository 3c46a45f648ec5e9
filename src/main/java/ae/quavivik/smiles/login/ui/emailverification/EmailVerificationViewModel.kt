/*
 * Runs the email verification flow: it validates the typed address, obtains an integrity token,
 * asks the server to send an email OTP, verifies the entered code, and publishes each stage
 * through separate StateFlows. A UI event enters at onUIEvent, which encrypts the input and goes
 * either verifyEmail, then the integrity check, then sendEmailOTP, then
 * collectSendEmailOTPResponse, or verifyEmailOtp, then collectVerifyEmailOTP. The screenType in
 * mainUiState decides whether send progress goes to sendEmailVerificationOTPState or
 * createOTPState, so updateScreenName should run before a send. The encrypted email saved by a
 * send is reused by the later verify request, so a send must come before verification.
 */
package ae.quavivik.smiles.login.ui.emailverification

import ae.quavivik.smiles.UiModuleInitializer
import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.models.base.CommonUiState
import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.core.models.login.createotp.EmailVerificationOTPResponse
import ae.quavivik.smiles.core.models.login.createotp.SendEmailOtpRequest
import ae.quavivik.smiles.core.models.login.createotp.VerifyEmailOTPRequest
import ae.quavivik.smiles.core.models.login.internationalnumber.InternationalNumberVerificationResponse
import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.ui.emailverification.event.EmailVerificationEvent
import ae.quavivik.smiles.login.ui.emailverification.state.CreateOTPState
import ae.quavivik.smiles.login.ui.emailverification.state.EmailVerificationDataUiState
import ae.quavivik.smiles.login.ui.emailverification.state.EmailVerificationState
import ae.quavivik.smiles.login.ui.emailverification.state.SendEmailOTPState
import ae.quavivik.smiles.login.ui.emailverification.state.VerifyEmailOTPState
import ae.quavivik.smiles.login.ui.login.LoginUiState
import ae.quavivik.smiles.login.ui.otplogin.LimitExceeds
import ae.quavivik.smiles.login.ui.otplogin.OtpUIState
import ae.quavivik.smiles.login.usecases.CheckPlayIntegrityUseCase
import ae.quavivik.smiles.login.usecases.EmailOTPVerificationUseCase
import ae.quavivik.smiles.login.usecases.GetDeviceIdUseCase
import ae.quavivik.smiles.login.usecases.GetProfileStatusUseCase
import ae.quavivik.smiles.login.usecases.LoginUseCase
import ae.quavivik.smiles.login.usecases.SetDeviceAuthTokenUseCase
import ae.quavivik.smiles.login.usecases.ValidatePartnerPromoCodeUseCase
import ae.quavivik.smiles.login.viewmodels.LoginBaseViewModel
import ae.quavivik.smiles.login.viewmodels.LoginUseCasesProvider
import ae.quavivik.smiles.network.model.ResultData

import android.text.TextUtils
import android.util.Log
import android.util.Patterns

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

/**
 * Only the first three use cases are kept as fields here. The rest are only passed to
 * LoginBaseViewModel, which also supplies stringResourceManager, genericErrorMessage and
 * updateCommonUiState used below.
 */
@HiltViewModel
class EmailVerificationViewModel @Inject constructor(
    private val emailOTPVerificationUseCase: EmailOTPVerificationUseCase,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val checkPlayIntegrityUseCase: CheckPlayIntegrityUseCase,
    loginUseCase: LoginUseCase,
    setDeviceAuthTokenUseCase: SetDeviceAuthTokenUseCase,
    validatePartnerPromoCodeUseCase: ValidatePartnerPromoCodeUseCase,
    getProfileStatusUseCase: GetProfileStatusUseCase,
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
    /**
     * Built from an empty email, so getErrorMsg returns the empty-field message and the button
     * starts disabled.
     */
    private val _emailVerificationDataUiState =
        MutableStateFlow(getEmailVerificationDataStateWithDefaultValues())
    val emailVerificationDataUiState: StateFlow<EmailVerificationDataUiState> =
        _emailVerificationDataUiState.asStateFlow()

    /**
     * Its screenType is read by both send paths to choose which progress state to update.
     */
    private val _mainUiState = MutableStateFlow(EmailVerificationState())
    val mainUiState: StateFlow<EmailVerificationState> = _mainUiState.asStateFlow()

    /**
     * Holds loading and success for a send started while the screen is not EnterEmail, for example
     * a resend from the OTP screen.
     */
    private val _createOTPState = MutableStateFlow(CreateOTPState())
    val createOTPState: StateFlow<CreateOTPState> = _createOTPState.asStateFlow()

    /**
     * Holds send progress on the EnterEmail screen. Failed and Exception results are written here
     * whatever the screen.
     */
    private val _sendEmailVerificationOTPState = MutableStateFlow(SendEmailOTPState())
    val sendEmailVerificationOTPState: StateFlow<SendEmailOTPState> =
        _sendEmailVerificationOTPState.asStateFlow()

    private val _verifyEmailOTPState = MutableStateFlow(VerifyEmailOTPState())
    val verifyEmailOTPState: StateFlow<VerifyEmailOTPState> = _verifyEmailOTPState.asStateFlow()

    /**
     * Holds the encrypted email from the latest OnSendEmailOtp. collectVerifyEmailOTP reads it
     * when its flow runs, so a verify sent before any send carries an empty email.
     */
    private val _encryptedEmail = MutableStateFlow<String>("")
    val encryptedEmail = _encryptedEmail

    private val msidn = MutableStateFlow<String>("")

    /**
     * Carries the last send response, the limit-exceeded dialog data and the invalid-code flag for
     * the OTP screen.
     */
    private val _uiState = MutableStateFlow(OtpUIState())
    val uiState: StateFlow<OtpUIState> = _uiState.asStateFlow()

    /**
     * Both counters start at 300. Only resetDialogState here changes timePassed, setting it to 0.
     */
    val timeOut = mutableLongStateOf(300L)
    var timePassed = mutableLongStateOf(300L)
        private set

    /**
     * Changed only through updateShowErrorMsg in this class.
     */
    private val _isShowErrorMsg = mutableStateOf(false)
    val isShowErrorMsg: MutableState<Boolean> = _isShowErrorMsg

    /**
     * Emits Loading and then the use-case result. The request work runs on Dispatchers.IO through
     * flowOn, while the collector stays in the caller's context. Anything thrown upstream is
     * wrapped and emitted as ResultData.Exception instead of cancelling the collector.
     */
    private fun collectSendEmailOTPResponse(
        email: String,
        msidn: String,
        integrityToken: String
    ): Flow<ResultData<EmailVerificationOTPResponse?>> {
        return flow {
            emit(ResultData.Loading())
            val request = SendEmailOtpRequest(email = email)
            request.msisdn1 = msidn
            request.integrityToken = integrityToken
            emit(emailOTPVerificationUseCase.sendEmailVerificationOTP(request))
        }.catch { e ->
            emit(ResultData.Exception(Exception(e)))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same shape as the send flow. The email comes from encryptedEmail at the moment the flow
     * runs, not from a parameter.
     */
    private fun collectVerifyEmailOTP(msidn: String, otp: String): Flow<ResultData<EmailVerificationOTPResponse?>> {
        return flow {
            emit(ResultData.Loading())
            val request = VerifyEmailOTPRequest(email = encryptedEmail.value, otp = otp)
            request.msisdn1 = msidn
            emit(emailOTPVerificationUseCase.verifyEmailOTP(request))
        }.catch { e ->
            emit(ResultData.Exception(Exception(e)))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * With an empty string the error text is non-empty, so isEmailValid is false and the initial
     * button is disabled with the matching colour.
     */
    private fun getEmailVerificationDataStateWithDefaultValues(): EmailVerificationDataUiState {
        val errorMsg = getErrorMsg("")
        val isEmailValid = errorMsg.isEmpty()
        val buttonColor = EmailVerificationDataUiState.getBtnTextColor(isEmailValid)
        return EmailVerificationDataUiState(
            buttonEnabledColor = buttonColor,
            isButtonEnabled = isEmailValid
        )
    }

    private fun getErrorMsg(email: String): String {
        return when {
            TextUtils.isEmpty(email) -> stringResourceManager.getString(R.string.err_empty_field)
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> "Your email id is not valid. Please try again"
            else -> ""
        }
    }

    /**
     * A null dialog is ignored, so no common error state is posted.
     */
    private fun onErrorUpdateState(errorDialog: ErrorDialog?) {
        errorDialog?.let { error ->
            updateCommonUiState(CommonUiState(error = error))
        }
    }

    /**
     * Suspends until the send flow completes. On Success, a non-blank limitExceededTitle means the
     * limit was hit. On the VerifyEmailByOTP screen the outcome goes to createOTPState and
     * uiState. On any other screen it goes to sendEmailVerificationOTPState, where a non-null
     * responseMessage counts as an error even though the call succeeded.
     */
    private suspend fun sendEmailOTP(email: String, msidn: String, integrityToken: String) {
        collectSendEmailOTPResponse(email, msidn, integrityToken).collect { result ->
            when (result) {
                is ResultData.Loading -> {
                    // Mirrors the choice verifyEmail already made before the integrity check, so
                    // both show the same loading state.
                    if (mainUiState.value.screenType == EmailVerificationRouteScreen.EnterEmail) {
                        updateValueEmailVerificationOTPState(isLoading = true)
                    } else {
                        _createOTPState.update {
                            it.copy(isLoading = true, success = false)
                        }
                    }
                }

                is ResultData.Success -> {
                    // Uses let rather than ?.let, so the block also runs when data is null. In
                    // that case it is null and is treated as blank, which is the no-limit path.
                    result.data?.limitExceededTitle.let {
                        if (mainUiState.value.screenType == EmailVerificationRouteScreen.VerifyEmailByOTP) {
                            if (!it.isNullOrBlank()) {
                                // finishActivity is true, so the dialog data tells the UI to close
                                // after a limit hit. createOTPState is left not successful.
                                updateOtpValue(
                                    results = result.data, limitExceededData = LimitExceeds(
                                        title = result.data?.limitExceededTitle,
                                        msg = result.data?.limitExceededMsg,
                                        finishActivity = true
                                    )
                                )
                                _createOTPState.update {
                                    it.copy(isLoading = false, success = false)
                                }

                            } else {
                                updateOtpValue(results = result.data)
                                _createOTPState.update {
                                    it.copy(isLoading = false, success = true)
                                }
                            }
                        } else {
                            Log.v("international", "")
                            if (it.isNullOrBlank()) {
                                // A success carrying a responseMessage is shown as an error with
                                // that text. uiState is not updated on this branch.
                                if (result.data?.responseMessage != null) _sendEmailVerificationOTPState.update {
                                    it.copy(
                                        isLoading = false,
                                        hasError = true, errorMsg = result.data?.responseMessage
                                    )
                                } else {
                                    // The defaults also clear isLoading and limitExceeds, leaving
                                    // only success set.
                                    updateValueEmailVerificationOTPState(
                                        success = true,
                                    )
                                    updateOtpValue(results = result.data)
                                }
                            } else {
                                // success stays false here. isLoading is cleared and the limit
                                // dialog data is set, while uiState receives the raw response.
                                updateValueEmailVerificationOTPState(
                                    limitExceeds = LimitExceeds(
                                        title = result.data?.limitExceededTitle,
                                        msg = result.data?.limitExceededMsg,
                                        finishActivity = true
                                    ),
                                )
                                updateOtpValue(results = result.data)
                            }
                        }

                    }
                }

                is ResultData.Failed -> {
                    // The server message is passed on as the error text. createOTPState is not
                    // touched on this branch.
                    _sendEmailVerificationOTPState.update {
                        it.copy(
                            isLoading = false,
                            hasError = true, errorMsg = result.message
                        )
                    }
                }

                is ResultData.Exception -> {
                    _sendEmailVerificationOTPState.update {
                        it.copy(
                            isLoading = false,
                            hasError = true
                        )
                    }
                    // Besides flagging the send state, it shows the base class's generic error
                    // dialog.
                    onErrorUpdateState(genericErrorMessage)
                }
                else -> {}
            }
        }
    }

    /**
     * Replaces the whole OtpUIState, so fields not passed here, such as invalidCode and loading,
     * return to OtpUIState defaults.
     */
    private fun updateOtpValue(
        results: EmailVerificationOTPResponse?,
        limitExceededData: LimitExceeds? = null
    ) {
        val internationalNumberOTPState = OtpUIState(
            limitExceeds = limitExceededData,
            emailVerificationOTPResponse = results,
        )
        _uiState.value = internationalNumberOTPState
    }

    /**
     * Called with no arguments, it resets to EnterEmail and not loading.
     */
    fun updateScreenName(
        isLoading: Boolean = false,
        screenType: EmailVerificationRouteScreen = EmailVerificationRouteScreen.EnterEmail
    ) {
        _mainUiState.update {
            it.copy(isLoading = isLoading, screenType = screenType)
        }
    }

    /**
     * Each call overwrites success, isLoading and limitExceeds together, so any argument left out
     * resets that field to false or null. hasError and errorMsg keep their values.
     */
    fun updateValueEmailVerificationOTPState(
        isLoading: Boolean = false,
        success: Boolean = false,
        limitExceeds: LimitExceeds? = null,
    ) {
        _sendEmailVerificationOTPState.update {
            it.copy(
                success = success,
                isLoading = isLoading,
                limitExceeds = limitExceeds,
            )
        }
    }

    /**
     * The work runs inside the block handed to getDeviceIdUseCase. Loading is set before the
     * integrity check so the UI shows progress during it. A null result, an error message or an
     * empty token each mark a special error, clear create-loading and show a dialog. Only a
     * non-empty token goes on to sendEmailOTP.
     */
    private fun verifyEmail(email: String, msidn: String) {
        getDeviceIdUseCase {
            viewModelScope.launch {
                if (mainUiState.value.screenType == EmailVerificationRouteScreen.EnterEmail) {
                    updateValueEmailVerificationOTPState(isLoading = true)
                } else {
                    _createOTPState.update {
                        it.copy(isLoading = true, success = false)
                    }
                }
                checkPlayIntegrityUseCase().collect { result ->
                    if (result == null) {
                        _sendEmailVerificationOTPState.update {
                            it.copy(
                                isLoading = false,
                                specialError = true,
                                hasError = true
                            )
                        }
                        _createOTPState.update {
                            it.copy(isLoading = false)
                        }
                        onErrorUpdateState(ErrorDialog())
                    } else if (!result.errorMessage.isNullOrEmpty()) {
                        _sendEmailVerificationOTPState.update {
                            it.copy(
                                isLoading = false,
                                specialError = true,
                                hasError = true
                            )
                        }
                        _createOTPState.update {
                            it.copy(isLoading = false)
                        }
                        // Uses the integrity error text as the dialog message.
                        onErrorUpdateState(ErrorDialog(null, result.errorMessage))
                    } else {
                        if (!result.integrityToken.isNullOrEmpty()) {
                            // The check just above makes the non-null assertion hold. The call
                            // suspends inside this collect until the send flow finishes.
                            sendEmailOTP(email, msidn, result.integrityToken!!)
                        } else {
                            _sendEmailVerificationOTPState.update {
                                it.copy(
                                    isLoading = false,
                                    specialError = true,
                                    hasError = true
                                )
                            }
                            _createOTPState.update {
                                it.copy(isLoading = false)
                            }
                            onErrorUpdateState(ErrorDialog())
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects the verify flow. A limit title replaces uiState with only the dialog data and
     * leaves the verify state unsuccessful. A blank or missing title marks success. Failures set
     * hasError.
     */
    private fun verifyEmailOtp(msidn: String, otp: String) {
        getDeviceIdUseCase {
            viewModelScope.launch {
                collectVerifyEmailOTP(msidn, otp).collect { result ->
                    when (result) {
                        is ResultData.Loading -> {
                            updateOTPState(true)
                        }

                        is ResultData.Success -> {
                            // As in the send path, let without ?. makes a null data behave like a
                            // blank title, which counts as success.
                            result.data?.limitExceededTitle.let {
                                if (!it.isNullOrBlank()) {
                                    val limitExceededData = LimitExceeds(
                                        title = result.data?.limitExceededTitle,
                                        msg = result.data?.limitExceededMsg,
                                        finishActivity = true
                                    )
                                    _uiState.value = OtpUIState(limitExceeds = limitExceededData)
                                    updateOTPState(false)
                                } else {
                                    updateOTPState(false, true)
                                }
                            }
                        }

                        is ResultData.Failed -> {
                            // invalidCode is true only when the server sent a message. For
                            // example, a Failed result with a null message gives invalidCode false
                            // and only hasError. uiState is replaced wholesale.
                            _verifyEmailOTPState.update {
                                it.copy(success = false, isLoading = false, hasError = true)
                            }
                            val isOTPInvalidFromServer = result.message != null
                            _uiState.value = OtpUIState(
                                invalidCode = isOTPInvalidFromServer,
                            )
                        }

                        is ResultData.Exception -> {
                            _verifyEmailOTPState.update {
                                it.copy(success = false, isLoading = false, hasError = true)
                            }
                            // Shows the base class's generic error dialog in addition to setting
                            // hasError.
                            onErrorUpdateState(genericErrorMessage)
                        }


                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Returns validity every time. The shared UI state is written only when isShowErrorMessage is
     * true. For example, isDataValid("") returns false and, with the flag set, shows the
     * empty-field message and disables the button.
     */
    fun isDataValid(email: String, isShowErrorMessage: Boolean = false): Boolean {
        val errorMsg = getErrorMsg(email)
        if (isShowErrorMessage) _emailVerificationDataUiState.update {
            it.copy(
                buttonEnabledColor = EmailVerificationDataUiState.getBtnTextColor(errorMsg.isEmpty()),
                isButtonEnabled = errorMsg.isEmpty(),
                emailError = errorMsg
            )
        }
        return errorMsg.isEmpty()
    }

    fun onUIEvent(event: EmailVerificationEvent) {
        when (event) {
            is EmailVerificationEvent.OnSendEmailOtp -> {
                // The email is encrypted before use. If initializerInterface is null the stored
                // value becomes "". The stored value is then both sent now and reused by the later
                // verify request.
                _encryptedEmail.value = UiModuleInitializer.instance.initializerInterface?.getEncryptedValue(event.email)?:""
                verifyEmail(_encryptedEmail.value, event.msidn)
            }

            is EmailVerificationEvent.OnVerifyEmailOTP -> {
                val msidn = event.msidn
                // The OTP is encrypted the same way, falling back to "". msidn from the event is
                // passed unchanged.
                val otp = UiModuleInitializer.instance.initializerInterface?.getEncryptedValue(event.otp)?:""
                verifyEmailOtp(msidn, otp)
            }
        }
    }
    /**
     * Zeroes timePassed and clears the limit dialog. loading is set to the opposite of
     * isLimitExceeds, so resetDialogState() gives loading true and resetDialogState(true) gives
     * false.
     */
    fun resetDialogState(isLimitExceeds: Boolean = false) {
        timePassed.longValue = 0L
        _uiState.update {
            it.copy(
                loading = !isLimitExceeds,
                limitExceeds = null,
            )
        }
    }

    /**
     * Clears only the flag that Failed in verifyEmailOtp may have set, keeping the rest of
     * uiState.
     */
    fun resetInvalidCodeState() {
        _uiState.update {
            it.copy(
                invalidCode = false
            )
        }
    }

    /**
     * isDataValid is called without the show flag, so it only computes validity. Any shown error
     * is cleared while the user types. The colour comes from LoginUiState.getBtnTextColor.
     */
    fun updateEmail(email: String) {
        val isValidEmail = isDataValid(email)
        _emailVerificationDataUiState.update {
            it.copy(
                email = email,
                emailError = "",
                buttonEnabledColor = LoginUiState.getBtnTextColor(isValidEmail),
                isButtonEnabled = isValidEmail,
            )
        }
    }

    fun updateInternationalNumberVerificationResponse(internationalNumberVerificationResponse: InternationalNumberVerificationResponse?) {
        _emailVerificationDataUiState.update {
            it.copy(internationalNumberVerificationResponse = internationalNumberVerificationResponse)
        }
    }

    /**
     * success defaults to false, so updateOTPState(true) during Loading also clears an earlier
     * success. hasError is not reset here.
     */
    fun updateOTPState(isLoading: Boolean = false, success: Boolean = false) {
        _verifyEmailOTPState.update {
            it.copy(isLoading = isLoading, success = success)
        }
    }

    /**
     * Clears hasError and isLoading only. errorMsg and specialError keep their last values.
     */
    fun updateSendEmailVerificationOTPStateHasError() {
        _sendEmailVerificationOTPState.update {
            it.copy(
                isLoading = false,
                hasError = false
            )
        }
    }

    fun updateShowErrorMsg(isShow: Boolean) {
        _isShowErrorMsg.value = isShow
    }

    /**
     * Sets only the loading flag in uiState, leaving the response, limit data and invalidCode as
     * they were.
     */
    fun updateTimerOnRetry(show: Boolean) {
        _uiState.update {
            it.copy(
                loading = show,
            )
        }
    }
}
