/*
 * Collects a new user's profile details on a login screen and hands the checked input to
 * UserDetailsViewModel. UserDetailScreen places a header and UserDetailFormContent inside
 * LoginBackground, and passes UserDetailBottomSheets as its sheet slot. The form writes each field
 * straight into the mutable states held by viewModel.profileData. Nationality, gender, promo code
 * and the date picker open by raising view-model flags that UserDetailBottomSheets observes. A
 * date confirmed in DOBDatePickerDialog goes through onDateSet, which splits it into day, 1-based
 * month and year for updateDateOfBirth. Pressing Continue either flags empty required fields and
 * scrolls to the top, or calls validateEmail.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.LoginButton
import ae.quavivik.smiles.basecompose.component.SmileErrorDialog
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.theme.CircularFontFamilyBook
import ae.quavivik.smiles.basecompose.theme.DarkGray
import ae.quavivik.smiles.basecompose.theme.Primary
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.sections.EthnicitiesBottomSheetModal
import ae.quavivik.smiles.login.sections.GenderSelectionBottomSheet
import ae.quavivik.smiles.login.sections.PromoCodeBottomSheetModal
import ae.quavivik.smiles.login.sections.CountriesBottomSheetModal
import ae.quavivik.smiles.login.ui.components.LoginBackground
import ae.quavivik.smiles.login.ui.components.LoginHeaderView
import ae.quavivik.smiles.login.viewmodels.UserDetailsViewModel

import android.annotation.SuppressLint

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import java.util.Calendar
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows DatePicker dialog - date selection triggers modal state update
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("UnrememberedMutableState")
@Composable
private fun DOBDatePickerDialog(model: UserDetailsViewModel) {
    // The local open flag starts true because this composable is entered only while the view
    // model's showDatePicker flag is set. Cancel, OK and an outside tap each set it to false.
    val openDialog = remember { mutableStateOf(true) }

    if (openDialog.value) {
        // Remembers the State holder rather than a snapshot, so each `.value` read below still
        // sees the current profile.
        val profileData = remember { model.profileData }
        // Built in UTC to match the UTC-based millis that the Material 3 DatePicker works with.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        // Each stored part overrides only its own field, so an unset part keeps the current date's
        // value from this calendar.
        profileData.value.year.value?.let { calendar.set(Calendar.YEAR, it) }
        // Profile months are 1-based while Calendar.MONTH is 0-based, so a stored month 3 becomes
        // 2 here. onDateSet adds the 1 back.
        profileData.value.month.value?.let { calendar.set(Calendar.MONTH, it - 1) }
        profileData.value.day.value?.let { calendar.set(Calendar.DAY_OF_MONTH, it) }

        // This state starts from the stored date when there is one, so pressing OK before picking
        // a date keeps it. With no stored date it passes null to onDateSet.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = if (profileData.value.year.value != null) calendar.timeInMillis else null
        )

        // An outside tap or Cancel only clears the local flag, and the view model learns of it in
        // the else branch on the next composition. OK clears the flag, stores the selection
        // through onDateSet, then reports the dialog closed directly.
        DatePickerDialog(
            onDismissRequest = { openDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    openDialog.value = false
                    onDateSet(model, datePickerState.selectedDateMillis)
                    model.updateDOBDialogState(false)
                }) { BaseText(text = stringResource(R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { openDialog.value = false }) {
                    BaseText(text = stringResource(R.string.cancel))
                }
            }
        ) {
            // The picker edits datePickerState, which the OK handler reads through
            // selectedDateMillis.
            DatePicker(
                state = datePickerState,
                headline = { BaseText(text = stringResource(R.string.date_of_birth)) }
            )
        }
    } else {
        // Runs during composition whenever the local flag has been cleared, so every closing path
        // reports the dialog as closed to the view model.
        model.updateDOBDialogState(false)
    }
}

/**
 * All bottom sheets for selection flows (uses ViewModel for state)
 */
