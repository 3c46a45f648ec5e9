/*
 * Renders an email verification screen where the user types a six-digit code, with a resend
 * countdown, a help line and dialogs for every outcome. EmailOtpVerificationScreen collects the
 * view model's flows, starts the countdown when a send response arrives, and chooses which
 * progress indicator, error dialog or navigation callback to show. OtpFormContent draws the form
 * and submits the code through onContinue, either automatically when the sixth digit is typed or
 * from the Continue button. The two functions share the isTimerRunning flag and
 * viewModel.timePassed: the screen sets them, the form's CountdownTimer runs on them, and
 * submitting a code clears the flag first.
 */
package ae.quavivik.smiles.login.ui.emailverification

import ae.quavivik.smiles.UiModuleInitializer
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.LoginButton
import ae.quavivik.smiles.basecompose.component.SmileErrorDialog
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.theme.default_Text_Disabled
import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.ui.components.LoginBackground
import ae.quavivik.smiles.login.ui.components.LoginHeaderView
import ae.quavivik.smiles.login.ui.otplogin.OtpUIState
import ae.quavivik.smiles.login.ui.otplogin.components.SmileOtpView
import ae.quavivik.smiles.ui.CountdownTimer

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun EmailOtpVerificationScreen(
    modifier: Modifier = Modifier,
    viewModel: EmailVerificationViewModel,
    onContinue: (String) -> Unit,
    onLogout: () -> Unit,
    onSuccess: () -> Unit,
    onCallHelp: (String) -> Unit = {},
    createOtp: (String) -> Unit = {},
    onLanguageChange: () -> Unit = {},
    onBackPressed: () -> Unit,
) {
    // The cast throws a ClassCastException if the hosting context is not a ComponentActivity; the
    // activity is handed to LoginBackground.
    val context = LocalContext.current as ComponentActivity
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // reading value here makes the whole screen recompose on each new state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val createOtpState = viewModel.createOTPState.collectAsStateWithLifecycle().value
    // Remembered so the flag survives recomposition; the same MutableState object is passed down
    // to OtpFormContent and CountdownTimer, so all of them see each change.
    val isTimerRunning = remember { mutableStateOf(false) }
    // Kept as a State rather than a value, so the branches further down read the latest verify
    // result.
    val verifyOtpState = viewModel.verifyEmailOTPState.collectAsStateWithLifecycle()
    val commonUiState = viewModel.commonUiState.collectAsStateWithLifecycle().value
    var isNextScreen = false
    val sendEmailOtpState = viewModel.sendEmailVerificationOTPState.collectAsStateWithLifecycle()

    // Sends the system back gesture to the same onBackPressed callback that the header and the
    // limit dialog use.
    BackHandler {
        onBackPressed()
    }

    // This block runs in an effect keyed on the response, so the timer values are written and the
    // event is logged once for each new response.
    LaunchedEffect(uiState.emailVerificationOTPResponse) {
    if (uiState.emailVerificationOTPResponse != null) {
        // The call is skipped when initializerInterface is null, and the event is logged with an
        // empty Bundle.
        UiModuleInitializer.instance.initializerInterface?.logEvent("sucess_otp", Bundle())
        if (uiState.emailVerificationOTPResponse?.timeout != null) {
            // The timeout is converted with toLong(); a response timeout of 120, for example, sets
            // both timeOut and timePassed to 120 and starts the countdown.
            uiState.emailVerificationOTPResponse?.timeout?.toLong().also {
                if (it != null) {
                    // timeOut and timePassed start equal, and only timePassed is handed to
                    // CountdownTimer.
                    viewModel.timeOut.value = it
                    isTimerRunning.value = true
                    viewModel.timePassed.value = it
                }
            }
        } else {
            // Default timer value when the response carries no timeout
            viewModel.timeOut.value = 300
            isTimerRunning.value = true
            viewModel.timePassed.value = 300
        }
    }
    }

    // onContinue stops the countdown, and a wrong code blocks another submit until a new code is
    // sent, so the countdown runs on from where it stopped and Resend still appears.
    LaunchedEffect(uiState.invalidCode) {
        // This effect only ever sets the flag to true; nothing here clears it when invalidCode
        // turns false again.
        if (uiState.invalidCode) isTimerRunning.value = true
    }


    // Shows the header and the form, and places a progress indicator in the bottom sheet slot
    // while uiState.loading is true.
    LoginBackground(
        modifier = modifier,
        activity = context,
        headerContent = {
            LoginHeaderView(
                title = stringResource(id = R.string.verify_email_id),
                desc = stringResource(id = R.string.enter_code_sent_to_email),
                isLanguageChangeEnabled = false,
                onBackPressed = {
                    onBackPressed.invoke()
                },
                onLanguageChange = onLanguageChange
            )
        },
        frontLayerContent = {
            OtpFormContent(
                onContinue = { otp ->
                    isTimerRunning.value = false
                    onContinue(otp)
                },
                createOtp = {
                    createOtp(viewModel.emailVerificationDataUiState.value.email ?: "")
                },
                modifier = modifier,
                viewModel = viewModel,
                isTimerRunning = isTimerRunning,
                onCallHelp = onCallHelp,
                state = uiState
            )
        },
        bottomSheet = {
            if (uiState.loading) {
                SmileProgressIndicator()
            }
        }
    )

    // This is called from an effect, so it runs once while logoutUser stays true.
    if (uiState.logoutUser) {
        LaunchedEffect(Unit) {
            onLogout.invoke()
        }
    }

    // The dialog cannot be dismissed by tapping outside when isSpecialError is set; OK clears it
    // through resetDialogState().
    uiState.errorDialog?.let { error ->
        SmileErrorDialog(
            onOk = {
                viewModel.resetDialogState()
            },
            iconResId = R.drawable.exceeded_icon,
            title = error.title,
            description = error.msg,
            isCancelable = !error.isSpecialError
        )
    }

    // The branches exclude each other in order: loading beats success, success beats a verify
    // error, and a send error shows only when the verify state is none of these. Both error
    // branches read the same commonUiState.error and clear it with commonUiStateConsumed.
    if (verifyOtpState.value.isLoading) {
        SmileProgressIndicator()
    } else if (verifyOtpState.value.success) {
        // The key never changes between recompositions, so onSuccess runs once each time this
        // branch enters composition.
        LaunchedEffect((!isNextScreen)) {
            onSuccess.invoke()
        }
    } else if (verifyOtpState.value.hasError) {
        commonUiState.error?.let { errorResponse ->
            SmileErrorDialog(
                onOk = {
                    viewModel.commonUiStateConsumed()
                },
                title = errorResponse.title,
                description = errorResponse.msg,
                isCancelable = true,
            )

        }
    } else if (sendEmailOtpState.value.hasError) {

        commonUiState.error?.let { errorResponse ->
            SmileErrorDialog(
                onOk = {
                            viewModel.commonUiStateConsumed()
                },
                title = errorResponse.title,
                description = errorResponse.msg,
                isCancelable = true,
            )

        }
    }

    // Checked apart from the verify chain, so it can appear together with the dialogs above. OK
    // calls resetDialogState(true) and leaves the screen only when finishActivity is set.
    uiState.limitExceeds?.let { error ->
        SmileErrorDialog(
            onOk = {
                viewModel.resetDialogState(true)
                if (error.finishActivity) {
                    onBackPressed.invoke()
                }
            },
            iconResId = R.drawable.exceeded_icon,
            title = error.title,
            description = error.msg,
            isCancelable = true,
        )
    }
}

