/*
 * Collects a gift recipient's name, mobile number with country code and an optional email, then
 * hands them with the voucher to GiftDeliveryDetailsActivity. onCreate injects the presenter,
 * which loads the country list and answers through onGetCountriesListSuccess or
 * onGetCountriesListFailure; either path fills countries and preselects code "971". The country
 * picker (request 127) and the contacts picker (PICK_CONTACT) both feed selectCountry, which keeps
 * selectedCountry, selectedCountryId and the number's length limit in step. isDataValid decides
 * whether the next button is enabled and reruns after every edit and every returned pick. An OK
 * result from the next screen (request 1234) finishes this one with OK too.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country;
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListResponse;
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.Voucher;
import ae.quavivik.smiles.gifting.di.component.DaggerGiftingDetailsComponent;
import ae.quavivik.smiles.gifting.di.module.GiftingDetailsMvpModule;
import ae.quavivik.smiles.gifting.mvp.GiftingDetailsContract$View;
import ae.quavivik.smiles.gifting.mvp.GiftingDetailsPresenter;
import ae.quavivik.smiles.interfaces.PermissionsCheckedListener;
import ae.quavivik.smiles.login.CountriesActivity;
import ae.quavivik.smiles.util.GlideApp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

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
import com.karumi.dexter.MultiplePermissionsReport;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.internal.StringUtil;

/**
 * Serves as the presenter's view and as the permission callback target for requestPermissions. The
 * bound views below are null until ButterKnife.bind runs in onCreate.
 */