@Composable
private fun UserDetailBottomSheets(model: UserDetailsViewModel) {
    // Lifecycle-aware collection. Each flag below is tested on its own, so several sheets can be
    // composed together if several flags are set.
    val bottomSheetState by model.isShowBottomSheet.collectAsStateWithLifecycle()
    val profileData = remember { model.profileData }

    if (bottomSheetState.showCountriesSheet) {
        // The countries sheet is drawn only once countriesUiState carries data. While the data is
        // null the flag can stay set with nothing shown.
        val countriesList = model.countriesUiState
            .collectAsStateWithLifecycle()
            .value.data

        countriesList?.let {
            // Choosing a country goes through updateSelectedCountry, and cancelling lowers the
            // countries flag.
            CountriesBottomSheetModal(
                it,
            onCountrySelected = { country ->
                model.updateSelectedCountry(country)
            },
            onCancel = {  model.updateCountriesBottomSheet(false) }
            )
        }
    }
    if (bottomSheetState.showGenderSheet) {
        // The chosen gender is written straight into the profile's gender state, which clears the
        // gender error line and feeds the isNotValidated check in the form.
        GenderSelectionBottomSheet(
            onGenderSelected = { gender ->
                profileData.value.gender.value = gender
            },
            viewModel = model,
            selectedItem = profileData.value.gender
        )
    }
    if (bottomSheetState.showPromoCodeSheet) {
        // Receives the whole view model rather than selection callbacks.
        PromoCodeBottomSheetModal(model)
    }
    if (bottomSheetState.showEthnicitySheet) {
        // Stores the string form of whatever selection the sheet returns, not a structured list.
        EthnicitiesBottomSheetModal(
            onEthnicitiesSelected = { selectedEthnicities ->
                profileData.value.ethnicity.value = selectedEthnicities.toString()
            },
            viewModel = model)
    }
    if (bottomSheetState.showDatePicker) {
        // Shown while showDatePicker is set. Every way of closing it ends in
        // updateDOBDialogState(false).
        DOBDatePickerDialog(model)
    }
}

/**
 * Form fields section (uses ViewModel for data)
 */