/**
 * The suppression covers the derivedStateOf below, which is not wrapped in remember and is rebuilt
 * on each recomposition of the Column.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun OtpFormContent(
    modifier: Modifier = Modifier,
    viewModel: EmailVerificationViewModel,
    isTimerRunning: MutableState<Boolean>,
    onContinue: (String) -> Unit,
    createOtp: () -> Unit,
    onCallHelp: (String) -> Unit,
    state: OtpUIState? = null
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp
                )
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Seeded from onOtpSmsReceived only on first composition; remember has no key, so a
            // later change to onOtpSmsReceived does not replace what the user has typed.
            val enteredOtp = remember { mutableStateOf(state?.onOtpSmsReceived ?: "") }
            // For example, "12345" keeps the button off, while "123456" turns it on only when
            // state is non-null and invalidCode is false.
            val isButtonEnabled = derivedStateOf {
                enteredOtp.value.length == 6 && state != null && !state.invalidCode
            }
            val keyboardController = LocalSoftwareKeyboardController.current
            BaseText(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                text = stringResource(R.string.otp_we_have_sent_verification_code),
                fontSize = 16.sp,
                letterSpacing = (-0.2).sp,
                maxLines = 3
            )

            Row(
                modifier = modifier
                    .wrapContentWidth()
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The email is laid out left to right even under a right-to-left locale.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Ltr
                ) {
                    BaseText(
                        modifier = modifier.wrapContentWidth(),
                        text = viewModel.emailVerificationDataUiState.value.email ?: "",
                        fontSize = 16.sp,
                        lineHeight = 25.sp,
                    )
                }

            }



            // The code boxes are forced left to right so digits fill in the same order in every
            // locale.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr
            ) {
                SmileOtpView(
                    modifier = modifier
                        .padding(top = 32.dp)
                        .fillMaxWidth(),
                    otpText = enteredOtp.value,
                    isCodeInvalid = state?.invalidCode,
                    errorBorderColor = Color.Black,
                    containerSize = 48.dp,
                    onOtpTextChange = { otp ->
                        enteredOtp.value = otp
                        if (otp.length == 6 && state != null && !state.invalidCode) {
                            keyboardController?.hide()
                            onContinue(otp)
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),

                    )

            }


            // Shown only when invalidCode is true; a null state shows nothing.
            if (state?.invalidCode == true) {
                BaseText(
                    modifier = modifier.wrapContentWidth(),
                    text = stringResource(R.string.invalid_code),
                    color = colorResource(id = R.color.fadedRed),
                    fontSize = 11.sp
                )
            }



            // CountdownTimer gets the resend action, the shared running flag and
            // viewModel.timePassed. On resend the typed code is cleared before a new code is
            // requested.
            if (state?.showTimer == true) {
                CountdownTimer(
                    modifier.wrapContentWidth().padding(top = 12.dp).align(Alignment.CenterHorizontally),
                    {
                        enteredOtp.value = ""
                        createOtp.invoke()
                    }, isTimerRunning, viewModel.timePassed,
                )
            }

            Row(
                modifier = modifier
                    .wrapContentWidth()
                    .padding(top = 32.dp)
                    .align(Alignment.CenterHorizontally), horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BaseText(
                    modifier = modifier.wrapContentWidth(),
                    text = stringResource(R.string.otp_having_trouble_please_call),
                    color = default_Text_Disabled,
                    fontSize = 14.sp,
                    letterSpacing = (-0.01).sp
                )
                // Read as a string resource, then shown as underlined text and passed unchanged to
                // onCallHelp when tapped.
                val helpLineNumber = stringResource(R.string.number_101)
                BaseText(
                    modifier = modifier
                        .wrapContentWidth()
                        .clickable {
                            onCallHelp.invoke(helpLineNumber)
                        }
                        .padding(start = 2.dp),
                    text = helpLineNumber,
                    color = Color.Black,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    letterSpacing = (-0.01).sp,
                    style = TextStyle(
                        textDecoration = TextDecoration.Underline
                    ),
                )
            }

            // imePadding keeps the button above the soft keyboard; a tap submits whatever
            // enteredOtp holds at that moment.
            LoginButton(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp).imePadding(),
                text = stringResource(R.string.continueS),
                isEnabled = isButtonEnabled.value,
                onClick = { onContinue.invoke(enteredOtp.value) }

            )
        }
    }
}
