/*
 * Renders the one-time-code login screen. OtpLoginScreen collects the view model's UI state,
 * reacts to code-creation responses and dialogs, and passes the state to OtpFormContent inside a
 * LoginBackground. OtpFormContent keeps the typed code in local state and submits it through
 * onContinue, which the screen routes to verifyOTP after stopping the timer. Both functions share
 * isTimerRunning: the screen sets it true when a new createOTPSuccess arrives and false on each
 * submission, and CountdownTimer reads it together with the view model's timePassed. A resend
 * clears the typed code and goes back up through createOtp with the stored number.
 */
package ae.quavivik.smiles.login.ui.otplogin

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ae.quavivik.smiles.UiModuleInitializer
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.LoginButton
import ae.quavivik.smiles.basecompose.component.SmileErrorDialog
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.theme.Default_Text_Disabled
import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.ui.components.LoginBackground
import ae.quavivik.smiles.login.ui.components.LoginHeaderView
import ae.quavivik.smiles.login.ui.otplogin.components.SmileOtpView
import ae.quavivik.smiles.login.viewmodels.OtpLoginViewModelV2
import ae.quavivik.smiles.ui.CountdownTimer

/**
 * The form is driven by the state passed from OtpLoginScreen. When that state is null, the button
 * stays disabled and neither the timer nor the invalid-code message is shown.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun OtpFormContent(
    modifier: Modifier = Modifier,
    viewModel: OtpLoginViewModelV2,
    isTimerRunning: MutableState<Boolean>,
    onEditPhone: () -> Unit,
    onContinue: (String) -> Unit,
    createOtp: () -> Unit,
    onCallHelp: (String) -> Unit,
    state: OtpUIState? = null
) {
    Box(modifier = modifier) {
        val scrollState = rememberScrollState()
        // The column scrolls vertically, so the whole form stays reachable when it is taller than
        // the surrounding box.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {

            // Remembered without a key, so the SMS code in state only seeds the first composition;
            // SMS codes that arrive later reach the field through the effect below.
            val enteredOtp = remember {
                mutableStateOf(state?.onOtpSmsReceived ?: "")
            }

            // The button is enabled only for exactly six characters and a non-null state without
            // invalidCode. For example, "12345" gives false, "123456" with invalidCode false gives
            // true, and any code with a null state gives false. The flag is rebuilt on each
            // recomposition instead of being remembered.
            val isButtonEnabled by derivedStateOf {
                enteredOtp.value.length == 6 && (state != null && !state.invalidCode)
            }

            // Fill in the OTP received by SMS and submit it right away
            val smsCode = state?.onOtpSmsReceived
            LaunchedEffect(smsCode) {
                // The inequality check skips the write and the submission when the field already
                // holds these same digits, so one code is not sent to onContinue twice by this
                // effect.
                if (!smsCode.isNullOrBlank() && enteredOtp.value != smsCode) {
                    // Runs only when a new SMS code arrives, so each new SMS code is submitted
                    // once and later edits to the field are kept.
                    enteredOtp.value = smsCode
                    onContinue(smsCode)
                }
            }

            // Read during composition so the text-change callback can hide the keyboard; the
            // controller may be null, hence the safe call.
            val keyboardController = LocalSoftwareKeyboardController.current
            BaseText(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 24.dp),
                text = stringResource(R.string.otp_we_have_sent_verification_code),
                fontSize = 16.sp,
                letterSpacing = (-0.2).sp,
                textAlign = TextAlign.Center
            )
            Row(
                modifier = modifier
                    .wrapContentWidth()
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left-to-right direction keeps the phone number in its written order, even when
                // the surrounding layout is right-to-left.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Ltr
                ) {
                    BaseText(
                        modifier = modifier.wrapContentWidth(),
                        text = viewModel.number ?: "",
                        fontSize = 16.sp,
                        lineHeight = 25.sp
                    )
                }
            }
            // The code boxes are also laid out left-to-right in every locale, so the first digit
            // stays leftmost under a right-to-left layout.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr
            ) {
                SmileOtpView(
                    modifier = modifier
                        .padding(top = 32.dp)
                        .fillMaxWidth(),
                    otpText = enteredOtp.value,
                    isCodeInvalid = state?.invalidCode,
                    errorBorderColor = colorResource(R.color.fadedRed),
                    containerSize = 48.dp,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    onOtpTextChange = { otp ->
                        enteredOtp.value = otp
                        if (otp.length == 6) {
                            // Typing the sixth digit hides the keyboard and submits at once,
                            // without waiting for the button. Shorter input only updates the
                            // field.
                            keyboardController?.hide()
                            onContinue(enteredOtp.value)
                        }
                    }
                )
            }
            // Shown only while the latest state flags the code as invalid. The same flag also
            // disables the button and is passed to SmileOtpView as isCodeInvalid.
            if (state != null && state.invalidCode) {
                BaseText(
                    modifier = modifier
                        .wrapContentWidth(),
                    text = stringResource(R.string.invalid_code),
                    color = colorResource(R.color.fadedRed),
                    fontSize = 11.sp
                )
            }
            // restartTimer clears the field before asking for a new code, so the button stays
            // disabled until a fresh six digits are entered. The countdown reads timePassed, which
            // OtpLoginScreen resets to the new timeout.
            if (state != null && state.showTimer) {
                CountdownTimer(
                    modifier = modifier
                        .wrapContentWidth()
                        .padding(top = 12.dp)
                        .align(Alignment.CenterHorizontally),
                    restartTimer = {
                        enteredOtp.value = ""
                        createOtp()
                    },
                    isTimerRunning = isTimerRunning,
                    timeRemaining = viewModel.timePassed
                )

            }

            Row(
                modifier = modifier
                    .wrapContentWidth()
                    .padding(top = 32.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BaseText(
                    modifier = modifier.wrapContentWidth(),
                    text = stringResource(R.string.otp_having_trouble_please_call),
                    color = Default_Text_Disabled,
                    fontSize = 14.sp,
                    letterSpacing = (-0.01).sp
                )
                // Read once into a local, so the click handler passes exactly the text that is
                // displayed.
                val helpLineNumber = stringResource(R.string.number_101)
                BaseText(
                    modifier = modifier
                        .wrapContentWidth()
                        .clickable { onCallHelp(helpLineNumber) }
                        .padding(start = 2.dp),
                    text = helpLineNumber,
                    color = Color.Black,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    letterSpacing = (-0.01).sp,
                    style = TextStyle(textDecoration = TextDecoration.Underline)
                )
            }

            // imePadding keeps the button clear of the soft keyboard. The button submits whatever
            // is in the field, which is six characters whenever it is enabled.
            LoginButton(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .imePadding(),
                text = stringResource(R.string.otp_login),
                isEnabled = isButtonEnabled,
                onClick = {
                    onContinue(enteredOtp.value)
                }
            )
        }
    }
}

/**
 * Hosts the form and reacts to fields of the UI state. createOTPSuccess restarts the countdown,
 * loading shows a progress indicator, logoutUser and profileStatus run callbacks, and errorDialog
 * and limitExceeds each show a dialog.
 */