@Composable
fun UserDetailFormContent(
    modifier: Modifier = Modifier,
    viewModel: UserDetailsViewModel,
    onDateClick: ((Int, Int, Int) -> Unit)?
) {

    // Remembering the holder keeps one reference across recompositions, and reads of `.value`
    // still track changes.
    val profileData = remember { viewModel.profileData }
    val context = LocalContext.current

    val scrollState = rememberScrollState()

    // Tied to this composition. scrollToTop needs it because scrollTo is a suspend call and cannot
    // run directly in an onClick lambda.
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    // Re-read on each recomposition. The promo code field and the Continue button write its
    // onInvalidReferralCode property directly.
    val uiState = viewModel.uiState
        .collectAsStateWithLifecycle()
        .value

    // Resolved once here so the conditional error lines below can reuse the same text.
    val emptyFieldMessage = stringResource(R.string.err_empty_field)
    // Stays false until Continue is pressed with a missing field, so no errors show on first
    // display. Each error line also needs its own field empty, so typing into a field hides that
    // field's message without resetting this flag.
    val emptyFieldError = remember { mutableStateOf(false) }

    BoxWithConstraints(modifier) {

        // The form is valid only when name, nationality, gender and email are all set. The derived
        // value is recomputed when those states change, not on every recomposition.
        val isNotValidated = remember {
            derivedStateOf {
                // Nationality is checked only for null, and the other fields for null or empty.
                // Date of birth and promo code are not required. For example, with first name "A",
                // last name empty and the rest filled, this is true, and only the last-name field
                // shows the error.
                profileData.value.firstName.value.isNullOrEmpty() ||
                    profileData.value.lastName.value.isNullOrEmpty() ||
                    profileData.value.nationality.value == null ||
                    profileData.value.gender.value.isNullOrEmpty() ||
                    profileData.value.email.value.isNullOrEmpty()
            }
        }


        // Every child below reuses the caller's modifier as its base, so whatever the caller
        // passes (fillMaxWidth from UserDetailScreen) is applied to each field as well as to this
        // column.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 50.dp
                )
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            BoxWithConstraints {
                Column {
                    // isError and the message under the field use the same condition, so the red
                    // outline and the text appear and disappear together.
                    OutlinedTextField(
                        value = profileData.value.firstName.value.orEmpty(),
                        onValueChange = { profileData.value.firstName.value = it },
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        singleLine = true,
                        isError = emptyFieldError.value && profileData.value.firstName.value.isNullOrEmpty()
                    )
                    if (emptyFieldError.value && profileData.value.firstName.value.isNullOrEmpty()) {
                        BaseText(text = emptyFieldMessage, color = Color.Red)
                    }
                }
            }

            BoxWithConstraints {
                Column {
                    OutlinedTextField(
                        value = profileData.value.lastName.value.orEmpty(),
                        onValueChange = { profileData.value.lastName.value = it },
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        singleLine = true,
                        isError = emptyFieldError.value && profileData.value.lastName.value.isNullOrEmpty()
                    )
                    if (emptyFieldError.value && profileData.value.lastName.value.isNullOrEmpty()) {
                        BaseText(text = emptyFieldMessage, color = Color.Red)
                    }
                }
            }

            // Nationality: opens the countries bottom sheet
            BoxWithConstraints {
                Column {
                    // Display-only text. Tapping it raises the countries sheet flag, and the
                    // country later set through updateSelectedCountry shows here by its
                    // countryName.
                    BaseText(
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                            .clickable { viewModel.updateCountriesBottomSheet(true) },
                        text = profileData.value.nationality.value?.countryName.orEmpty()
                    )
                    if (emptyFieldError.value && profileData.value.nationality.value == null) {
                        BaseText(text = emptyFieldMessage, color = Color.Red)
                    }
                }
            }

            BaseText(
                modifier = modifier.padding(top = 12.dp),
                text = stringResource(R.string.date_of_birth)
            )

            // The date row is not editable text. A tap passes day, 1-based month and year to
            // onDateClick, and fills any unset part from the current date. For example, with only
            // the day stored as 5, the call gets 5, the current month plus one and the current
            // year. When onDateClick is null, the tap does nothing.
            val dobFields: @Composable () -> Unit = {
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .clickable {
                            val calendar = Calendar.getInstance()
                            onDateClick?.invoke(
                                profileData.value.day.value ?: calendar[Calendar.DAY_OF_MONTH],
                                profileData.value.month.value ?: (calendar[Calendar.MONTH] + 1),
                                profileData.value.year.value ?: calendar[Calendar.YEAR]
                            )
                        },
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    BaseText(text = profileData.value.day.value?.toString().orEmpty())
                    BaseText(text = profileData.value.month.value?.toString().orEmpty())
                    BaseText(text = profileData.value.year.value?.toString().orEmpty())
                }
            }
            dobFields()

            Spacer(Modifier.height(20.dp))

            // Gender: opens the gender bottom sheet
            BoxWithConstraints {
                Column {
                    BaseText(
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .clickable {
                                // Hides the keyboard before raising the gender sheet flag, so the
                                // keyboard does not stay open over the sheet.
                                keyboardController?.hide()
                                viewModel.updateGenderSheet(true)
                            },
                        text = profileData.value.gender.value.orEmpty()
                    )
                    if (emptyFieldError.value && profileData.value.gender.value.isNullOrEmpty()) {
                        BaseText(text = emptyFieldMessage, color = Color.Red)
                    }
                }
            }

            BoxWithConstraints {
                Column {
                    // Uses an email keyboard with a Done action. Done only hides the keyboard and
                    // does not submit the form.
                    OutlinedTextField(
                        value = profileData.value.email.value.orEmpty(),
                        onValueChange = { profileData.value.email.value = it },
                        placeholder = { BaseText(text = context.getString(R.string.email_address_hint)) },
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                        isError = emptyFieldError.value && profileData.value.email.value.isNullOrEmpty()
                    )
                    if (emptyFieldError.value && profileData.value.email.value.isNullOrEmpty()) {
                        BaseText(text = emptyFieldMessage, color = Color.Red)
                    }
                }
            }

            BoxWithConstraints {
                // Each edit also clears uiState.onInvalidReferralCode, so the result of an earlier
                // check does not stay attached to the changed code.
                OutlinedTextField(
                    value = profileData.value.promoCode.value.orEmpty(),
                    onValueChange = {
                        profileData.value.promoCode.value = it
                        uiState.onInvalidReferralCode = null
                    },
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() })
                )
            }

            Column(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .clickable { }
            ) {
                BaseText(
                    modifier = modifier.fillMaxWidth(),
                    text = stringResource(R.string.login_title_terms_conditions),
                    color = DarkGray,
                    fontFamily = CircularFontFamilyBook
                )
                BaseText(
                    modifier = modifier.fillMaxWidth(),
                    text = stringResource(R.string.login_terms_conditions),
                    color = Primary,
                    fontFamily = CircularFontFamilyBook
                )
            }

            // Enabled as soon as the email has text, whatever the other fields hold. The click
            // first clears both error markers. If any required field is missing, it flags errors
            // and scrolls back to the first fields. Otherwise it asks the view model to validate
            // the email, and the outcome returns through uiState.
            LoginButton(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 24.dp),
                text = stringResource(R.string.user_detail_continue),
                onClick = {
                    emptyFieldError.value = false
                    uiState.onInvalidReferralCode = null
                    if (isNotValidated.value) {

                        emptyFieldError.value = true
                        // Returns at once, and the scroll runs in the remembered composition
                        // scope.
                        scrollState.scrollToTop(coroutineScope)

                    } else {
                        emptyFieldError.value = false
                        viewModel.validateEmail(profileData.value.email.value)
                    }
                }, isEnabled = !profileData.value.email.value.isNullOrEmpty()
            )
        }

        // Drawn after the column inside the same box, so the error dialog and the progress
        // indicator sit on top of the form. OK clears the dialog through resetDialogState.
        uiState.errorDialog?.let { errorDialog ->
            SmileErrorDialog(
                iconResId = R.drawable.exceeded_icon,
                title = errorDialog.title,
                description = errorDialog.msg,
                true,
                onOk = { viewModel.resetDialogState() }
            )
        }

        if (uiState.loading) {
            SmileProgressIndicator()
        }
    }
}

