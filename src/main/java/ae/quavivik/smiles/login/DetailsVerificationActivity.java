/*
 * Collects a member's first name, last name, nationality and date of birth, then asks the
 * presenter to verify them and routes the user according to the reply. onCreate builds the
 * injection component, binds views and requests the country list. The country callbacks fill
 * `countries` and preselect the entry whose IDD code is "971". Nationality comes back from
 * NationalitiesActivity through onActivityResult, and the birth date from the date picker through
 * onDateSet. A shared text watcher keeps the verify button in step with the form, and the verify
 * reply opens home, shows the email-sent dialog, locks the form or shows an inline error.
 */
package ae.quavivik.smiles.login;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country;
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListResponse;
import ae.quavivik.smiles.core.models.login.verifylogindetails.VerifyLoginDetailsResponse;
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.login.di.component.DaggerDetailsVerificationComponent;
import ae.quavivik.smiles.login.di.component.DetailsVerificationComponent;
import ae.quavivik.smiles.login.di.module.DetailsVerificationMvpModule;
import ae.quavivik.smiles.login.mvp.DetailsVerificationContract;
import ae.quavivik.smiles.login.mvp.DetailsVerificationPresenter;
import ae.quavivik.smiles.login.ui.touchidlogin.TouchIdActivityV2;
import ae.quavivik.smiles.newhome.NewHomeActivity;
import ae.quavivik.smiles.util.GlideApp;
import ae.quavivik.smiles.utils.biometric.BiometricHelper;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class DetailsVerificationActivity extends BaseActivity implements
        DetailsVerificationContract.View, DatePickerDialog.OnDateSetListener {

    /**
     * Set by the injection call in onCreate, so it is null before that call and must not be used
     * earlier.
     */
    @Inject
    DetailsVerificationPresenter detailsVerificationPresenter;

    @BindView(R.id.error_layout)
    View errorLayout;
    @BindView(R.id.error_title)
    TextView errorTitle;
    @BindView(R.id.error_sub_title)
    TextView errorSubtitle;
    @BindView(R.id.inputLayout4)
    TextInputLayout inputLayout4;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.inputLayout5)
    TextInputLayout inputLayout5;
    @BindView(R.id.last_name)
    EditText lastName;
    @BindView(R.id.et_nationality)
    EditText etNationality;
    @BindView(R.id.inputLayout1)
    TextInputLayout inputLayout1;
    @BindView(R.id.date_of_birth)
    EditText dateOfBirth;
    @BindView(R.id.verify_button)
    Button verifyButton;

    /**
     * Null until one of the country-list callbacks runs. The same list object is later handed to
     * NationalitiesActivity, after displayCountries has cleared its IDD codes.
     */
    private ArrayList<Country> countries;
    /**
     * Null until the "971" default is found or the user picks a country, and isDataValid treats
     * null as invalid.
     */
    private Country selectedCountry;

    /**
     * One calendar reused for every pick. onDateSet clears it before setting the new date so no
     * leftover time fields affect the formatted value.
     */
    private Calendar calBirthDate = Calendar.getInstance();

    /**
     * The date in SHORT_DATE_FORMAT whatever the app language, and this is the value sent for
     * verification. It stays "" until a date is picked.
     */
    private String selectedDate = "";

    DetailsVerificationComponent detailsVerificationComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up every bound view in
        // it.
        setContentView(R.layout.activity_details_verification);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        detailsVerificationComponent = DaggerDetailsVerificationComponent.builder()
                .detailsVerificationMvpModule(new DetailsVerificationMvpModule(this))
                .appComponent(appComponent)
                .build();

        // Injection has to come before initUI and loadCountriesList, because both paths reach the
        // presenter or the bound views.
        detailsVerificationComponent.injectDetailsVerificationActivity(this);

        ButterKnife.bind(this);

        initUI();

        // Requested last, so the success or failure callback finds the views bound and the
        // watchers attached.
        detailsVerificationPresenter.loadCountriesList();

    }

    @OnClick({R.id.inputLayout1, R.id.date_of_birth})
    @SuppressWarnings("unused")
    void onDateOfBirthClick() {
        showDatePickerDialog(DetailsVerificationActivity.this);
    }

    @OnClick(R.id.verify_button)
    @SuppressWarnings("unused")
    void onVerifyButtonClick() {
        // Clears any inline error from an earlier attempt before the new request goes out.
        errorLayout.setVisibility(View.GONE);
        // The date argument is the server-format value, or "" if no date has been picked, because
        // isDataValid does not look at the date.
        detailsVerificationPresenter.verifyLoginDetails(name.getText().toString(), lastName.getText().toString(), selectedCountry.getCountryId(), selectedDate);
    }

    /**
     * Does nothing if the list is null or empty. Otherwise it selects the default country and
     * strips every IDD code from the list in the same pass.
     */
    private void displayCountries() {
        if (countries != null) {
            if (!countries.isEmpty()) {

                for (int i = 0; i < countries.size(); i++) {
                    // The IDD code is tested before it is nulled on the next line, so a match
                    // still works. If several entries have "971", each is selected in turn and the
                    // last one wins.
                    if (countries.get(i).getIddCode() != null && countries.get(i).getIddCode().equalsIgnoreCase("971")) {
                        selectCountry(countries.get(i));
                    }
                    // This runs for every entry, matched or not, so after this pass no country in
                    // `countries` keeps an IDD code.
                    countries.get(i).setIddCode(null);
                }
            }
        }
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.details);
        hideKeyBoard();
        hideBackButton();

        name.addTextChangedListener(textWatcher);
        lastName.addTextChangedListener(textWatcher);
        dateOfBirth.addTextChangedListener(textWatcher);

        // Opens the date picker as soon as the field gains focus, for example through keyboard
        // navigation, as well as on a click. It tests the field's own focus state, not the
        // `hasFocus` argument.
        dateOfBirth.setOnFocusChangeListener((view, hasFocus) -> {
            if (dateOfBirth.isFocused()) {
                onDateOfBirthClick();
            }
        });

    }

    /**
     * Checks first name, then last name, then that a nationality is selected, and stops at the
     * first failure. With `showErrors` false, a failing field gets no message, but a passing first
     * name still has its error cleared.
     */
    private boolean isDataValid(boolean showErrors) {

        if (name.getText().toString().trim().isEmpty()) {
            if (showErrors) {
                // Example: an all-space first name "   " trims to empty, so the layout shows the
                // empty-field error and the method returns false.
                inputLayout4.setError(getResources().getString(R.string.err_empty_field));
            }
            return false;
        } else {
            inputLayout4.setError(null);
        }

        if (lastName.getText().toString().trim().isEmpty()) {
            if (showErrors) {
                inputLayout5.setError(getResources().getString(R.string.err_empty_field));
            }
            return false;
        }

        // A missing nationality fails silently, with no error text on any layout.
        if (selectedCountry == null) {
            return false;
        }

        // Reached only when all three checks pass, so every layout's error is cleared.
        inputLayout5.setError(null);
        inputLayout1.setError(null);
        inputLayout4.setError(null);
        inputLayout5.setError(null);
        return true;

    }

    /**
     * Shared by the first-name, last-name and date fields. Any edit re-runs validation with errors
     * shown, so editing one field can reveal an empty-field error on another.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            // This also fires when onDateSet writes the formatted date into its field.
            verifyButton.setEnabled(isDataValid(true));
        }
    };

    @OnClick(R.id.et_nationality)
    @SuppressWarnings("unused")
    void onNationalityClick() {
        // Taps are ignored until a country list has arrived and is non-empty.
        if (countries != null && !countries.isEmpty()) {
            Intent intent = new Intent(this, NationalitiesActivity.class);
            intent.putExtra("HIDE_BOTTOM_NAVIGATION_KEY", true);
            intent.putParcelableArrayListExtra("KEY_COUNTRIES", countries);
            // 127 is the request code that onActivityResult matches to recognise the nationality
            // result.
            startActivityForResult(intent, 127);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Results are ignored unless they are RESULT_OK, come from request 127 and carry a
            // non-null country under this exact key.
            if (requestCode == 127) {
                if (data != null) {
                    Country country = data.getParcelableExtra("KEY_SELECTED_COUNTY");
                    if (country != null)
                        selectCountry(country);
                }
            }
        }
    }

    private void selectCountry(@NonNull Country country) {
        selectedCountry = country;
        // The name is chosen by app language, Arabic only for "ar". If the name for that language
        // is null, the field keeps its previous text.
        if (SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
            if (country.getCountryNameAR() != null)
                etNationality.setText(country.getCountryNameAR());
        } else {
            if (country.getCountryName() != null)
                etNationality.setText(country.getCountryName());
        }

        if (country.getFlagIconUrl() != null && !country.getFlagIconUrl().isEmpty()) {
            // Memory and disk caching are turned off, so each selection downloads the flag again.
            GlideApp
                    .with(this)
                    .load(country.getFlagIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            etNationality.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(DetailsVerificationActivity.this, R.drawable.arrow_down_dark), null);
                            // Both callbacks set the drawables themselves. Returning false still
                            // lets Glide go on to notify the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable e, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Puts the flag at the start edge and keeps the dropdown arrow at the
                            // end edge. The relative variant swaps these sides in right-to-left
                            // layouts.
                            etNationality.setCompoundDrawablesRelativeWithIntrinsicBounds(e, null, AppCompatResources.getDrawable(DetailsVerificationActivity.this, R.drawable.arrow_down_dark), null);
                            return false;
                        }
                    })
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable arg0, @Nullable Transition<? super Drawable> arg1) {
                            //Do nothing
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable arg0) {
                            //Do nothing
                        }
                    });
        } else {
            // With no flag URL, the field shows only the dropdown arrow.
            etNationality.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.arrow_down_dark), null);
        }
        // Re-validates without showing errors, since a country picked in code should not flag name
        // fields the user has not touched yet.
        verifyButton.setEnabled(isDataValid(false));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calBirthDate.clear();
        // DatePicker months are zero-based like Calendar's, so 5 March 1990 arrives as (1990, 2,
        // 5) and can be passed straight through.
        calBirthDate.set(year, month, dayOfMonth);
        String dateOfBirthStr;
        // Only "en" gets the English display format. Any other language shows the Arabic format,
        // but selectedDate is still stored in the English SHORT_DATE_FORMAT.
        if (SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("en")) {
            dateOfBirthStr = ValidationHelper.SHORT_DATE_FORMAT.format(calBirthDate.getTime());
            selectedDate = dateOfBirthStr;
            dateOfBirth.setText(dateOfBirthStr);
        } else {
            dateOfBirthStr = ValidationHelper.SHORT_DATE_FORMAT_AR.format(calBirthDate.getTime());
            dateOfBirth.setText(dateOfBirthStr);
            selectedDate = ValidationHelper.SHORT_DATE_FORMAT.format(calBirthDate.getTime());
        }
    }

    @Override
    public void onGetCountriesListSuccess(GetCountriesListResponse getCountriesListResponse) {
        // The last-modified date is saved whenever present, even when the list itself is empty.
        if (getCountriesListResponse.getLastModifiedDate() != null) {
            SharedPreferencesManager.getInstance().setCountriesLastModifiedDate(getCountriesListResponse.getLastModifiedDate());
        }
        // A null or empty list from the server falls back to the cached list. Otherwise the new
        // list replaces the cache before displayCountries clears its IDD codes.
        if (getCountriesListResponse.getCountryList() == null || getCountriesListResponse.getCountryList().isEmpty()) {
            countries = SharedPreferencesManager.getInstance().getCountryList();
        } else {
            this.countries = getCountriesListResponse.getCountryList();
            SharedPreferencesManager.getInstance().setCountryList(countries);
        }
        displayCountries();
    }

    @Override
    public void onGetCountriesListFailure(String errorMessage) {
        // On failure the form still works from the cached list, if one was stored earlier.
        this.countries = SharedPreferencesManager.getInstance().getCountryList();
        displayCountries();
    }

    @Override
    public void onVerifyLoginDetailsSuccess(VerifyLoginDetailsResponse verifyLoginDetailsResponse) {
        // Valid and verified goes straight home. Valid but unverified shows the email-sent dialog,
        // which also leads home.
        if (verifyLoginDetailsResponse.isValid()) {
            if (verifyLoginDetailsResponse.isVerified()) {
                openHome();
            } else {
                showVerificationEmailSentDialog(verifyLoginDetailsResponse.getResponseMessage(), verifyLoginDetailsResponse.getResponseDesc());
            }
        } else {
            // Response code "1" locks every input and the verify button, then explains in a
            // warning dialog. Any other invalid reply shows the inline error instead.
            if (verifyLoginDetailsResponse.getResponseCode() != null && verifyLoginDetailsResponse.getResponseCode().equalsIgnoreCase("1")) {
                name.setEnabled(false);
                lastName.setEnabled(false);
                etNationality.setEnabled(false);
                dateOfBirth.setEnabled(false);
                inputLayout1.setEnabled(false);
                verifyButton.setEnabled(false);
                showMaximumLimitExceededDialog(verifyLoginDetailsResponse.getResponseMessage(), verifyLoginDetailsResponse.getResponseDesc());
            } else {
                errorTitle.setText(verifyLoginDetailsResponse.getResponseMessage());
                errorSubtitle.setText(verifyLoginDetailsResponse.getResponseDesc());
                errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onVerifyLoginDetailsFailure(String errorMessage) {
        // Request failures use a dialog rather than the inline error layout.
        showErrorDialog(errorMessage);
    }

    private void openHome() {
        Bundle bundle = new Bundle();
        logEvent("home_page", bundle);
        // Marks the session as logged in and leaves guest mode before any home screen starts.
        SharedPreferencesManager.getInstance().setLoggedIn(true);
        SharedPreferencesManager.getInstance().setUserSelectedGuestMode(false);
        ProcessorUtils.gotoHomeActivity(this, personalizationSource);
        TaskStackBuilder builder = TaskStackBuilder.create(this);
        Intent intent = new Intent(this, NewHomeActivity.class);

        // A validated promo code that this activity received is passed on to the home screen.
        if (getIntent().getParcelableExtra("KEY_VALIDATE_PROMO_CODE_OUTPUT") != null)
            intent.putExtra("KEY_VALIDATE_PROMO_CODE_OUTPUT", (ValidatePromoCodeResponse) getIntent().getParcelableExtra("KEY_VALIDATE_PROMO_CODE_OUTPUT"));
        builder.addNextIntent(intent);
        // The Touch ID screen is added only when the device supports biometrics and Touch ID is
        // enabled for the stored MSISDN. Added last, it opens on top of home.
        if (BiometricHelper.Companion.isBiometricSupported(this)
                && SharedPreferencesManager.getInstance().checkTouchIdEnabled(SharedPreferencesManager.getInstance().getMsisdn()))
            builder.addNextIntent(new Intent(this, TouchIdActivityV2.class));
        // TaskStackBuilder starts the first intent as a new, cleared task, so the screens it adds
        // replace the current back stack.
        builder.startActivities();
    }

    @Override
    public void logOut() {

    }

    private void showMaximumLimitExceededDialog(String title, String message) {
        FragmentManager fm = getSupportFragmentManager();
        WarningDialogFragment mWarningDialogFragment = WarningDialogFragment.newInstance();
        mWarningDialogFragment.hideCancelButton();
        // Dismisses with state loss allowed, so a tap that lands after the activity has saved its
        // state does not throw.
        mWarningDialogFragment.onPositive(view1 -> mWarningDialogFragment.dismissAllowingStateLoss());
        mWarningDialogFragment.setTitle(title);
        mWarningDialogFragment.setMessage(message);
        // The dialog is shown only while the activity is alive. An IllegalStateException from show
        // is caught and printed instead of crashing.
        if (!isDestroyed() && !isFinishing()) {
            try {
                mWarningDialogFragment.show(fm, mWarningDialogFragment.getClass().getSimpleName());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void showVerificationEmailSentDialog(String title, String message) {
        CustomDialogModel customDialogModel = new CustomDialogModel(DetailsVerificationActivity.this);
        customDialogModel.showIcon();
        customDialogModel.setTitle(title);
        customDialogModel.setMessage(message);
        customDialogModel.setHideNegativeButton(true);
        customDialogModel.setCancelable(false);
        // This type tag is what onPositive matches to recognise this dialog.
        customDialogModel.setType("VERIFICATION_EMAIL_SENT");
        customDialogModel.show();
    }

    @Override
    public void onPositive(Dialog dialog, View view, String type) {
        super.onPositive(dialog, view, type);
        // Only the email-sent dialog's positive button leads home. Other dialog types get only the
        // base handling.
        if (type.equalsIgnoreCase("VERIFICATION_EMAIL_SENT")) {
            openHome();
        }
    }

    @Override
    public void loadSwipeRefresh() {

    }

    @Override
    public void cancelSwipeRefresh() {

    }

    @Override
    public void disableSwipeRefresh() {

    }
}
