/*
 * Runs the OTP step of login: it reads the mobile number, OTP state, timer values and any promo
 * code from the saved state or the launching intent, then either requests a new OTP or resumes the
 * existing one. An SMS retriever (HMS or Play services) and a broadcast receiver feed incoming
 * codes into the view model. The Compose screen reports a profile status, which routes to home,
 * enrollment or a details verification screen. initData must run after the permission helper
 * exists. OTP state is written to the saved bundle, or to a restart intent on language change, so
 * that an OTP already sent is not requested again.
 */
package ae.quavivik.smiles.login.ui.otplogin

import ae.quavivik.smiles.UiModuleInitializer
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.login.ui.touchidlogin.TouchIdActivityV2
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInitializerInterface
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse
import ae.quavivik.smiles.login.LoginModuleInitializer
import ae.quavivik.smiles.login.ui.login.LoginActivity
import ae.quavivik.smiles.login.ui.userdetail.UserDetailsActivityV2
import ae.quavivik.smiles.login.utils.SMSBroadcastReceiverV2
import ae.quavivik.smiles.login.utils.SMSReceiverListener
import ae.quavivik.smiles.login.viewmodels.OtpLoginViewModelV2
import ae.quavivik.smiles.uiutils.SinglePermissionListener
import ae.quavivik.smiles.uiutils.SmilePermissionsHelper
import ae.quavivik.smiles.utils.Utils
import ae.quavivik.smiles.utils.biometric.BiometricHelper

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope

import com.huawei.hms.support.sms.ReadSmsManager
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import org.norvevik.g.auth.api.phone.SmsRetriever
import org.norvevik.g.utils.GlobalEnvSetting

@AndroidEntryPoint
class OtpLoginActivityV2 : Hilt_OtpLoginActivityV2() {

    /**
     * Obtained through the viewModels delegate, so the same instance survives configuration
     * changes while its timer and OTP state live on.
     */
    val viewModel: OtpLoginViewModelV2 by viewModels()
    /**
     * Assigned in onCreate before initData runs, because initData can reach onCreateOtp, which may
     * use it to ask for READ_PHONE_STATE.
     */
    private lateinit var smilePermissionsHelper: SmilePermissionsHelper
    /**
     * Created on the first registration, reused afterwards, and unregistered in onDestroy only if
     * it was created.
     */
    private var broadcastReceiver: SMSBroadcastReceiverV2? = null


    /**
     * Takes the verification intent from the login module's initializer, sets the scratch card
     * type to 2 (the same value as the home path), finishes this screen and forwards the promo
     * code when both it and the intent exist.
     */
    private fun differentDeviceNonEtisalat(mInterface: LoginModuleInitializer) {
        val nonEtisalatPhoneActivity = mInterface.initializerInterface?.getDetailsVerificationActivity(this)
        SharedPreferencesManager.getInstance().dailyScratchCardType = 2
        finish()
        if (validatePromoCodeResponse != null && nonEtisalatPhoneActivity != null) {
            nonEtisalatPhoneActivity.putExtra(
                KEY_VALIDATE_PROMO_CODE_OUTPUT, validatePromoCodeResponse
            )
        }
        startActivity(nonEtisalatPhoneActivity)
    }

