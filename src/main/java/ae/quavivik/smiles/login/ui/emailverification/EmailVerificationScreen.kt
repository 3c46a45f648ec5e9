/*
 * Renders an email-entry step that takes an address, checks it, asks the view model to send an OTP
 * for it together with the mobile number, and then reacts to the send state.
 * EmailVerificationScreen puts the form inside LoginBackground, under a header whose back action
 * finishes the activity. EmailVerificationFormContent collects the view model's state flows in a
 * lifecycle-aware way. The keyboard Done action and the send button run the same check-then-send
 * path. The send state then shows a progress indicator, opens the OTP screen, reveals an error
 * line or shows a limit dialog.
 */
package ae.quavivik.smiles.login.ui.emailverification

import ae.quavivik.smiles.basecompose.component.LoginButton
import ae.quavivik.smiles.basecompose.component.SmileErrorDialog
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.theme.darkGray
import ae.quavivik.smiles.basecompose.theme.text_smiles_voucher
import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.ui.components.LoginBackground
import ae.quavivik.smiles.login.ui.components.EmailVerificationBaseTextField
import ae.quavivik.smiles.login.ui.components.LoginHeaderView
import ae.quavivik.smiles.login.ui.emailverification.event.EmailVerificationEvent

import android.app.Activity
import android.util.Log

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun EmailVerificationFormContent(
    modifier: Modifier = Modifier,
    viewModel: EmailVerificationViewModel,
    mobileNumber : String,
    navToOtpScreen: () -> Unit = {},
    activity: Activity? = null
) {

    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val emailVerificationState = viewModel.emailVerificationDataUiState.collectAsStateWithLifecycle().value
    // Positional destructuring depends on the order of the state's component functions, so
    // reordering its properties would swap these four values without a compile error.
    val (email, continueButtonColor, isContinueButtonEnabled, emailError) = emailVerificationState
    val mainUiState = viewModel.mainUiState.collectAsStateWithLifecycle()
    val emailHintText = stringResource(id = R.string.enter_your_email)
    val sendEmailOTPState = viewModel.sendEmailVerificationOTPState.collectAsStateWithLifecycle()
    // Never changes, so the LaunchedEffect key below is always true and the effect does not
    // restart on recomposition.
    val isNextScreen = false

    with(emailVerificationState){
        val commonUiState = viewModel.commonUiState.collectAsStateWithLifecycle().value
        val dataUiState = viewModel.emailVerificationDataUiState.collectAsStateWithLifecycle().value
        Box (
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Column (
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The server hint is shown only when a verification response exists and marks an
                // existing customer. A null response, or isExistingCustomer false or null, falls
                // back to the default prompt.
                Text_Label_N_14_Book(modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp
                    ), text = if (dataUiState.internationalNumberVerificationResponse != null &&
                    dataUiState.internationalNumberVerificationResponse?.isExistingCustomer == true)
                    dataUiState.internationalNumberVerificationResponse?.hintMessage else stringResource(id = R.string.please_enter_email_to_continue), color = darkGray, maxLines = 3)
                Spacer(modifier = Modifier.height(32.dp))

                // Forces left-to-right layout so an email address is typed and shown LTR even when
                // the surrounding layout is right-to-left.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    EmailVerificationBaseTextField(modifier = Modifier     .padding(
                        start = 20.dp,
                        end = 20.dp
                    ), text = email, onValueChange = {
                        viewModel.updateEmail(it)
                        if (viewModel.isShowErrorMsg.value) {
                            // Any edit hides a previous send error, so it is shown only until the
                            // user changes the address.
                            viewModel.updateShowErrorMsg(false)
                        }
                    },
                        hint = emailHintText,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                        imeActionDoneLister = {
                            if (viewModel.isDataValid(
                                    email,
                                    true
                                )) {
                                // Reached only when isDataValid(email, true) passes. On invalid
                                // input the keyboard stays open and no event is sent.
                                keyboardController?.hide()
                                viewModel.onUIEvent(
                                    EmailVerificationEvent.OnSendEmailOtp(email, mobileNumber)
                                )
                            }
                        }
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))

                // This flag is set by the hasError branch below and cleared by the next text
                // change.
                if (viewModel.isShowErrorMsg.value) {
                    Log.v("international","showView")
                    // Logs an empty string when errorMsg is null, because Log.v does not accept a
                    // null message here.
                    Log.v("international",sendEmailOTPState.value.errorMsg ?: "")
                    Text_Label_N_14_Book(modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            end = 20.dp
                        ), text = sendEmailOTPState.value.errorMsg, color = text_smiles_voucher, maxLines = 2)
                }
                Spacer(modifier = Modifier.height(16.dp))

               // Enabled state and text colour come from the UI state, but the click still runs
               // its own isDataValid check before sending, like the Done action.
               LoginButton(modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    ),
                    text = stringResource(id = R.string.send_code),
                    isEnabled = isContinueButtonEnabled,
                    textColor = continueButtonColor,
                    onClick = {
                        if (viewModel.isDataValid(
                                email,
                                true
                            )
                        ){
                            keyboardController?.hide()
                            viewModel.onUIEvent(
                                EmailVerificationEvent.OnSendEmailOtp(email, mobileNumber)
                            )
                        }
                    })
            }
        }

        // The branches are checked in order, so loading wins over success and success wins over
        // error when more than one flag is set.
        if (sendEmailOTPState.value.isLoading) {
            SmileProgressIndicator()
        } else if (sendEmailOTPState.value.success) {
            // Calls the view model's reset first and navigates afterwards. Both run once when this
            // branch enters composition.
            LaunchedEffect(key1 = !isNextScreen) {
                viewModel.updateValueEmailVerificationOTPState()
                navToOtpScreen()
            }
        } else if (sendEmailOTPState.value.hasError) {
            Log.v("international","errorReceived")
            // Keyed on Unit, so it runs once each time the error branch enters composition. It
            // turns the error line on and then calls the view model's hasError update.
            LaunchedEffect(Unit) {
                viewModel.updateShowErrorMsg(true)
                viewModel.updateSendEmailVerificationOTPStateHasError()
            }
        }
        // Checked on its own, outside the chain above, so the dialog can appear alongside the
        // loader or any other branch whenever limitExceeds is not null.
        sendEmailOTPState.value.limitExceeds?.let {
            SmileErrorDialog(
                iconResId = R.drawable.exceeded_icon,
                title = it.title,
                description = it.msg,
                onOk = {
                    if (it.finishActivity) {
                        // OK closes the activity only when finishActivity is set. Otherwise this
                        // callback takes no action here.
                        activity?.finish()
                    }
                },
            )
        }
    }

}
/**
 * Wraps the form in the login background and header. The activity parameter is asserted non-null,
 * so composing this with the default null activity throws a NullPointerException. The same
 * modifier is passed to both the background and the form, and the activity is also passed on so
 * the limit dialog can finish it.
 */
@Composable
fun EmailVerificationScreen(
    modifier : Modifier = Modifier,
    viewModel: EmailVerificationViewModel,
    activity: Activity? = null,
    mobileNumber : String,
    onLanguageChange : () -> Unit = {},
    navToOtpScreen: () -> Unit = {}
){
    LoginBackground(
        modifier = modifier,
        activity = activity!!,
        headerContent = {
            LoginHeaderView(title = stringResource(id = R.string.verify_email_id),
                desc = stringResource(id = R.string.enter_your_email),
                onBackPressed = {
                    activity?.finish()
                },
                onLanguageChange = onLanguageChange,)
        },
        frontLayerContent = {
            EmailVerificationFormContent(
                modifier,
                viewModel,
                mobileNumber,
                navToOtpScreen,
                activity)
        },
        bottomSheet = {},
    )
}
