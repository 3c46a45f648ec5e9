/*
 * Builds the phone-number login screen in Compose and sends each sign-in choice to LoginViewModel.
 * LoginScreen places a header, LoginFormContent and CountryBottomSheet inside LoginBackground. The
 * form reads loginUiState and commonUiState from the view model, and it draws dialogs, a progress
 * indicator and navigation directly from those states. Each action (send code, keyboard Done,
 * biometric, guest) first stores a LoginRequestType in remembered state and then sets
 * isValidatePermissions. The CallPermissionHandler callback then passes the stored type to
 * continueLoginWithType. Phone strings come from getPhoneWithPrefix, which puts a plus sign and
 * the country's iddCode in front of the typed number.
 */
package ae.quavivik.smiles.login.ui.login

import ae.quavivik.smiles.UiModuleInitializer
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.LoginButton
import ae.quavivik.smiles.basecompose.component.SmileErrorDialog
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.theme.circularFontFamilyBook
import ae.quavivik.smiles.basecompose.theme.darkGray
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.login.LoginModuleInitializer
import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.model.LoginRequestType
import ae.quavivik.smiles.login.sections.CountriesBottomSheetModal
import ae.quavivik.smiles.login.ui.changeenvironment.ChangeEnvironmentDialog
import ae.quavivik.smiles.login.ui.changeenvironment.getCurrentSelectedEnvironment
import ae.quavivik.smiles.login.ui.components.CallPermissionHandler
import ae.quavivik.smiles.login.ui.components.LoginBackground
import ae.quavivik.smiles.login.ui.components.LoginBaseTextField
import ae.quavivik.smiles.login.ui.components.LoginHeaderView
import ae.quavivik.smiles.login.ui.components.UserCountrySelection
import ae.quavivik.smiles.login.utils.getDigits
import ae.quavivik.smiles.login.viewmodels.LoginViewModel
import ae.quavivik.smiles.utils.biometric.BiometricHelper
import ae.quavivik.smiles.utils.biometric.BiometricPromptInterface
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Shows the country picker only while the view model's sheet flag is true and the countries state
 * already holds a list. A null list shows nothing even when the flag is set. Picking a country
 * goes to updateSelectedCountry, and cancel clears the flag.
 */
@Composable
fun CountryBottomSheet(viewModel: LoginViewModel) {

    val isShowBottomSheet = viewModel.isShowBottomSheet.collectAsStateWithLifecycle().value
    val countriesUiState = viewModel.countriesUiState.collectAsStateWithLifecycle().value

    countriesUiState.data?.let { countryList ->
        if (isShowBottomSheet) CountriesBottomSheetModal(
            countries = countryList,
            onCountrySelected = { country -> viewModel.updateSelectedCountry(country) },
            onCancel = { viewModel.setIsShowBottomSheet(false) },
            isLoading = countriesUiState.isLoading
        )
    }
}


/**
 * Draws the form and also acts on flags in the view model state during composition: logout, error
 * and limit dialogs, loading, and navigation to the home, OTP, profile or email verification
 * screens. The logout callback belongs to the caller; every other action goes through the view
 * model.
 */
