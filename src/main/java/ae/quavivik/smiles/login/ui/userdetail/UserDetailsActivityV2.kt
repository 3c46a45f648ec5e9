/*
 * Hosts the Compose user details screen and handles what the screen cannot do alone: the
 * date-of-birth picker and navigation after the mega-promo lookup. onCreate first seeds the view
 * model from intent extras, then sets the content, then collects uiState while the activity is
 * started. A success state builds a task stack with email verification under the welcome screen. A
 * failure state opens email verification alone. The picker reports back through onDateSet, which
 * turns the zero-based picker month into the one-based month that showDatePickerDialog expects.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.base.BaseComponentActivity
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse
import ae.quavivik.smiles.core.models.welcome.getmegapromos.GetMegaPromosResponse
import ae.quavivik.smiles.login.LoginModuleInitializer
import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.viewmodels.UserDetailsViewModel

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Parcelable
import android.widget.DatePicker

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.core.app.TaskStackBuilder
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserDetailsActivityV2 : Hilt_UserDetailsActivityV2(), DatePickerDialog.OnDateSetListener {

    private val viewModel: UserDetailsViewModel by viewModels()
    private var referralCode: String = ""

    /**
     * Both destination intents come from the module's initializerInterface. If either one is null,
     * nothing is started. The promo-code result that this activity received is forwarded only when
     * it is present.
     */
    private fun onGetMegaPromosSuccess(getMegaPromosResponse: GetMegaPromosResponse) {
        val upIntent = TaskStackBuilder.create(this)
        val welcomeActivity = LoginModuleInitializer.instance.initializerInterface?.getWelcomeActivity(this)?.apply {
            putExtra("MEGA_PROMO_OUTPUT_KEY", getMegaPromosResponse)
        }
        val emailVerificationActivity = LoginModuleInitializer.instance.initializerInterface?.getEmailVerificationActivity(this)?.apply {
            if (intent.getParcelableExtra<Parcelable>(KEY_VALIDATE_PROMO_CODE_OUTPUT) != null) {
                putExtra(
                    KEY_VALIDATE_PROMO_CODE_OUTPUT,
                    intent.getParcelableExtra<Parcelable>(KEY_VALIDATE_PROMO_CODE_OUTPUT)
                )
            }
        }
        // Adding email verification first puts it below welcome in the new stack, so pressing Back
        // from welcome returns to email verification.
        if (welcomeActivity != null && emailVerificationActivity != null) {
            upIntent.addNextIntent(emailVerificationActivity)
            upIntent.addNextIntent(welcomeActivity)
            upIntent.startActivities()
        }
    }

    /**
     * Attaches the enrollment output and the personalization source to the email verification
     * intent. The incoming promo-code result is copied only when the intent carries one.
     */
    private fun onGetMegaPromosFailure(enrollData: OnMegaPromoFailure) {
        val initializerInterface = LoginModuleInitializer.instance.initializerInterface
        val emailVerificationActivity = initializerInterface?.getEmailVerificationActivity(this)
        if (initializerInterface != null && emailVerificationActivity != null) {
            emailVerificationActivity.putExtra("ENROLL_MEMBER_OUTPUT_KEY", enrollData.enrollData)
            emailVerificationActivity.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource)
            if (intent.getParcelableExtra<ValidatePromoCodeResponse>(KEY_VALIDATE_PROMO_CODE_OUTPUT) != null) {
                emailVerificationActivity.putExtra(
                    KEY_VALIDATE_PROMO_CODE_OUTPUT,
                    intent.getParcelableExtra<ValidatePromoCodeResponse>(KEY_VALIDATE_PROMO_CODE_OUTPUT)
                )
            }
        }
        startActivity(emailVerificationActivity)
    }

    /**
     * The day, month and year are the stored values, with a one-based month. The picker opens on
     * today's date unless all three are non-null.
     */
    private fun showDatePickerDialog(
        listener: DatePickerDialog.OnDateSetListener?,
        day: Int?,
        month: Int?,
        year: Int?
    ) {
        // create new date picker
        val datePicker = DatePickerDialog(
            this,
            R.style.CustomDatePickerDialogTheme,
            listener,
            Calendar.getInstance()[Calendar.YEAR],
            Calendar.getInstance()[Calendar.MONTH],
            Calendar.getInstance()[Calendar.DATE],
        )
        if (year != null && month != null && day != null) {
            // Converts the one-based month to DatePicker's zero-based month. For example, a stored
            // month of 3 (March) becomes 2.
            datePicker.updateDate(year, month - 1, day)
        }
        datePicker.setTitle(getString(R.string.date_of_birth))
        // Setting maxDate to the current time keeps future dates out of the picker.
        datePicker.datePicker.maxDate = Calendar.getInstance().timeInMillis
        datePicker.show()
    }

    /**
     * The activity is passed as the listener, so the user's choice arrives in onDateSet.
     */
    @Composable
    fun UserDetailsContent(viewModel: UserDetailsViewModel) {
        UserDetailScreen(viewModel = viewModel, onDateClick = { day, month, year ->
            showDatePickerDialog(this@UserDetailsActivityV2, day, month, year)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Applied before setContent, so the first composition already sees the selected country
        // and email.
        intent?.getStringExtra("KEY_SELECTED_COUNTRY_ID")?.let {
            viewModel.setSelectedCountry(it)
        }
        // When an email is passed in, the field is filled and then disabled through
        // updatesEnableEmail(false).
        intent?.getStringExtra("KEY_NEW_EMAIL")?.let {
            viewModel.updateEmail(it)
            viewModel.updatesEnableEmail(false)
        }

        setContent {
            UserDetailsContent(viewModel)
        }

        // below code has to handle updating UI based on viewModel
        lifecycleScope.launch {
            // The collection is cancelled when the activity drops below STARTED and restarted when
            // it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    state.onGetMegaPromoSuccess?.megaPromoData?.let { onGetMegaPromosSuccess(it) }
                    state.onGetMegaPromoFailure?.let { onGetMegaPromosFailure(it) }
                }
            }
        }

        viewModel.logEvent("personal_details_page")
    }

    /**
     * Example: choosing 5 March 1990 arrives as monthOfYear 2. The calendar is set to that date,
     * formatted with SHORT_DATE_FORMAT, and the view model receives month 3.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val mCalendar = Calendar.getInstance()
        // The indexed set assigns year, month and day, while the time of day stays at the current
        // time.
        mCalendar[year, monthOfYear] = dayOfMonth
        val selectedDate =
            if (SharedPreferencesManager.instance.appLanguage.equals("en", true)) {
                ValidationHelper.SHORT_DATE_FORMAT.format(mCalendar.time)
            } else {
                ValidationHelper.SHORT_DATE_FORMAT.format(mCalendar.time)
            }
        viewModel.updateDateOfBirth(
            selectedDate,
            day = dayOfMonth,
            month = monthOfYear + 1,
            year = year
        )
    }
}
