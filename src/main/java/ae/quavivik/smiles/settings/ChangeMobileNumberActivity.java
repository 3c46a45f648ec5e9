/*
 * Screen where the user picks a country dial code and types a new local number. Each edit is
 * validated, and Next stores dial code plus local digits in newMobileNumberS before handing off to
 * the base class's permission-guarded request. The presenter's success callback opens
 * ChangeMobileVerificationActivity with that number and the server timeout. A RESULT_OK from it
 * carrying MOBILE_NUMBER_CHANGED_FLAG is passed back as this screen's result. selectedCountryId
 * starts at 971 and feeds the length cap, the 971-specific checks and the composed number, and it
 * is changed only by selectCountry.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country;
import ae.quavivik.smiles.core.models.settings.changemobilenumber.ChangeMobileNumberResponse;
import ae.quavivik.smiles.login.CountriesActivity;
import ae.quavivik.smiles.util.GlideApp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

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

import org.jsoup.internal.StringUtil;

public class ChangeMobileNumberActivity extends ChangeMobileActivity {
    @BindView(R.id.current_mobile_number)
    TextView currentMobileNumber;
    @BindView(R.id.input_layout1)
    TextInputLayout inputLayout1;
    @BindView(R.id.country_code)
    EditText countryCode;
    @BindView(R.id.new_mobile_number)
    EditText newMobileNumber;
    @BindView(R.id.next_button)
    Button nextButton;
    private ArrayList<Country> countries;
    private final ActivityResultLauncher<Intent> countriesActivityResultLauncher;
    /**
     * Dial code kept without a plus sign; displayCountries uses this starting value to preselect a
     * country.
     */
    private String selectedCountryId = "971";

    public ChangeMobileNumberActivity() {
        super();
        // Registered in the constructor because AndroidX requires registration before the activity
        // is started. The callback applies a country only for RESULT_OK with a non-null
        // KEY_SELECTED_COUNTY extra.
        countriesActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Country selectedCountry = data.getParcelableExtra("KEY_SELECTED_COUNTY");
                            if (selectedCountry != null)
                                selectCountry(selectedCountry);
                        }
                    }
                });
    }

    /**
     * Re-runs isDataValid(false) after every edit, so Next is enabled exactly while the current
     * entry passes.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            nextButton.setEnabled(isDataValid(false));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate injects the presenter; the layout must then be set and bound before
        // initUI touches any view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_number);
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.change_mobile_number);

        // A trimmed, case-insensitive "du" account type disables the code field. A disabled view
        // gets no clicks, so the picker cannot open and the preselected code stays.
        if (SharedPreferencesManager.getInstance().getAccountType() != null && SharedPreferencesManager.getInstance().getAccountType().trim().equalsIgnoreCase("du"))
            countryCode.setEnabled(false);

        newMobileNumber.setOnEditorActionListener((v, actionId, event) -> {
            // The Done key submits only when validation passes, which shows any error, and Next is
            // enabled; returning false leaves the action unconsumed.
            if (actionId == EditorInfo.IME_ACTION_DONE && isDataValid(true) && nextButton.isEnabled())
                onNextButtonClick();

            return false;
        });

        currentMobileNumber.setText(SharedPreferencesManager.getInstance().getMsisdn());

        newMobileNumber.addTextChangedListener(textWatcher);

        // This may be null or empty, and then no country is preselected and the picker never
        // opens.
        countries = SharedPreferencesManager.getInstance().getCountryList();

        displayCountries();
    }

    private void displayCountries() {
        // Selects the first country whose trimmed IDD code equals selectedCountryId, then stops.
        // With no match the code field stays blank, and isDataValid fails its first check.
        if (countries != null && !countries.isEmpty()) {
            for (Country country : countries) {
                if (country.getIddCode() != null && country.getIddCode().trim().equalsIgnoreCase(selectedCountryId)) {
                    selectCountry(country);
                    return;
                }
            }
        }
    }

    @OnClick(R.id.country_code)
    void onCountryCodeClick() {
        // The whole cached list goes to CountriesActivity, and the choice comes back through the
        // launcher registered in the constructor.
        if (countries != null && !countries.isEmpty()) {
            Intent intent = new Intent(this, CountriesActivity.class);
            intent.putParcelableArrayListExtra("KEY_COUNTRIES", countries);
            countriesActivityResultLauncher.launch(intent);
        }
    }

    private void selectCountry(Country country) {
        // A country without an IDD code is ignored, and the previous selection stays in place.
        if (country.getIddCode() == null)
            return;
        // Drives the length cap below: for 971, 15 minus 3 leaves 12 local digits. setFilters
        // replaces whatever filters the field already had.
        selectedCountryId = country.getIddCode();
        // Country code plus local number may not exceed 15 digits
        if (selectedCountryId != null)
            newMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15 - selectedCountryId.length())});
        // Shown with a leading plus, while selectedCountryId keeps only the digits.
        countryCode.setText(String.format("+%s", country.getIddCode()));
        // The flag is fetched with both caches turned off, so every selection loads it again.
        if (country.getFlagIconUrl() != null && !country.getFlagIconUrl().isEmpty())
            GlideApp.with(this).load(country.getFlagIconUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // On failure only the dropdown arrow is shown, at the end of the field.
                    countryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(ChangeMobileNumberActivity.this, R.drawable.arrow_down_dark), null);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Puts the flag at the start and the arrow at the end. Both listener methods
                    // return false, so the request goes on to the CustomTarget below, whose empty
                    // callbacks leave these drawables as set.
                    countryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, null, AppCompatResources.getDrawable(ChangeMobileNumberActivity.this, R.drawable.arrow_down_dark), null);
                    return false;
                }
            }).into(new CustomTarget<Drawable>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                }
            });
        else countryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.arrow_down_dark), null);
    }

    @OnClick(R.id.next_button)
    void onNextButtonClick() {
        // Validates with errors shown; if the entry is invalid, nothing happens beyond the error
        // text.
        if (isDataValid(true)) {

            inputLayout1.setError(null);

            // Dial code plus local digits with no separator, e.g. 971 and 501234567 give
            // 971501234567. The OTP is cleared so that this first request carries none.
            newMobileNumberS = selectedCountryId + newMobileNumber.getText().toString();
            otpS = null;

            onConsumeChangeMobileNumber();
        }
    }

    /**
     * Runs its checks in order and stops at the first failure: blank code, blank number, the 971
     * length and first digit, the 971 two-digit prefixes, then equality with the stored number.
     * displayError gates the error text of the first four checks.
     */
    private boolean isDataValid(boolean displayError) {

        if (StringUtil.isBlank(countryCode.getText().toString())) {
            if (displayError)
                inputLayout1.setError(getResources().getString(R.string.err_empty_field));
            return false;
        }

        if (StringUtil.isBlank(newMobileNumber.getText().toString())) {
            if (displayError)
                inputLayout1.setError(getResources().getString(R.string.err_empty_field));
            return false;
        }

        // Local numbers for code 971 must be 9 digits starting with 5
        if (selectedCountryId.equalsIgnoreCase("971")) {
            // For example, 50123456 (eight digits) or 601234567 fails here.
            if (!newMobileNumber.getText().toString().startsWith("5") || newMobileNumber.getText().toString().length() != 9) {
                if (displayError)
                    inputLayout1.setError(getResources().getString(R.string.error_invalid_mobile_number));
                return false;
            }
        }

        // The allowed prefixes are 50, 52, 54, 55, 56 and 58, so 531234567 passes the check above
        // but fails this one.
        if (selectedCountryId.equalsIgnoreCase("971") && !newMobileNumber.getText().toString().startsWith("50") && !newMobileNumber.getText().toString().startsWith("52") && !newMobileNumber.getText().toString().startsWith("54") && !newMobileNumber.getText().toString().startsWith("55")
                && !newMobileNumber.getText().toString().startsWith("56") && !newMobileNumber.getText().toString().startsWith("58")) {
            if (displayError)
                inputLayout1.setError(getResources().getString(R.string.error_invalid_mobile_number));
            return false;
        }

        // The new number must differ from the current one
        if ((selectedCountryId.equalsIgnoreCase("971") && ("0" + newMobileNumber.getText().toString()).equalsIgnoreCase(SharedPreferencesManager.getInstance().getMsisdn())) ||
                (selectedCountryId + newMobileNumber.getText().toString()).equalsIgnoreCase(SharedPreferencesManager.getInstance().getMsisdn())) {
            // Reached, for example, with code 971, input 501234567 and a stored number of
            // 0501234567 or 971501234567.
            inputLayout1.setError(getResources().getString(R.string.error_invalid_mobile_number));
            return false;
        }

        // Once every check passes, any earlier error is cleared, even in silent mode.
        inputLayout1.setError(null);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar back closes the screen, and the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onChangeMobileNumberSuccess(ChangeMobileNumberResponse changeMobileNumberResponse) {
        final Intent intent = new Intent(this, ChangeMobileVerificationActivity.class);
        // Built the same way as newMobileNumberS; request code 100 is the one onActivityResult
        // matches.
        intent.putExtra("NEW_MOBILE_NUMBER", selectedCountryId + newMobileNumber.getText().toString());
        intent.putExtra("KEY_TIME_OUT", changeMobileNumberResponse.getTimeout());
        startActivityForResult(intent, 100);
    }

    @Override
    public void onChangeMobileNumberFailure(String message, String code) {
        inputLayout1.setError(message);
        // Next stays disabled only when the failure code equals 1, ignoring case; any other code
        // enables it again.
        nextButton.setEnabled(!"1".equalsIgnoreCase(code));
    }

    @Override
    public void onChangeMobileNumberOtpLimitExceeded(ChangeMobileNumberResponse changeMobileNumberResponse) {
        showLimitExceededDialog(changeMobileNumberResponse.getLimitExceededTitle(), changeMobileNumberResponse.getLimitExceededMsg());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with MOBILE_NUMBER_CHANGED_FLAG set to true is forwarded, reusing the
        // same Intent, and closes this screen. Any other outcome leaves the user here.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getBooleanExtra("MOBILE_NUMBER_CHANGED_FLAG", false)) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    // ChangeMobileActivity declares the swipe-refresh callbacks abstract again; this screen drives
    // BaseActivity's refresh layout, when the layout has one, the way BaseActivity does.
    @Override
    public void disableSwipeRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void loadSwipeRefresh() {
        // Does nothing while a refresh is already showing. Enabling first lets the indicator
        // appear even after disableSwipeRefresh.
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void cancelSwipeRefresh() {
        if (refreshLayout != null) {
            // Stops the indicator but leaves the enabled state unchanged.
            refreshLayout.setRefreshing(false);
        }
    }
}