@Composable
fun LoginFormContent(modifier: Modifier = Modifier, viewModel: LoginViewModel, logout: () -> Unit) {
    val loginUiState = viewModel.loginUiState.collectAsStateWithLifecycle().value
    // Destructures the login state by position, so each of the six names takes its value from the
    // state class's component functions in order. Reordering that class's properties changes which
    // value each name gets.
    val (selectedCountry, phoneNumber, mobileNumberError, isContinueBtnVisible, prefix, buttonColor) = loginUiState
    val context = LocalContext.current
    val commonUiState = viewModel.commonUiState.collectAsStateWithLifecycle().value
    // Collects the same flow as loginUiState a second time; the checks at the end of the function
    // read from this copy.
    val uiState = viewModel.loginUiState.collectAsStateWithLifecycle().value
    // Remembered across recompositions, so the permission callback, which runs later, still sees
    // the request type chosen by the latest tap.
    var loginRequestType by remember { mutableStateOf<LoginRequestType>(LoginRequestType.None) }
    // Evaluated once when the form first enters composition. Enabling Touch ID elsewhere does not
    // show the button until the form is composed anew.
    val isShowBioMetricButton by
        remember { mutableStateOf(BiometricHelper.isBiometricSupported(context) && SharedPreferencesManager.getInstance().checkTouchIdEnabled()) }
    val isValidatePermissions = remember { mutableStateOf(false) }
    // Reassigned on every recomposition below. A country whose iddCode starts with 971 or +971
    // gets the send-code label; any other country, or a null iddCode, gets the continue label.
    val sendCodeBtn = remember { mutableStateOf(context.getString(R.string.send_code)) }
    sendCodeBtn.value =
        if (selectedCountry.iddCode?.startsWith("+971") == true || selectedCountry.iddCode?.startsWith("971") == true) context.getString(
            R.string.send_code
        ) else context.getString(R.string.continueS)

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            BaseText(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                text = context.getString(R.string.please_enter_your_mobile_number_and_then_tap_continue_to_receive_otp_to_signup),
                color = darkGray,
                fontFamily = circularFontFamilyBook,
                fontSize = 18.sp,
                maxLines = 3,
            )

            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(start = 20.dp, end = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(32.dp))

                UserCountrySelection(
                    modifier = modifier.fillMaxWidth().padding(),
                    onClickView = { viewModel.setIsShowBottomSheet(true) },
                    country = selectedCountry)
                Spacer(modifier = Modifier.height(16.dp))

                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {

                    // The field is forced left-to-right so the prefix and digits keep their order
                    // in right-to-left locales.
                    LoginBaseTextField(modifier = modifier,
                        text = phoneNumber,
                        prefixText = prefix,
                        onValueChange = { phoneNumber ->
                            if (phoneNumber.length < 12) {
                                // Input of 12 or more characters never reaches the view model, so
                                // the field keeps its last accepted value. An 11-character entry
                                // passes through getDigits and updates the phone and its error in
                                // one call.
                                viewModel.updatePhoneAndError(getDigits(phoneNumber))
                            }
                        },
                        keyboardType = KeyboardType.Number,
                        errorMessage = mobileNumberError,
                        imeAction = ImeAction.Done,
                        imeActionDoneLister = {
                            if (viewModel.isDataValid(
                                    phoneNumber, true
                                )
                            ) {
                                // The keyboard Done action repeats the send button's logic. With
                                // iddCode "971" and input "501234567", the prefixed value is
                                // "+971501234567"; it starts with "+971", so it becomes a Normal
                                // request.
                                getPhoneWithPrefix(selectedCountry, phoneNumber)?.let { phoneNumberWithPrefix ->
                                    if (phoneNumberWithPrefix.startsWith("+971") || phoneNumberWithPrefix.startsWith(
                                            "971"
                                        )
                                    )
                                        // Only 971 numbers set a Normal request. Other numbers
                                        // start verification here and reset loginRequestType to
                                        // None, which the permission callback below then reads.
                                        loginRequestType = LoginRequestType.Normal(
                                            selectedCountryCode = selectedCountry.iddCode.toString(),
                                            phoneWithPrefix = phoneNumberWithPrefix
                                        )
                                    else {
                                        loginRequestType = LoginRequestType.None
                                        viewModel.verifyInternationNumber(phoneNumberWithPrefix)
                                    }
                                    // Raising this flag is what starts the login, not the branch
                                    // above; CallPermissionHandler decides when
                                    // continueLoginWithType runs.
                                    isValidatePermissions.value = true
                                }

                            }
                        })
                }
                // Tapping the terms block opens the web page supplied by the module initializer.
                TermsAndConditionUi(context, modifier)

                // Runs the same steps as the Done action. The button is enabled only while the
                // state's isContinueBtnVisible is true, and isDataValid is still checked on each
                // tap.
                LoginButton(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp),
                    text = sendCodeBtn.value,
                    onClick = {
                        if (viewModel.isDataValid(
                                phoneNumber, true
                            )
                        ) {
                            getPhoneWithPrefix(selectedCountry, phoneNumber)?.let { phoneNumberWithPrefix ->
                                if (phoneNumberWithPrefix.startsWith("+971") || phoneNumberWithPrefix.startsWith(
                                        "971"
                                    )
                                )
                                    loginRequestType = LoginRequestType.Normal(
                                        selectedCountryCode = selectedCountry.iddCode.toString(),
                                        phoneNumberWithPrefix
                                    )
                                else {
                                    loginRequestType = LoginRequestType.None
                                    viewModel.verifyInternationNumber(phoneNumberWithPrefix)
                                }

                                isValidatePermissions.value = true
                            }
                        }
                    },
                    isEnabled = isContinueBtnVisible,
                    textColor = buttonColor
                )
                // Only a successful biometric prompt reaches this block, which stores the Touch ID
                // request and raises the permission flag.
                TouchLoginUI(isShowBioMetricButton) {
                    loginRequestType = LoginRequestType.TouchIdFlag
                    isValidatePermissions.value = true
                }

                // Guest login needs no phone number and skips isDataValid. It stores the guest
                // type and raises the same flag as the other actions.
                TextButton(
                    onClick = {
                        loginRequestType = LoginRequestType.GuestFlag
                        isValidatePermissions.value = true
                    },
                    modifier = modifier
                        .padding(top = 8.dp)
                        .align(Alignment.CenterHorizontally)
                ) {
                    BaseText(
                        text = stringResource(R.string.guest),
                        color = primary,
                        fontFamily = circularFontFamilyBook,
                        fontSize = 16.sp,
                    )
                }

                // The callback reads the delegated loginRequestType when it runs, not when the
                // lambda was created, so it acts on the type stored by the most recent action.
                CallPermissionHandler(isValidatePermissions) {
                    continueLoginWithType(
                        context = context,
                        loginRequestType = loginRequestType,
                        viewModel = viewModel
                    )
                }
                // Receives whether the build targets a non-production environment; its OK action
                // does nothing here.
                ChangeEnvironmentDialog(
                    isNotProductionEnvironment = viewModel.isNotProductionEnvironment(),
                    onOk = {}
                )

            }
        }
    }


    // These checks run during composition, so each one fires on every recomposition for as long as
    // its value stays set in the state. Logout is followed at once by commonUiStateConsumed.
    if (commonUiState.logout) {
        logout()
        viewModel.commonUiStateConsumed()
    }
    // An error in the common state shows a cancelable dialog, and OK passes it back through
    // commonUiStateConsumed.
    commonUiState.error?.let { errorDialog ->
        SmileErrorDialog(title = errorDialog.title,
            description = errorDialog.msg,
            isCancelable = true,
            onOk = { viewModel.commonUiStateConsumed() })
    }

    if (uiState.loading) SmileProgressIndicator()

    if (uiState.navigateToNewHomeScreen) viewModel.navigateToNewHomeActivity(context)

    // Passes the currently selected country and typed number, rebuilt through getPhoneWithPrefix,
    // rather than a phone value stored in the state.
    if (uiState.openOtpLoginActivity) {
        navigateToOtpActivity(viewModel, context, selectedCountry, phoneNumber)
    }

    // Any status other than NONE goes to the view model, together with the context, to choose the
    // destination.
    if (uiState.profileStatusForNavigation != ProfileStatusType.NONE) {
        viewModel.profileStatusForNavigation(uiState.profileStatusForNavigation, context)
    }

    // A non-null verification response opens email verification. The phone passed on is the
    // state's phoneNumberWithPrefix, while the country code comes from the current selection.
    uiState.internationalNumberVerificationResponse?.let {
        viewModel.navigateToEmailVerificationScreen(
            context = context,
            selectedCountryCode = selectedCountry.iddCode.toString(),
            phoneWithPrefix = uiState.phoneNumberWithPrefix,
            internationalNumberVerificationResponse = uiState.internationalNumberVerificationResponse
        )
    }

    // show limit exceeds error
    uiState.limitExceeds?.let {
        // Dismissing this dialog calls updateLimitExceedsState, the only place in this file that
        // acts on the limit state.
        SmileErrorDialog(
            title = it.title,
            description = it.msg,
            isCancelable = true,
            onOk = {
                viewModel.updateLimitExceedsState()
            }
        )
    }
}