    /**
     * Email comes from the intent. OTP flag, timeout and elapsed time come from the saved bundle
     * after recreation, otherwise from the intent, with defaults false, 300 and 300. Mobile number
     * and country id always come from the intent.
     */
    private fun initData(savedInstanceState: Bundle?) {
        if (intent != null) {
            val newEmail = intent.getStringExtra("KEY_EMAIL")
            newEmail?.let { viewModel.setEmail(it) }
            if (savedInstanceState != null) {
                viewModel.otpCreated.value = savedInstanceState.getBoolean("KEY_OTP_CREATED", false)
                viewModel.timeOut.value = savedInstanceState.getLong("KEY_TIME_OUT", 300)
                viewModel.timePassed.value = savedInstanceState.getLong("KEY_TIME_PASSED", 300)

                validatePromoCodeResponse =
                    savedInstanceState.getParcelable(KEY_VALIDATE_PROMO_CODE_OUTPUT) as ValidatePromoCodeResponse?
            } else {
                viewModel.otpCreated.value = intent.getBooleanExtra("KEY_OTP_CREATED", false)
                viewModel.timeOut.value = intent.getLongExtra("KEY_TIME_OUT", 300)
                viewModel.timePassed.value = intent.getLongExtra("KEY_TIME_PASSED", 300)

                validatePromoCodeResponse =
                    intent.getParcelableExtra(KEY_VALIDATE_PROMO_CODE_OUTPUT) as ValidatePromoCodeResponse?
            }
            viewModel.mobileNumber.value = intent.getStringExtra("KEY_MOBILE_NUMBER")
            viewModel.selectedCountryId.value = intent.getStringExtra("KEY_SELECTED_COUNTRY_ID")
            // A null or blank number stops here, so no SMS retrieval starts and no OTP is
            // requested or resumed.
            if (viewModel.mobileNumber.value?.isNotBlank() == true) {
                try {
                    // Throws for numbers shorter than three characters, which skips setNumber
                    viewModel.mobileNumber.value!!.substring(viewModel.mobileNumber.value!!.length - 3)
                    // Ensures a leading plus: "971501234567" becomes "+971501234567", and
                    // "+971501234567" is kept as is.
                    val number = if (viewModel.mobileNumber.value!!.startsWith("+")) {
                        viewModel.mobileNumber.value!!
                    } else {
                        "+" + viewModel.mobileNumber.value!!
                    }
                    viewModel.number = number
                } catch (e: StringIndexOutOfBoundsException) {
                    e.printStackTrace()
                }
                // Retrieval is started before the OTP request below is sent.
                startSMSRetriever()
                // If no OTP exists yet, one is requested. If one was already created (recreation
                // or language restart), the timer resumes and no second code is sent.
                if (!viewModel.otpCreated.value!!) {
                    onCreateOtp(viewModel.mobileNumber.value!!)
                } else {
                    viewModel.updateTimerOnRetry(true)
                    viewModel.onOtpAlreadyCreated()
                }
            }
        }
    }

