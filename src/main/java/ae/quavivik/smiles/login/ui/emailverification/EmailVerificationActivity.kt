/*
 * Activity that reads a mobile number, a country id and an international number verification
 * response from its launch intent, then renders a two-step Compose navigation flow: email entry,
 * then email OTP entry. Both destinations share one view model, which owns the loading and error
 * state, the email, and the OTP timers. Moving between the two routes is always paired with a call
 * to updateScreenName, so the view model knows which step is showing. After the OTP succeeds,
 * goToVerifyPhoneNumberScreen packs the collected data into an intent and starts
 * OtpLoginActivityV2.
 */
package ae.quavivik.smiles.login.ui.emailverification

import ae.quavivik.smiles.base.BaseComponentActivity
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.core.models.login.internationalnumber.InternationalNumberVerificationResponse
import ae.quavivik.smiles.login.ui.emailverification.event.EmailVerificationEvent
import ae.quavivik.smiles.login.ui.emailverification.state.EmailVerificationDataUiState
import ae.quavivik.smiles.login.ui.emailverification.state.EmailVerificationState
import ae.quavivik.smiles.login.ui.otplogin.OtpLoginActivityV2
import ae.quavivik.smiles.utils.Utils
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmailVerificationActivity : Hilt_EmailVerificationActivity() {

    //region: Variables
    val viewModel: EmailVerificationViewModel by viewModels()

    /**
     * Filled only from the launch intent and only forwarded to the next activity; stays null when
     * the extra is missing.
     */
    private var selectedCountryId: String? = null
    /**
     * When null, the EnterEmail destination draws nothing and OTP send requests are dropped.
     */
    var mobileNumber: String? = null

    /**
     * Assigned during composition of the success branch, so goToVerifyPhoneNumberScreen must not
     * run before the NavHost has been composed, or the lateinit access throws.
     */
    lateinit var navController: NavHostController

    //endregion: Variables

    //region: Compose

    @Composable
    fun EmailVerificationRoute() {
        // Loading is checked before error, so a state with both set shows only the progress
        // indicator; the NavHost is built only when neither is set.
        val uiState: EmailVerificationState = viewModel.mainUiState.collectAsStateWithLifecycle().value

        if (uiState.isLoading) {
            SmileProgressIndicator(
            )
        } else if (uiState.error != null) {
        } else {
            // rememberNavController returns the same controller across recompositions of this
            // branch, so reassigning the field keeps pointing at the live back stack.
            navController = rememberNavController()
            NavHost(
                navController = navController,
                startDestination = EmailVerificationRouteScreen.EnterEmail.route
            ) {
                composable(EmailVerificationRouteScreen.EnterEmail.route) {
                    // The local copy allows a smart cast on the mutable property; null leaves this
                    // destination blank.
                    var mobileNo = mobileNumber
                    mobileNo?.let {
                        EmailVerificationScreen(
                            viewModel = viewModel,
                            activity = this@EmailVerificationActivity,
                            mobileNumber = it,
                            navToOtpScreen = {
                                viewModel.updateScreenName(screenType = EmailVerificationRouteScreen.VerifyEmailByOTP)
                                navController.navigate(EmailVerificationRouteScreen.VerifyEmailByOTP.route)
                            })

                    }
                }

                // Verify events send mobileNumber.orEmpty(), so a missing number is sent as an
                // empty string. Send events are skipped when the OTP argument or the number is
                // null. Back resets the screen name before popping to the entry route.
                composable(EmailVerificationRouteScreen.VerifyEmailByOTP.route) {
                    OtpContent(
                        viewModel = viewModel,
                        onContinue = {
                            viewModel.onUIEvent(EmailVerificationEvent.OnVerifyEmailOTP(it, mobileNumber.orEmpty()))
                        },
                        logout = {
                        },
                        onCallHelp = { number ->
                            Utils.callNumber(number, this@EmailVerificationActivity)
                        }, createOtp = {
                            if (it != null) {
                                // Copied into a local for the same smart-cast reason as the entry
                                // destination.
                                val number = mobileNumber
                                if (number != null) {
                                    viewModel.onUIEvent(
                                        EmailVerificationEvent.OnSendEmailOtp(
                                            it,
                                            number
                                        )
                                    )
                                }
                            }
                        }, onLanguageChange = {
                        }, onBackPressed = {
                            viewModel.updateScreenName(screenType = EmailVerificationRouteScreen.EnterEmail)
                            navController.popBackStack()
                        }, onSuccess = {
                            //navigate to verification screen
                            goToVerifyPhoneNumberScreen()
                        }
                    )
                }
            }
        }
    }

    /**
     * Thin adapter that forwards every callback to EmailOtpVerificationScreen and renames logout
     * to onLogout.
     */
    @Composable
    fun OtpContent(
        modifier: Modifier = Modifier,
        viewModel: EmailVerificationViewModel,
        onContinue: (String) -> Unit,
        logout: () -> Unit,
        onCallHelp: (String) -> Unit,
        createOtp: (String?) -> Unit,
        onLanguageChange: () -> Unit,
        onBackPressed: () -> Unit,
        onSuccess: () -> Unit,
    ) {
        EmailOtpVerificationScreen(
            modifier = modifier,
            viewModel = viewModel,
            onContinue = onContinue,
            onLogout = logout,
            onSuccess = onSuccess,
            onCallHelp = onCallHelp,
            createOtp = createOtp,
            onLanguageChange = {
                onLanguageChange()
            },
            onBackPressed = onBackPressed
        )

    }

    //endregion: Compose

    //region: Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Must run before setContent, so the first composition already sees mobileNumber and the
        // view model already holds the verification response.
        getDataFromIntent()

        setContent {
            EmailVerificationRoute()
        }
    }

    //endregion: Lifecycle

    //region: Functions

    private fun getDataFromIntent() {
        if (intent != null) {
            // Mobile Number
            if (intent.hasExtra("KEY_MOBILE_NUMBER")) {
                mobileNumber = intent.getStringExtra("KEY_MOBILE_NUMBER")
            }

            // Selected Country Id
            if (intent.hasExtra("KEY_SELECTED_COUNTRY_ID")) {
                selectedCountryId = intent.getStringExtra("KEY_SELECTED_COUNTRY_ID")
            }

            // API 33 and above use the type-safe overload. Older versions use the deprecated
            // untyped call, cast to a nullable type so a missing or null extra passes null to the
            // view model.
            if (intent.hasExtra("KEY_OBJ_PASS")) {
                viewModel.updateInternationalNumberVerificationResponse(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        intent.getParcelableExtra(
                            "KEY_OBJ_PASS",
                            InternationalNumberVerificationResponse::class.java
                        )
                    else @Suppress("DEPRECATION")
                    intent.getParcelableExtra("KEY_OBJ_PASS") as InternationalNumberVerificationResponse?
                )
            }
        }
    }

    fun goToVerifyPhoneNumberScreen() {
        // The screen name is reset and the OTP destination is popped before launching. This
        // activity then holds the entry screen behind the new one.
        viewModel.updateScreenName(screenType = EmailVerificationRouteScreen.EnterEmail)
        navController.popBackStack() // Pop the back stack
        val intent = Intent(this@EmailVerificationActivity, OtpLoginActivityV2::class.java)
        intent.putExtra("KEY_MOBILE_NUMBER", mobileNumber)
        intent.putExtra("KEY_SELECTED_COUNTRY_ID", selectedCountryId)
        intent.putExtra(
            "KEY_EMAIL",
            (viewModel.encryptedEmail.value)
        )
        // This is always true from this path, because the email OTP was already requested here.
        intent.putExtra("KEY_OTP_CREATED", true)
        intent.putExtra(
            "PERSONALIZATION_EVENT_SOURCE",
            personalizationSource
        )
        // Both timer values are converted to Long, so the receiver must read them with
        // getLongExtra.
        intent.putExtra(
            "KEY_TIME_OUT",
            viewModel.timeOut.value.toLong()
        )
        intent.putExtra(
            "KEY_TIME_PASSED",
            viewModel.timePassed.value.toLong()
        )

        // Hard cast: any other state type in emailVerificationDataUiState throws
        // ClassCastException here.
        val response = (viewModel.emailVerificationDataUiState.value as EmailVerificationDataUiState).internationalNumberVerificationResponse

        // The entered email is attached only for a new customer. An existing customer, or a null
        // response, sends only the encrypted email under KEY_EMAIL.
        if (response != null && !response.isExistingCustomer) {
            val emailDataUiState =
                viewModel.emailVerificationDataUiState.value as EmailVerificationDataUiState
            intent.putExtra("KEY_NEW_EMAIL", emailDataUiState.email)
        }
        // The promo code result is attached only when present, so the receiver gets no extra at
        // all rather than a null value.
        if (validatePromoCodeResponse != null) {
            intent.putExtra(
                BaseComponentActivity.KEY_VALIDATE_PROMO_CODE_OUTPUT,
                validatePromoCodeResponse
            )
        }
        // This activity is not finished, so pressing back in the next screen returns to the email
        // entry step.
        startActivity(intent)
    }

    //endregion: Functions
}