/**
 * Wraps the form in LoginBackground with a header and the country sheet. The header has its back
 * button disabled and shows an "Env(...)" label only outside production, empty text otherwise. The
 * activity parameter defaults to null but is unwrapped with !!, so callers must pass one or
 * composition throws a NullPointerException.
 */
@Composable
fun LoginScreen(
    modifier: Modifier = Modifier,
    viewModel: LoginViewModel,
    activity: Activity? = null,
    logout: () -> Unit,
    changeLanguage: () -> Unit,
) {
    LoginBackground(
        modifier,
        activity!!,
        headerContent = {
            LoginHeaderView(
                title = stringResource(R.string.login),
                desc = stringResource(R.string.login_header_subtitle),
                onBackPressed = { },
                isBackButtonEnable = false,
                onLanguageChange = { changeLanguage() },
                loginEnvironmentText = if(viewModel.isNotProductionEnvironment()) "Env(${getCurrentSelectedEnvironment()})" else ""

            )
        },
        frontLayerContent = {
            LoginFormContent(viewModel = viewModel, logout = logout)
        },
        bottomSheet = {
            CountryBottomSheet(viewModel)
        }
    )
}

@Composable
private fun TermsAndConditionUi(
    context: Context,
    modifier: Modifier
) {
    // The column is clickable with indication set to null, so a tap shows no ripple.
    Column(modifier = Modifier
        .padding(top = 32.dp)
        .clickable(
            interactionSource = remember { MutableInteractionSource() }, indication = null
        ) {
            // If the initializer interface or the returned intent is null, the tap does nothing.
            // Otherwise the intent gets HIDE_BOTTOM_NAVIGATION_KEY set to true before the activity
            // starts.
            LoginModuleInitializer.instance.initializerInterface?.getTermsAndConditionsWebActivity(
                context
            )?.let {
                it.putExtra("HIDE_BOTTOM_NAVIGATION_KEY", true)
                context.startActivity(
                    it
                )
            }
        },
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top) {
        BaseText(
            text = stringResource(R.string.login_title_terms_conditions),
            color = darkGray,
            modifier = modifier
                .fillMaxWidth(),
            fontFamily = circularFontFamilyBook,
        )

        BaseText(
            text = stringResource(R.string.login_terms_conditions),
            color = primary,
            modifier = modifier
                .fillMaxWidth(),
            fontFamily = circularFontFamilyBook,
        )
    }
}