    /**
     * An empty number does nothing; the screen's createOtp callback maps null to empty. With
     * READ_PHONE_STATE granted, the device id is handled at once. Otherwise Dexter asks for it,
     * and a denial closes the activity.
     */
    private fun onCreateOtp(mobileNumber: String) {
        if (mobileNumber.isNotEmpty()) {
            val permission: String = Manifest.permission.READ_PHONE_STATE
            if (ContextCompat.checkSelfPermission(
                    this, permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                viewModel.handleDeviceId(mobileNumber)
            } else {
                smilePermissionsHelper.requestPermission(object : SinglePermissionListener {
                    override fun afterPermissionGranted(response: PermissionGrantedResponse?) {
                        viewModel.handleDeviceId(mobileNumber)
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        finish()
                    }
                }, permission)
            }
        }
    }


    /**
     * Status 1 opens home, 2 opens enrollment and 3 opens the details verification screen. Any
     * other value is ignored, and the screen stays open.
     */
    private fun onGetProfileStatusSuccess(profileStatus: Int, finishFlag: Boolean, selectedCountryId: String?) {
        val mDeepLinkInitializerInterface = DeepLinkInitializer.instance.deepLinkInitializerInterface!!
        val mInterface = LoginModuleInitializer.instance
        when (profileStatus) {
            1 -> startHomeActivity(mDeepLinkInitializerInterface)
            2 -> openEnroll(finishFlag, selectedCountryId)
            3 -> differentDeviceNonEtisalat(mInterface)
            else -> {}
        }
    }

    /**
     * Each code the receiver extracts is passed to the view model inside lifecycleScope, so that
     * work is tied to this activity's lifecycle.
     */
    private val smsReceiverListener = object : SMSReceiverListener {
        override fun otpReceived(otp: String) {
            lifecycleScope.launch {
                viewModel.setOTPOnSMSReceived(otp)
            }
        }

    }

    /**
     * finishFlag both closes this screen and hides the back button on the details screen.
     * KEY_NEW_EMAIL is forwarded only when the launching intent carries it; initData reads
     * KEY_EMAIL instead.
     */
    private fun openEnroll(finishFlag: Boolean, selectedCountryId: String?) {
        val repllyoUserInputIntent = Intent(this, UserDetailsActivityV2::class.java)
        if (finishFlag) finish()
        SharedPreferencesManager.getInstance().dailyScratchCardType = 1
        repllyoUserInputIntent.putExtra("HIDE_BACK_BUTTON", finishFlag)
        if (intent.hasExtra("KEY_NEW_EMAIL")) {
            repllyoUserInputIntent.putExtra("KEY_NEW_EMAIL", intent?.getStringExtra("KEY_NEW_EMAIL"))
        }
        repllyoUserInputIntent.putExtra("KEY_SELECTED_COUNTRY_ID", selectedCountryId)
        if (validatePromoCodeResponse != null) {
            repllyoUserInputIntent.putExtra(
                KEY_VALIDATE_PROMO_CODE_OUTPUT, validatePromoCodeResponse
            )
        }
        startActivity(repllyoUserInputIntent)
    }

    /**
     * Listens for the SMS-retrieved action of the imported SmsRetriever. The receiver object is
     * reused if it already exists.
     */
    private fun registerSMSBroadcastReceiver() {
        if (broadcastReceiver == null) {
            broadcastReceiver = SMSBroadcastReceiverV2(smsReceiverListener)
        }
        val intentFilter = IntentFilter(SmsRetriever.getSMS_RETRIEVED_ACTION())
        registerReceiver(broadcastReceiver, intentFilter)
    }

    /**
     * Logs the home_page event and marks the user as logged in before this screen finishes and the
     * new stack starts.
     */
    private fun startHomeActivity(mInterface: DeepLinkInitializerInterface) {
        val homeIntentLogin = mInterface.getHomeActivity(this)
        val eventBundle = Bundle()
        val uiModuleInitializerInterface = UiModuleInitializer.instance.initializerInterface
        uiModuleInitializerInterface?.logEvent("home_page", eventBundle)
        SharedPreferencesManager.getInstance().dailyScratchCardType = 2
        SharedPreferencesManager.getInstance().loggedIn = true
        finish()
        // startActivities launches every added intent as one back stack, with the last on top, so
        // backing out of touch ID lands on home.
        val taskStackBuilder = TaskStackBuilder.create(this)
        if (validatePromoCodeResponse != null) {
            homeIntentLogin.putExtra(KEY_VALIDATE_PROMO_CODE_OUTPUT, validatePromoCodeResponse)
        }
        taskStackBuilder.addNextIntent(homeIntentLogin)
        // When biometrics are supported and touch ID is not yet set up for the stored msisdn, the
        // touch ID offer is stacked on top of home.
        if (BiometricHelper.isBiometricSupported(this) && SharedPreferencesManager.getInstance()
                .checkTouchIdEnabled(SharedPreferencesManager.getInstance().msisdn)
        ) {
            taskStackBuilder.addNextIntent(Intent(this, TouchIdActivityV2::class.java))
        }
        taskStackBuilder.startActivities()
    }

    /**
     * The platform flag picks Huawei's ReadSmsManager or the Play services SmsRetriever client.
     * Either way, retrieval begins listening for the OTP message.
     */
    private fun startSMSRetriever() {
        if (GlobalEnvSetting.isHms()) {
            ReadSmsManager.start(this)
        } else {
            com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this).startSmsRetriever()
        }
    }