public class GiftingDetailsActivity extends BaseActivity implements GiftingDetailsContract$View,
        PermissionsCheckedListener {

    @BindView(R.id.country_code)
    EditText countryCode;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.email_input_layout)
    TextInputLayout emailInputLayout;
    @BindView(R.id.mobile_number)
    EditText mobileNumber;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.name_input_layout)
    TextInputLayout nameInputLayout;
    @BindView(R.id.next_button)
    Button nextButton;
    @BindView(R.id.number_input_layout)
    TextInputLayout numberInputLayout;
    @BindView(R.id.recipient_details_text)
    TextView recipientDetailsText;
    @Inject
    GiftingDetailsPresenter giftingDetailsPresenter;
    @BindView(R.id.same_number_error_view)
    View sameNumberErrorView;
    /**
     * Null until the presenter answers. It is then filled from the response, or from the list
     * cached in SharedPreferencesManager on failure or an empty response. displayCountries and
     * getCountry treat null and empty alike.
     */
    private ArrayList<Country> countries;

    /**
     * Request code for the contacts picker. onActivityResult tells it apart from 127 (country
     * picker) and 1234 (next screen).
     */
    public final int PICK_CONTACT = 2019;
    /**
     * Stays null until a country is chosen, and isDataValid rejects every input while it is null.
     * selectedCountryId starts as "971", so that code's number rules apply even before the list
     * loads; selectCountry and the contact flow overwrite it.
     */
    private Country selectedCountry;
    private String selectedCountryId = "971";
    /**
     * Taken from the "VOUCHER" extra in onCreate. It stays null when the extra is absent and is
     * then passed on as null.
     */
    private Voucher voucher;

    /**
     * Removes every leading '0', so "0050123" gives "50123". A null input gives "0", but an
     * all-zero string such as "000" gives the empty string, because stripStart returns "" rather
     * than null.
     */
    public String stripLeadingZeros(String str) {
        return StringUtils.defaultString(StringUtils.stripStart(str, "0"), "0");
    }

    /**
     * Shared by the name, mobile and email fields. Every edit reruns isDataValid with errors
     * shown, so field errors appear while typing. The country code field is not watched, so a
     * country change revalidates in onActivityResult instead.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            nextButton.setEnabled(isDataValid(true));
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * The order matters. The layout must be set before ButterKnife binds views, Dagger must inject
     * before the presenter is used, and binding must come before initUI, which touches bound
     * views. The country list is requested last, so its callbacks find the views ready.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gifiting_details);
        DaggerGiftingDetailsComponent.builder().giftingDetailsMvpModule(new GiftingDetailsMvpModule(this)).appComponent(AppControlKt.appControl(this).getAppComponent()).build().injectGiftingDetailsActivity(this);
        ButterKnife.bind(this);
        // Each null check guards the next call. Without the extra, voucher keeps its null default.
        if (!(getIntent() == null || getIntent().getExtras() == null || getIntent().getExtras().getParcelable("VOUCHER") == null)) {
            this.voucher = (Voucher) getIntent().getExtras().getParcelable("VOUCHER");
        }
        initUI();
        this.giftingDetailsPresenter.loadCountriesList();
    }

    @OnClick
    void onChooseDifferentContactButtonClick() {
        // After a grant, afterPermissionsChecked calls this method again, and the picker opens.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), this.PICK_CONTACT);
        } else {
            requestPermissions(this, "android.permission.READ_CONTACTS");
        }
    }

    /**
     * Opens the picker only once a non-empty list exists, so a click before the presenter answers
     * does nothing. The pick returns under request code 127.
     */
    @OnClick
    void onCountryCodeClick() {
        if (this.countries != null && !this.countries.isEmpty()) {
            Intent intent = new Intent(this, CountriesActivity.class);
            intent.putParcelableArrayListExtra("KEY_COUNTRIES", this.countries);
            startActivityForResult(intent, 127);
        }
    }

    /**
     * The last-modified date is stored whenever it is present, even if the list itself is empty. A
     * non-empty list replaces the cache. A null or empty one falls back to the cached list, which
     * may itself be null.
     */
    public void onGetCountriesListSuccess(GetCountriesListResponse getCountriesListResponse) {
        if (getCountriesListResponse.getLastModifiedDate() != null) {
            SharedPreferencesManager.getInstance().setCountriesLastModifiedDate(getCountriesListResponse.getLastModifiedDate());
        }
        if (getCountriesListResponse.getCountryList() == null || getCountriesListResponse.getCountryList().isEmpty()) {
            this.countries = SharedPreferencesManager.getInstance().getCountryList();
        } else {
            this.countries = getCountriesListResponse.getCountryList();
            SharedPreferencesManager.getInstance().setCountryList(this.countries);
        }
        displayCountries();
    }

    public void onGetCountriesListFailure(String errorMessage) {
        this.countries = SharedPreferencesManager.getInstance().getCountryList();
        displayCountries();
    }

    /**
     * Preselects the first country whose code equals "971", ignoring case but not surrounding
     * spaces. If none matches, nothing is selected and selectedCountry stays null. The next button
     * then stays disabled until the user picks a country.
     */
    private void displayCountries() {
        if (this.countries != null && !this.countries.isEmpty()) {
            for (int i = 0; i < this.countries.size(); i++) {
                if (this.countries.get(i).getIddCode() != null && this.countries.get(i).getIddCode().equalsIgnoreCase("971")) {
                    selectCountry(this.countries.get(i));
                    return;
                }
            }
        }
    }

    /**
     * Linear search that returns the first country whose trimmed code equals the given one,
     * ignoring case, or null. The contact flow uses it to test dial prefixes such as "9", "97" and
     * "971".
     */
    private Country getCountry(String uaeCode) {
        if (this.countries == null || this.countries.isEmpty()) {
            return null;
        }
        for (int i = 0; i < this.countries.size(); i++) {
            if (this.countries.get(i).getIddCode() != null && this.countries.get(i).getIddCode().trim().equalsIgnoreCase(uaeCode)) {
                return this.countries.get(i);
            }
        }
        return null;
    }

    /**
     * Restores full opacity, enables the form fields, and attaches the shared watcher to the three
     * text inputs.
     */
    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.gift_details);
        hideKeyBoard();
        setAlpha(1.0f);
        setViewEnabled(true);
        this.name.addTextChangedListener(this.textWatcher);
        this.mobileNumber.addTextChangedListener(this.textWatcher);
        this.email.addTextChangedListener(this.textWatcher);
    }

    /**
     * Sends the raw field text. The mobile number goes without its country code, which travels
     * separately as KEY_SELECTED_COUNTRY_ID. Request code 1234 lets onActivityResult close this
     * screen when the next one reports OK.
     */
    @OnClick
    void onNextButtonClick() {
        Intent intent = new Intent(this, GiftDeliveryDetailsActivity.class);
        intent.putExtra("VOUCHER", this.voucher);
        intent.putExtra("KEY_SELECTED_COUNTRY_ID", this.selectedCountryId);
        intent.putExtra("KEY_MOBILE_NUMBER", this.mobileNumber.getText().toString());
        intent.putExtra("RECIPIENTS_EMAIL", this.email.getText().toString());
        intent.putExtra("RECIPIENT_NAME", this.name.getText().toString());
        startActivityForResult(intent, 1234);
    }

    /**
     * The home item finishes the activity but still falls through to the superclass handler.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void logOut() {
    }

    public void disableSwipeRefresh() {
        throw new NullPointerException();
    }

    public void loadSwipeRefresh() {
        throw new NullPointerException();
    }

    public void cancelSwipeRefresh() {
        throw new NullPointerException();
    }

    public void afterPermissionsChecked(MultiplePermissionsReport report) {
        onChooseDifferentContactButtonClick();
    }

    public void afterPermissionsDenied(MultiplePermissionsReport report) {
        showPermissionDeniedDialog(report);
    }

    /**
     * Checks fields in a fixed order and stops at the first failure: name, country code, mobile
     * number, the code-specific number rules, the same-number check, a selected country, then
     * email. Name and number errors are shown only when fromButton is true, but the email error is
     * set either way. Every call first hides the same-number banner.
     */
    private boolean isDataValid(boolean fromButton) {
        this.sameNumberErrorView.setVisibility(View.GONE);
        if (this.name.getText().toString().trim().isEmpty()) {
            if (fromButton) {
                this.nameInputLayout.setError(getResources().getString(R.string.err_empty_field));
            }
            return false;
        }
        this.nameInputLayout.setError(null);
        // The empty country code and the empty number both report through numberInputLayout.
        if (StringUtil.isBlank(this.countryCode.getText().toString())) {
            if (fromButton) {
                this.numberInputLayout.setError(getResources().getString(R.string.err_empty_field));
            }
            return false;
        } else if (StringUtil.isBlank(this.mobileNumber.getText().toString())) {
            if (fromButton) {
                this.numberInputLayout.setError(getResources().getString(R.string.err_empty_field));
            }
            return false;
        } else if (this.selectedCountryId.equalsIgnoreCase("971") && (!this.mobileNumber.getText().toString().startsWith("5") || this.mobileNumber.getText().toString().length() != 9)) {
            if (fromButton) {
                this.numberInputLayout.setError(getResources().getString(R.string.error_invalid_mobile_number));
            }
            return false;
        } else if (this.selectedCountryId.equalsIgnoreCase("971") && !this.mobileNumber.getText().toString().startsWith("50") && !this.mobileNumber.getText().toString().startsWith("52") && !this.mobileNumber.getText().toString().startsWith("54") && !this.mobileNumber.getText().toString().startsWith("55") && !this.mobileNumber.getText().toString().startsWith("56") && !this.mobileNumber.getText().toString().startsWith("58")) {
            if (fromButton) {
                this.numberInputLayout.setError(getResources().getString(R.string.error_invalid_mobile_number));
            }
            return false;
        } else if (this.selectedCountryId.equalsIgnoreCase("971")) {
            // The stored number from getMsisdn may carry one leading '0', which is dropped before
            // comparing. Stored "0501234567" becomes "501234567", so typing "501234567" counts as
            // the user's own number. Only one zero is removed.
            String sharedPreMisdinsdn = SharedPreferencesManager.getInstance().getMsisdn();
            if (SharedPreferencesManager.getInstance().getMsisdn().startsWith("0")) {
                sharedPreMisdinsdn = SharedPreferencesManager.getInstance().getMsisdn().substring(1);
            }
            if (!this.mobileNumber.getText().toString().equals(sharedPreMisdinsdn)) {
                this.sameNumberErrorView.setVisibility(View.GONE);
                this.numberInputLayout.setError(null);
                // Even a valid number fails while no country object is selected.
                if (this.selectedCountry == null) {
                    return false;
                }
                if (this.email.getText().toString().trim().isEmpty() || this.email.getText().toString().trim().matches("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}")) {
                    this.nameInputLayout.setError(null);
                    this.numberInputLayout.setError(null);
                    this.emailInputLayout.setError(null);
                    return true;
                }
                this.emailInputLayout.setError(getResources().getString(R.string.err_invalid_email));
                return false;
            } else if (fromButton) {
                this.numberInputLayout.setError(getResources().getString(R.string.gifting_from_same_number_error));
                this.sameNumberErrorView.setVisibility(View.VISIBLE);
                return false;
            } else {
                return false;
            }
        } else {
            String getMsisdn = SharedPreferencesManager.getInstance().getMsisdn();
            // For other codes the stored number is compared as it is against the code plus the
            // number. Code "44" with number "7700900000" gives "447700900000". No leading zero is
            // stripped on this path.
            String mobileNumberWithCountry = this.selectedCountryId + this.mobileNumber.getText().toString();
            if (!getMsisdn.equals(mobileNumberWithCountry)) {
                this.sameNumberErrorView.setVisibility(View.GONE);
                this.numberInputLayout.setError(null);
                if (this.selectedCountry == null) {
                    return false;
                }
                if (this.email.getText().toString().trim().isEmpty() || this.email.getText().toString().trim().matches("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}")) {
                    this.nameInputLayout.setError(null);
                    this.numberInputLayout.setError(null);
                    this.emailInputLayout.setError(null);
                    return true;
                }
                this.emailInputLayout.setError(getResources().getString(R.string.err_invalid_email));
                return false;
            } else if (fromButton) {
                this.numberInputLayout.setError(getResources().getString(R.string.gifting_from_same_number_error));
                this.sameNumberErrorView.setVisibility(View.VISIBLE);
                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * Dispatches by request code: 127 for the country picker, PICK_CONTACT for the contacts
     * picker, and 1234 for the next screen.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            String strippedNumber = "";
            String emailAddress = "";
            if (requestCode == 127 && data != null) {
                // The chosen country comes back under "KEY_SELECTED_COUNTY". If it is missing, the
                // current selection is kept, but validation still runs because the number rules
                // depend on selectedCountryId.
                Country country = (Country) data.getParcelableExtra("KEY_SELECTED_COUNTY");
                if (country != null) {
                    selectCountry(country);
                }
                this.nextButton.setEnabled(isDataValid(true));
            } else if (requestCode == PICK_CONTACT) {
                // Each requireNonNull turns a missing result, URI or cursor into an immediate
                // NullPointerException.
                Objects.requireNonNull(data);
                Uri uri = data.getData();
                Objects.requireNonNull(uri);
                Cursor contactSelected = getContentResolver().query(uri, null, null, null, null);
                Objects.requireNonNull(contactSelected);
                // Only the first row of the picked contact is read. Its _id keys the phone and
                // email queries below.
                contactSelected.moveToFirst();
                int columnIndex = contactSelected.getColumnIndex("_id");
                String contactId = columnIndex >= 0 ? contactSelected.getString(columnIndex) : "";
                int hasPhoneIndex = contactSelected.getColumnIndex("has_phone_number");
                // has_phone_number is compared with the string "1". A missing column yields "" and
                // skips the phone lookup, leaving the mobile field as it was.
                if ("1".equals(hasPhoneIndex >= 0 ? contactSelected.getString(hasPhoneIndex) : "")) {
                    Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{String.valueOf(contactId)}, null);
                    String phoneNumber = "";
                    // Walks the contact's phone rows and keeps the first non-blank number from
                    // column data1. If all are blank, phoneNumber ends blank and the mobile field
                    // is cleared below.
                    while (true) {
                        Objects.requireNonNull(phoneCursor);
                        if (!phoneCursor.moveToNext()) {
                            break;
                        }
                        int phoneIndex = phoneCursor.getColumnIndex("data1");
                        if (phoneIndex >= 0) {
                            phoneNumber = phoneCursor.getString(phoneIndex);
                        }
                        if (!StringUtil.isBlank(phoneNumber)) {
                            break;
                        }
                    }
                    phoneCursor.close();
                    Country tempSelectedCountry = null;
                    String dialCode = "";
                    if (!StringUtil.isBlank(phoneNumber)) {
                        // Strips '+', spaces, parentheses and hyphens, so "+971 (50) 123-4567"
                        // becomes "971501234567". A "00" prefix is then removed, so "00971..."
                        // reads like "971...".
                        String cleanedNumber = phoneNumber.replaceAll("\\+", "").replaceAll(" ", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("-", "");
                        if (cleanedNumber.startsWith("00")) {
                            cleanedNumber = cleanedNumber.replaceFirst("00", "");
                        }
                        // Try one-, two- and three-digit prefixes as the country dialling code
                        for (int i = 1; i < 4 && i <= cleanedNumber.length(); i++) {
                            // A shorter match wins over a longer one: "971..." picks 971 only if
                            // no country has code "9" or "97".
                            dialCode = cleanedNumber.substring(0, i);
                            tempSelectedCountry = getCountry(dialCode);
                            if (tempSelectedCountry != null) {
                                break;
                            }
                        }
                        // With a match, the dial code is cut off before zeros are stripped:
                        // "971501234567" gives country "971" and number "501234567". Without one,
                        // dialCode keeps the last prefix tried, but only the whole cleaned number
                        // is used, minus leading zeros, and the current country stays.
                        if (tempSelectedCountry != null) {
                            selectCountry(tempSelectedCountry);
                            strippedNumber = stripLeadingZeros(cleanedNumber.substring(dialCode.length()));
                        } else {
                            strippedNumber = stripLeadingZeros(cleanedNumber);
                        }
                    }
                    // Replaces the code set by selectCountry with the matched prefix, which equals
                    // the country's code after trimming. isDataValid then checks against the
                    // digits actually found.
                    if (!StringUtil.isBlank(dialCode) && tempSelectedCountry != null) {
                        this.selectedCountryId = dialCode;
                    }
                    if (!StringUtil.isBlank(strippedNumber)) {
                        this.mobileNumber.setText(strippedNumber);
                    } else {
                        this.mobileNumber.setText("");
                    }
                }
                int nameIndex = contactSelected.getColumnIndex("display_name");
                String displayName = nameIndex >= 0 ? contactSelected.getString(nameIndex) : "";
                // The contact cursor is closed only after its last read here; the phone cursor was
                // closed earlier.
                contactSelected.close();
                if (!StringUtil.isBlank(displayName)) {
                    this.name.setText("");
                } else {
                    this.name.setText("");
                }
                // Email rows are matched by the same contact id. The first non-blank address is
                // kept and lowercased, and a contact with none clears the field.
                Cursor emailCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = ?", new String[]{String.valueOf(contactId)}, null);
                while (true) {
                    Objects.requireNonNull(emailCursor);
                    if (!emailCursor.moveToNext()) {
                        break;
                    }
                    int emailIndex = emailCursor.getColumnIndex("data1");
                    if (emailIndex >= 0) {
                        emailAddress = emailCursor.getString(emailIndex);
                    }
                    if (!StringUtil.isBlank(emailAddress)) {
                        break;
                    }
                }
                emailCursor.close();
                if (!StringUtil.isBlank(emailAddress)) {
                    this.email.setText(emailAddress.toLowerCase());
                } else {
                    this.email.setText("");
                }
                // Restores the form and revalidates, since the contact may have changed the
                // country, number and email together.
                setAlpha(1.0f);
                setViewEnabled(true);
                this.nextButton.setEnabled(isDataValid(true));
            } else if (requestCode == 1234) {
                // Passes the next screen's OK on to this screen's caller.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Applies one opacity to the header and all recipient fields; the next button is not included.
     */
    private void setAlpha(float alpha) {
        this.recipientDetailsText.setAlpha(alpha);
        this.nameInputLayout.setAlpha(alpha);
        this.name.setAlpha(alpha);
        this.countryCode.setAlpha(alpha);
        this.mobileNumber.setAlpha(alpha);
        this.numberInputLayout.setAlpha(alpha);
        this.email.setAlpha(alpha);
        this.emailInputLayout.setAlpha(alpha);
    }

    /**
     * Enables or disables the recipient fields and their layouts together. The next button is
     * driven separately by isDataValid.
     */
    private void setViewEnabled(boolean enabled) {
        this.recipientDetailsText.setEnabled(enabled);
        this.nameInputLayout.setEnabled(enabled);
        this.name.setEnabled(enabled);
        this.countryCode.setEnabled(enabled);
        this.mobileNumber.setEnabled(enabled);
        this.numberInputLayout.setEnabled(enabled);
        this.email.setEnabled(enabled);
        this.emailInputLayout.setEnabled(enabled);
    }

    /**
     * Stores the country and its code, limits the number field to 15 minus the code length, and
     * shows "+code" with the flag. For example, code "971" allows 12 characters. A null code
     * leaves the previous length limit in place.
     */
    private void selectCountry(Country country) {
        this.selectedCountry = country;
        String iddCode = country.getIddCode();
        this.selectedCountryId = iddCode;
        if (iddCode != null) {
            this.mobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15 - this.selectedCountryId.length())});
        }
        this.countryCode.setText(String.format("+%s", country.getIddCode()));
        if (country.getFlagIconUrl() == null || country.getFlagIconUrl().isEmpty()) {
            this.countryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.arrow_down_dark), null);
        } else {
            // The flag is fetched with no disk or memory caching. The listener sets the drawables
            // itself and returns false, while the CustomTarget ignores the result, so drawable
            // changes belong in the listener. On failure, or when there is no URL, only the
            // dropdown arrow is shown at the end.
            GlideApp.with(this).load(country.getFlagIconUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).listener(new RequestListener<Drawable>() {
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    GiftingDetailsActivity.this.countryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(GiftingDetailsActivity.this, R.drawable.arrow_down_dark), null);
                    return false;
                }

                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    GiftingDetailsActivity.this.countryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, null, AppCompatResources.getDrawable(GiftingDetailsActivity.this, R.drawable.arrow_down_dark), null);
                    return false;
                }
            }).into(new CustomTarget<Drawable>() {
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                }

                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
    }

    /**
     * Tapping the banner only hides it. The number error in numberInputLayout stays until a later
     * validation replaces or clears it.
     */
    @OnClick
    void onSameNumberErrorViewClick() {
        this.sameNumberErrorView.setVisibility(View.GONE);
    }
}