/**
 * Requires LocalContext to be an Activity, since the cast throws otherwise. It draws nothing when
 * the flag is false, and onSuccess runs only after the prompt reports success.
 */
@Composable
fun ColumnScope.TouchLoginUI(
    isShowBioMetricButton: Boolean, onSuccess: () -> Unit
) {
    val activity = LocalContext.current as Activity
    if (isShowBioMetricButton) {
        TextButton(
            onClick = {
                showBiometricPrompt(activity) { onSuccess() }
            }, modifier = Modifier
                .padding(top = 8.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            BaseText(
                text = stringResource(R.string.touch_id_login),
                color = primary,
                fontFamily = circularFontFamilyBook,
                fontSize = 16.sp,
            )
        }
    }
}

/**
 * Maps the stored request type to a view model call. For a Normal request it opens the OTP
 * activity directly when the initializer reports Play Integrity enabled; otherwise it requests a
 * captcha for the prefixed phone. Guest and Touch ID each start their own login call, while None,
 * or a null view model, makes no call.
 */
fun continueLoginWithType(
    context: Context,
    loginRequestType: LoginRequestType,
    viewModel: LoginViewModel?
) {
    if (loginRequestType is LoginRequestType.Normal) {
        if (UiModuleInitializer.instance.initializerInterface?.isPlayIntegrityEnabled() == true) {
            viewModel?.openOtpLoginActivity(
                context, loginRequestType.selectedCountryCode, loginRequestType.phoneWithPrefix
            )
        } else {
            viewModel?.getLoginCaptchaV2Collection(loginRequestType.phoneWithPrefix)
        }
    } else if (loginRequestType is LoginRequestType.GuestFlag) {
        viewModel?.getGuestLoginDetailsV2Collect()

    } else if (loginRequestType is LoginRequestType.TouchIdFlag) {
        // Touch ID login goes ahead only when the initializer returns a UUID for this context; a
        // null interface or UUID leaves the screen unchanged.
        UiModuleInitializer.instance().initializerInterface?.getUUID(context)?.let { uuid ->
            viewModel?.loginTouchIdV2Collect(uuid)
        }
    }
}

/**
 * Returns a non-null string that always starts with "+". For example, iddCode "971" and phone
 * "501234567" give "+971501234567".
 */
fun getPhoneWithPrefix(selectedCountry: Country?, phoneNumber: String): String {
    return "+${selectedCountry?.iddCode}" + phoneNumber

}

/**
 * Rebuilds, from the country and number currently in the form, the same country code and prefixed
 * phone that continueLoginWithType passes for a Normal request.
 */
private fun navigateToOtpActivity(
    viewModel: LoginViewModel?, context: Context, selectedCountry: Country?, phoneNumber: String
) {
    viewModel?.openOtpLoginActivity(
        context = context,
        selectedCountryId = selectedCountry?.iddCode.toString(),
        phoneNumberWithCountryCode = getPhoneWithPrefix(selectedCountry, phoneNumber)
    )
}

/**
 * Only onAuthenticationSucceeded calls onSuccess; errors and failed attempts are ignored and leave
 * the user on the form. Any exception thrown while showing the prompt is caught and printed, so a
 * tap that cannot show the prompt has no visible effect.
 */
private fun showBiometricPrompt(
    activity: Activity, onSuccess: () -> Unit
) {
    try {
        BiometricHelper.showBiometricPrompt(activity,
            activity.getString(R.string.biometric_title),
            activity.getString(R.string.biometric_sub_title),
            activity.getString(R.string.cancel),
            object : BiometricPromptInterface {
                override fun onAuthenticationError(errorCode: Int, errString: String) {
                    // Do nothing
                }

                override fun onAuthenticationSucceeded() {
                    onSuccess()
                }

                override fun onAuthenticationFailed() {
                    // Do nothing
                }
            })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