/**
 * Screen scaffold with header, form and bottom sheets
 */
@Composable
fun UserDetailScreen(
    viewModel: UserDetailsViewModel,
    onDateClick: ((Int, Int, Int) -> Unit)? = null
) {
    val context = LocalContext.current
    // Precondition: the screen must be hosted with a context that is a ComponentActivity. Any
    // other context makes this cast throw ClassCastException.
    val activity = context as ComponentActivity

    // The back button shows unless the launching intent carries HIDE_BACK_BUTTON as true. A
    // missing extra defaults to false, so the button shows.
    LoginBackground(
        modifier = Modifier,
        activity = activity,
        headerContent = {
            LoginHeaderView(
                title = stringResource(R.string.user_detail_lets_get_started),
                desc = stringResource(R.string.user_detail_tell_few_details_about_yourself),
                isBackButtonEnable = !activity.intent.getBooleanExtra("HIDE_BACK_BUTTON", false),
                onBackPressed = {
                    activity.onBackPressed()
                },
            )
        },
        frontLayerContent = {

            UserDetailFormContent(
                modifier = Modifier.fillMaxWidth(),
                viewModel = viewModel,
                onDateClick = onDateClick)


        },
        bottomSheet = { UserDetailBottomSheets(viewModel) }
    )
}

/**
 * Turns picker millis back into the profile's date parts, using a Calendar in the device's default
 * time zone. A null selection falls back to 0 ms, so the epoch instant is what gets converted and
 * stored.
 */
internal fun onDateSet(viewModel: UserDetailsViewModel, dateInMillis: Long?) {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = dateInMillis ?: 0L
    val shortDateFormat = if (SharedPreferencesManager.getInstance().appLanguage.equals("en", ignoreCase = true)) ValidationHelper.SHORT_DATE_FORMAT.format(calendar.time) else ValidationHelper.SHORT_DATE_FORMAT.format(calendar.time)
    // Passes the formatted string together with the numeric parts. Calendar.MONTH is 0-based, so
    // the +1 restores the 1-based month that DOBDatePickerDialog subtracts from when it reopens.
    viewModel.updateDateOfBirth(
        dob = shortDateFormat ,
        day = calendar[Calendar.DAY_OF_MONTH],
        year = calendar.get(Calendar.YEAR),
        month = calendar.get(Calendar.MONTH) +1
    )

}

/**
 * Launches in the given scope because scrollTo suspends. The call returns immediately, and the
 * scroll is cancelled along with that scope.
 */
fun ScrollState.scrollToTop(scope: CoroutineScope) {
    scope.launch { scrollTo(0) }
}