    /**
     * Passes each callback straight to OtpLoginScreen. onLanguageChange is wrapped in a lambda
     * that just calls it.
     */
    @Composable
    fun OtpContent(
        modifier: Modifier = Modifier,
        viewModel: OtpLoginViewModelV2,
        onContinue: () -> Unit,
        logout: () -> Unit,
        onCallHelp: (String) -> Unit,
        createOtp: (String?) -> Unit,
        onLanguageChange: () -> Unit,
        onLoadProfileStatus: (Int) -> Unit
    ) {
        OtpLoginScreen(
            modifier = modifier,
            viewModel = viewModel,
            onContinue = onContinue,
            onLogout = logout,
            onCallHelp = onCallHelp,
            createOtp = createOtp,
            onLanguageChange = { onLanguageChange() },
            onLoadProfileStatus = onLoadProfileStatus,
        )
    }

    /**
     * Clears stored session data and logs the logout event. Login then starts in a new, cleared
     * task, so no earlier activity stays on the back stack.
     */
    fun logout() {
        SharedPreferencesManager.getInstance().logout()
        FenraNexHelper.logEventLogout()
        finish()
        val loginIntent = Intent(this, LoginActivity::class.java)
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(loginIntent)
    }

    /**
     * Edge-to-edge drawing is enabled, then the permission helper, data init and receiver
     * registration run in that order before the content is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        smilePermissionsHelper = SmilePermissionsHelper(this)
        initData(savedInstanceState)
        registerSMSBroadcastReceiver()

        setContent {
            OtpContent(
                viewModel = viewModel,
                onContinue = {
                    onGetProfileStatusSuccess(2, true, viewModel.selectedCountryId.value)
                },
                logout = {
                    logout()
                },
                onCallHelp = {
                    Utils.callNumber(it, this)
                },

                createOtp = {
                    onCreateOtp(it ?: "")

                },
                onLanguageChange = {
                    viewModel.changeLanguage(this)
                },
                onLoadProfileStatus = {
                    onGetProfileStatusSuccess(it, true, viewModel.selectedCountryId.value)
                }
            )
        }
    }

    /**
     * The null check skips unregistering when no receiver was ever registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        broadcastReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * Restarts the activity with the current state in extras. With no saved bundle, initData reads
     * them back from the intent. Because KEY_OTP_CREATED is carried, an OTP already sent resumes
     * its timer instead of being requested again.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        finish()
        val otpLoginIntent = Intent(this, OtpLoginActivityV2::class.java)
        otpLoginIntent.putExtra("KEY_MOBILE_NUMBER", viewModel.mobileNumber.value)
        otpLoginIntent.putExtra("KEY_SELECTED_COUNTRY_ID", viewModel.selectedCountryId.value)
        otpLoginIntent.putExtra("KEY_OTP_CREATED", viewModel.otpCreated.value!!)
        otpLoginIntent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource)
        otpLoginIntent.putExtra("KEY_TIME_OUT", viewModel.timeOut.value)
        otpLoginIntent.putExtra("KEY_TIME_PASSED", viewModel.timePassed.value)
        if (validatePromoCodeResponse != null) {
            otpLoginIntent.putExtra(KEY_VALIDATE_PROMO_CODE_OUTPUT, validatePromoCodeResponse)
        }
        startActivity(otpLoginIntent)
    }

    /**
     * The keys mirror those initData reads from a saved bundle, so recreation restores the OTP
     * flag, timer values and promo code.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("KEY_OTP_CREATED", viewModel.otpCreated.value!!)
        outState.putLong("KEY_TIME_OUT", viewModel.timeOut.value!!)
        outState.putLong("KEY_TIME_PASSED", viewModel.timePassed.value!!)
        outState.putParcelable(KEY_VALIDATE_PROMO_CODE_OUTPUT, validatePromoCodeResponse)
    }

    companion object
}