@Composable
fun OtpLoginScreen(
    modifier: Modifier = Modifier,
    viewModel: OtpLoginViewModelV2,
    onContinue: () -> Unit,
    onLogout: () -> Unit,
    onCallHelp: (String) -> Unit = {},
    createOtp: (String) -> Unit = {_ ->},
    onLanguageChange: () -> Unit = {},
    onLoadProfileStatus: (Int) -> Unit = {}
) {
    // The cast throws ClassCastException unless the composition's context is a ComponentActivity.
    // The activity is used for its back-press dispatcher.
    val activity = LocalContext.current as ComponentActivity
    // Collected with lifecycle awareness, so updates stop while the host is below the started
    // state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Shared with OtpFormContent and CountdownTimer: it is set true on each new code-creation
    // response and false whenever a code is submitted.
    val isTimerRunning = remember { mutableStateOf(false) }

    // This runs during composition once for each new createOTPSuccess response. timePassed starts
    // equal to timeout, so the countdown begins from the full value, for example 60 of 60.
    val handledOtpResponse = remember { mutableStateOf<Any?>(null) }
    // Compared by reference with !==, so a new response object restarts the timer even if its
    // fields equal the previous one. Recompositions that see the same object do nothing.
    if (uiState.createOTPSuccess != null && uiState.createOTPSuccess !== handledOtpResponse.value) {
        handledOtpResponse.value = uiState.createOTPSuccess
        // The analytics event is sent once per handled response, and only when the initializer
        // interface is set.
        UiModuleInitializer.instance.initializerInterface?.logEvent("sucess_otp", Bundle())
        uiState.createOTPSuccess?.let {
            viewModel.timeOut.value = it.timeout
            isTimerRunning.value = true
            viewModel.timePassed.value = it.timeout
        }
    }

    // When a response carries header text, that text replaces the default description.
    val descTxt = uiState.createOTPSuccess?.otpHeaderText ?: stringResource(R.string.otp_enter_the_OTP_sent_to_your_number)

    // The header, form and progress overlay are passed as slots. The form's onContinue stops the
    // timer before calling verifyOTP with mobileNumber, while a resend passes number, or an empty
    // string when that is null.
    LoginBackground(
        modifier = modifier,
        activity = activity,
        headerContent = {
            LoginHeaderView(
                title = stringResource(R.string.otp_verify_phone_number),
                desc = descTxt,
                isBackButtonEnable = false,
                onBackPressed = { activity.onBackPressedDispatcher.onBackPressed() },
                onLanguageChange = onLanguageChange
            )
        },
        frontLayerContent = {
            OtpFormContent(
                modifier = modifier,
                viewModel = viewModel,
                isTimerRunning = isTimerRunning,
                onEditPhone = { activity.onBackPressedDispatcher.onBackPressed() },
                onContinue = { otp ->
                    isTimerRunning.value = false
                    viewModel.verifyOTP(otp, viewModel.mobileNumber.value)
                },
                createOtp = { createOtp(viewModel.number ?: "") },
                onCallHelp = onCallHelp,
                state = uiState
            )
        },
        bottomSheet = {
            if (uiState.loading == true) {
                // Shown only when loading is exactly true; null is treated like false.
                SmileProgressIndicator()
            }
        }
    )

    // onLogout fires once each time logoutUser becomes true.
    val logoutUser = uiState.logoutUser
    LaunchedEffect(logoutUser) {
        // A null or false value runs no callback. A true that follows a false relaunches the
        // effect and fires onLogout again.
        if (logoutUser == true) {
            onLogout()
        }
    }

    // Forwarded once each time profileStatus changes to a non-null value.
    val profileStatus = uiState.profileStatus
    LaunchedEffect(profileStatus) {
        // Because the effect is keyed on the value, the same status repeated in later states is
        // not forwarded a second time.
        profileStatus?.let {
            onLoadProfileStatus(it)
        }
    }

    // isSpecialError set to true makes the dialog non-cancelable; null counts as false, so the
    // dialog stays cancelable. OK clears the dialog through resetDialogState().
    uiState.errorDialog?.let {
        SmileErrorDialog(
            iconResId = R.drawable.exceeded_icon,
            title = it.title ,
            description = it.msg,
            isCancelable = !(it.isSpecialError ?: false),
            onOk = { viewModel.resetDialogState() },
        )
    }

    // This dialog is always cancelable, and its OK action passes true to resetDialogState.
    uiState.limitExceeds?.let {
        SmileErrorDialog(
            iconResId = R.drawable.exceeded_icon,
            title = it.title,
            description = it.msg,
            isCancelable = true,
            onOk = {
                viewModel.resetDialogState(true)
                if (it.finishActivity) {
                    // The back press is dispatched only when finishActivity is set, and always
                    // after the dialog state has been reset.
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            },
        )
    }
}
