/*
 * Shows a bottom sheet where the user types or picks a recipient name and a mobile number with a
 * dialing code, checks them, and posts the result to the parent fragment manager. onCreateView
 * binds the views and calls initUI, which selects the default country, applies any arguments and
 * installs listeners that check the fields again on each edit. A country comes from
 * CountryCodeActivity (request 22) or from a picked contact whose number starts with a stored
 * country code, and both paths go through onCountrySelected, which updates selectedCountryId, the
 * length limit and the flag icon. Contacts permission is requested through Dexter with this
 * fragment as both listeners, so a grant retries the pick. Continue packs the fields into a bundle
 * under CHANGE_RECIPIENT and dismisses the sheet.
 */
package ae.quavivik.smiles.mamba;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country;
import ae.quavivik.smiles.customviews.ClearableEditText;
import ae.quavivik.smiles.interfaces.PermissionsCheckedListener;
import ae.quavivik.smiles.login.utils.LoginUtilsKt;
import ae.quavivik.smiles.util.GlideApp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.internal.StringUtil;

public class BottomSheetChangeRecipient extends BottomSheetDialogFragment implements PermissionsCheckedListener, MultiplePermissionsListener {

    @BindView(R.id.btn_Continue)
    Button btnContinue;

    @BindView(R.id.constraint_parent)
    ConstraintLayout constraintParent;

    @BindView(R.id.country_code)
    EditText etCountryCode;

    @BindView(R.id.etNumber)
    ClearableEditText etMobileNum;

    @BindView(R.id.et_name)
    ClearableEditText etName;

    @BindView(R.id.tv_name_error)
    TextView tvNameError;

    @BindView(R.id.tv_number_error)
    TextView tvNumberError;

    @BindView(R.id.view_bg_mobile_number)
    View viewBgMobileNumber;

    /**
     * Request code for the contact picker; onActivityResult tells it apart from 22, the code used
     * for the country picker.
     */
    public final int PICK_CONTACT = 2019;

    /**
     * Holds the dialing code without a plus sign; the 971-only number rules in isDataValid compare
     * against it, so they apply until a different country is selected.
     */
    private String selectedCountryId="971";

    /**
     * Stored by requestPermissions and called by onPermissionsChecked once Dexter reports; here it
     * is always this fragment.
     */
    private PermissionsCheckedListener permissionsCheckedListener;

    /**
     * When false, onPermissionsChecked skips the per-permission showPermissionDenied calls; the
     * follow-up listener is still told about denials.
     */
    protected boolean showPermissionDenied = true;


    /**
     * Scans the stored country list in order and returns the first country whose trimmed code
     * equals id, ignoring case; a null or empty list, or no match, gives null. The id must not
     * carry a plus sign, e.g. "971" matches but "+971" does not.
     */
    private Country getCountry(String id) {
        ArrayList<Country> countries = SharedPreferencesManager.getInstance().getCountryList();
        if (countries != null && !countries.isEmpty()) {
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getIddCode() == null || !countries.get(i).getIddCode().trim().equalsIgnoreCase(id)) {
                    //do nothing
                } else {
                    return countries.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Puts the three values in the arguments under the keys that initUI reads and that
     * onContinueClick writes back, so a sheet opened with a previous result shows it again.
     */
    public static BottomSheetChangeRecipient getInstance(String name, String number, String countryCode) {

        BottomSheetChangeRecipient sheet = new BottomSheetChangeRecipient();
        Bundle b = new Bundle();
        b.putString("recipient_name", name);
        b.putString("recipient_number", number);
        b.putString("recipient_number_country_code", countryCode);
        sheet.setArguments(b);

        return sheet;
    }

    /**
     * Sets the default country before reading arguments. A passed country code replaces the
     * displayed text and, when it matches a stored country, also selects that country.
     */
    private void initUI() {

        setDefaultCountry();

        if (getArguments() != null) {

            if (!StringUtil.isBlank(getArguments().getString("recipient_name"))) {
                etName.setText(getArguments().getString("recipient_name"));
            }
            if (!StringUtil.isBlank(getArguments().getString("recipient_number"))) {
                etMobileNum.setText(getArguments().getString("recipient_number"));

            }

            if (!StringUtil.isBlank(getArguments().getString("recipient_number_country_code"))) {
                etCountryCode.setText(getArguments().getString("recipient_number_country_code"));
                // The plus sign is removed because stored codes have none, e.g. "+971" becomes
                // "971". Without a match, the field keeps the passed text but selectedCountryId
                // stays at its earlier value.
                Country argCountry = getCountry(getArguments().getString("recipient_number_country_code").replace("+", "").trim());
                if (argCountry != null) {
                    onCountrySelected(argCountry);
                }
            }
        }

        // Colors the name field on each edit: empty gives the plain background, any rejected
        // character shows the error and a red border, otherwise the error is hidden and a normal
        // border is shown.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    etName.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.round_grey));
                } else if (isNameInvalid()) {
                    tvNameError.setVisibility(View.VISIBLE);
                    etName.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.round_grey_with_red_stroke));

                } else {
                    tvNameError.setVisibility(View.GONE);
                    etName.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.round_grey_with_stroke));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This enables or disables the button. Errors stay hidden
                // because showError is false.
                handleContinueBtnVisibility(isDataValid(false));
            }
        });

        // The chosen country comes back in onActivityResult under request code 22.
        etCountryCode.setOnClickListener(view -> {
            Intent intent = new Intent(requireActivity(), CountryCodeActivity.class);
            startActivityForResult(intent, 22);
        });

        etMobileNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Checks with showError true, so number errors appear while typing, and sets the
            // number border to match the result.
            @Override
            public void afterTextChanged(Editable s) {
                if (isDataValid(true)) {
                    viewBgMobileNumber.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.round_grey_with_stroke));
                    handleContinueBtnVisibility(true);
                } else {
                    viewBgMobileNumber.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.round_grey_with_red_stroke));
                    handleContinueBtnVisibility(false);
                }
            }
        });

        // Returning false leaves the Done action to the default handling once the button state is
        // updated.
        etMobileNum.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE) {
                handleContinueBtnVisibility(isDataValid(true));
            }
            return false;
        });

        focusChangeListener();
    }

    /**
     * Runs the checks in order and returns false at the first failure: name, blank code, blank
     * number, then for code 971 a 9-digit number starting with 5 and one of the listed two-digit
     * prefixes. With showError false no error is shown, but a passed step still hides the number
     * error. Example with 971: "501234567" passes all steps, "53123456" fails the length step,
     * "531234567" fails the prefix step.
     */
    private boolean isDataValid(boolean showError) {

        if (isNameInvalid()) {
            return false;
        }
        if (StringUtil.isBlank(etCountryCode.getText().toString())) {
            if (showError)
                handleMobNumErrorState(true, getResources().getString(R.string.err_empty_field));
            return false;
        }
        tvNumberError.setVisibility(View.GONE);
        if (StringUtil.isBlank(etMobileNum.getText().toString())) {
            if (showError)
                handleMobNumErrorState(true, getResources().getString(R.string.err_empty_field));
            return false;
        }
        handleMobNumErrorState(false, "");
        if (selectedCountryId.equalsIgnoreCase("971") && (!etMobileNum.getText().toString().startsWith("5") || etMobileNum.getText().toString().length() != 9)) {
            if (showError)
                handleMobNumErrorState(true, getResources().getString(R.string.error_invalid_mobile_number));
            return false;
        }
        tvNumberError.setVisibility(View.GONE);
        if (selectedCountryId.equalsIgnoreCase("971") &&
                !etMobileNum.getText().toString().startsWith("50") &&
                !etMobileNum.getText().toString().startsWith("52") &&
                !etMobileNum.getText().toString().startsWith("54") &&
                !etMobileNum.getText().toString().startsWith("55") &&
                !etMobileNum.getText().toString().startsWith("56") &&
                !etMobileNum.getText().toString().startsWith("58")) {
            if (showError)
                handleMobNumErrorState(true, getResources().getString(R.string.error_invalid_mobile_number));
            return false;
        }
        handleMobNumErrorState(false, "");
        return true;
    }

    /**
     * True when the name has any character other than a Latin letter or a space, e.g. "Ann-Marie"
     * finds '-'; an empty name is not invalid.
     */
    private boolean isNameInvalid() {
        Pattern p = Pattern.compile("[^a-z ]", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(etName.getText().toString());
        return m.find();
    }

    /**
     * Selects the first stored country with code 971; with no list or no such country nothing
     * changes and selectedCountryId keeps its initial value.
     */
    private void setDefaultCountry() {
        ArrayList<Country> countryList = SharedPreferencesManager.getInstance().getCountryList();
        if (countryList != null) {
            for (Country country : countryList) {
                if (country.getIddCode().equals("971")) {
                    onCountrySelected(country);
                    return;
                }
            }

        }
    }

    /**
     * Every country change goes through here, so selectedCountryId, the input length limit, the
     * shown code and the flag stay in step.
     */
    private void onCountrySelected(Country country) {
        selectedCountryId = country.getIddCode();
        // The application context is taken once so the Glide callbacks below never call
        // requireActivity().
        Context context = requireActivity().getApplicationContext();
        if (selectedCountryId != null) {
            // Keeps code plus number within 15 characters, e.g. code "971" allows 12 characters of
            // number and code "1" allows 14.
            etMobileNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15 - selectedCountryId.length())});
        }

        etCountryCode.setText(String.format("+%s", country.getIddCode()));
        if (country.getFlagIconUrl() != null && !country.getFlagIconUrl().isEmpty()) {
            // Caching is turned off for the flag; the listener draws the flag at the start of the
            // code field and the arrow at the end, and falls back to the arrow alone if loading
            // fails. Returning false lets Glide go on to the target, which does nothing because
            // the drawables are already set.
            GlideApp.with(this).load(country.getFlagIconUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    etCountryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.arrow_down_dark), null);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    etCountryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, null, AppCompatResources.getDrawable(context, R.drawable.arrow_down_dark), null);
                    return false;
                }
            }).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else {
            etCountryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.arrow_down_dark), null);
        }
    }

    /**
     * With contacts permission it opens the system picker; without it, it asks through Dexter, and
     * a grant comes back through afterPermissionsChecked, which calls this method again.
     */
    @OnClick(R.id.img_pick_contact)
    void onChooseContactBtnClick() {

        if (ContextCompat.checkSelfPermission(requireActivity().getApplicationContext(), Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED) {
            Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(pickContact, PICK_CONTACT);
        } else {
            requestPermissions(this, Manifest.permission.READ_CONTACTS);
        }

    }

    @Override
    public void afterPermissionsChecked(MultiplePermissionsReport report) {
        onChooseContactBtnClick();
    }

    @Override
    public void afterPermissionsDenied(MultiplePermissionsReport report) {
        showPermissionDeniedDialog(report);
    }

    /**
     * Losing focus resets both fields to the plain background whatever their state; the next edit
     * colors them again.
     */
    public void focusChangeListener() {
        etMobileNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                viewBgMobileNumber.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.round_grey));
            }
        });

        etName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                etName.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.round_grey));
            }
        });
    }

    @Override
    public int getTheme() {
        return R.style.EmailVerifyBottomSheetDialogTheme;
    }

    /**
     * Enables and styles the button only when the flag is true and the name is non-empty;
     * isDataValid accepts an empty name, so this is where a name becomes required.
     */
    public void handleContinueBtnVisibility(boolean isAllFieldsVisible) {

        if (isAllFieldsVisible && etName.getText().toString().length() > 0) {
            btnContinue.setEnabled(true);
            btnContinue.setBackground(requireActivity().getResources().getDrawable(R.drawable.button_rounded_purple_filled));
            btnContinue.setTextColor(requireActivity().getResources().getColor(R.color.white));

        } else {
            btnContinue.setEnabled(false);
            btnContinue.setBackground(requireActivity().getResources().getDrawable(R.drawable.button_rounded_disabled));
            btnContinue.setTextColor(requireActivity().getResources().getColor(R.color.text_disable_color));
        }
    }

    public void handleMobNumErrorState(boolean isErrorVisible, String errorMessage) {

        if (isErrorVisible) {
            tvNumberError.setVisibility(View.VISIBLE);
            tvNumberError.setText(errorMessage);
        } else {
            tvNumberError.setVisibility(View.GONE);
        }
    }

    /**
     * Calls super first so other result handling still runs; results that are not OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 22) {
            if (resultCode == Activity.RESULT_OK) {
                // CountryCodeActivity returns the chosen Country as a parcelable under key "12";
                // afterwards the button is updated without showing errors.
                Country country = data.getParcelableExtra("12");
                onCountrySelected(country);
                handleContinueBtnVisibility(isDataValid(false));
            }
        } else if (requestCode == PICK_CONTACT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Objects.requireNonNull(data);
                Uri contactUri = data.getData();
                Cursor cursor;
                String phoneNumber = "";
                ContentResolver cr = requireActivity().getContentResolver();
                Objects.requireNonNull(contactUri);
                cursor = cr.query(contactUri, null, null, null, null);
                Objects.requireNonNull(cursor);
                // Only the first row of the picked contact is read for its id, phone flag and
                // display name.
                cursor.moveToFirst();
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // The contacts provider reports "1" when the contact has at least one phone
                // number.
                if ("1".equals(hasNumber)) {
                    Cursor cursorPhone = requireActivity().getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);

                    // take the first non-blank phone number of the contact
                    do {
                        // The cursor starts before its first row, so each moveToNext reads the
                        // next phone; the loop stops at the first non-blank number or after the
                        // last row, leaving phoneNumber empty if all are blank.
                        Objects.requireNonNull(cursorPhone);
                    } while (cursorPhone.moveToNext() && StringUtil.isBlank((phoneNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)))));

                    cursorPhone.close();
                    String countryCode = "";
                    String number = "";

                    Country selectedCountry = null;

                    if (!StringUtil.isBlank(phoneNumber)) {
                        // Strips formatting so only digits stay, e.g. "+971 (50) 123-4567" becomes
                        // "971501234567".
                        phoneNumber = phoneNumber.replaceAll("\\+", "");
                        phoneNumber = phoneNumber.replaceAll(" ", "");
                        phoneNumber = phoneNumber.replaceAll("\\(", "");
                        phoneNumber = phoneNumber.replaceAll("\\)", "");
                        phoneNumber = phoneNumber.replaceAll("-", "");

                        // The international "00" prefix is dropped the same way as "+", e.g.
                        // "00971501234567" becomes "971501234567".
                        if (phoneNumber.startsWith("00")) {
                            phoneNumber = phoneNumber.replaceFirst("00", "");
                        }
                        // Tries a 1-, 2- and then 3-digit prefix. For "971501234567", if no country
                        // has code "9" or "97", "971" matches and the number becomes "501234567".
                        for (int i = 1; i < 4 && i <= phoneNumber.length(); i++) {
                            countryCode = phoneNumber.substring(0, i);
                            selectedCountry = getCountry(countryCode);
                            if (selectedCountry != null) {
                                break;
                            }
                        }
                        if (selectedCountry != null) {
                            onCountrySelected(selectedCountry);
                            // The matched code is cut off and leading zeros of the local part are
                            // dropped; if no prefix matches, the whole cleaned number is used and
                            // the country is left as it was.
                            number = stripLeadingZeros(phoneNumber.substring(countryCode.length()));
                        } else {
                            number = stripLeadingZeros(phoneNumber);
                        }
                    }
                    if (!StringUtil.isBlank(countryCode) && selectedCountry != null) {
                        selectedCountryId = countryCode;
                    }

                    // An empty result clears the field, so a number from an earlier pick does not
                    // stay.
                    if (!StringUtil.isBlank(number)) {
                        etMobileNum.setText(number);
                    } else {
                        etMobileNum.setText("");
                    }
                }

                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                if (!StringUtil.isBlank(name)) {
                    etName.setText(name);
                }

                Cursor cursorEmail = requireActivity().getContentResolver().query(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);
                // the email is read but not used
                do {
                    Objects.requireNonNull(cursorEmail);
                } while (cursorEmail.moveToNext() && StringUtil.isBlank(cursorEmail.getString(cursorEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))));
                cursorEmail.close();
                cursor.close();

                // Checks with showError true so problems in the picked number are shown at once.
                handleContinueBtnVisibility(isDataValid(true));
            }
        }


    }


    /**
     * Posts the fields under CHANGE_RECIPIENT to the parent fragment manager; the country code is
     * sent as displayed, with its plus sign, e.g. "+971", and fixed line is always false. The
     * sheet is then dismissed even if its state has already been saved.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.btn_Continue)
    public void onContinueClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("SUCCESS", true);
        bundle.putString("recipient_number", etMobileNum.getText().toString());
        bundle.putString("recipient_name", etName.getText().toString());
        bundle.putString("recipient_number_country_code", etCountryCode.getText().toString());
        bundle.putBoolean("recipient_number_fixed_line", false);

        getParentFragmentManager().setFragmentResult("CHANGE_RECIPIENT", bundle);
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_mamba_change_recepient, container, false);
        // Views must be bound before initUI, which reads and sets them.
        ButterKnife.bind(this, view);

        initUI();

        return view;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues straight away, so the system permission prompt shows without a rationale step.
        token.continuePermissionRequest();
    }

    /**
     * Removes leading zeros, e.g. "0501234567" becomes "501234567"; an all-zero input gives an
     * empty string and only null gives "0".
     */
    public String stripLeadingZeros(String phoneNumber) {
        return StringUtils.defaultString(StringUtils.stripStart(phoneNumber, "0"), "0");
    }

    /**
     * Calls the per-permission hooks, then routes to the follow-up listener:
     * afterPermissionsChecked when nothing was denied, else afterPermissionsDenied, which here
     * opens the settings dialog.
     */
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        for (PermissionGrantedResponse grantedPermission : report.getGrantedPermissionResponses()) {
            showPermissionGranted(grantedPermission.getPermissionName());
        }

        if (showPermissionDenied)
            for (PermissionDeniedResponse deniedPermission : report.getDeniedPermissionResponses()) {
                showPermissionDenied(deniedPermission.getPermissionName(), deniedPermission.isPermanentlyDenied());
            }

        if (permissionsCheckedListener != null) {
            if (report.getDeniedPermissionResponses().isEmpty()) {
                permissionsCheckedListener.afterPermissionsChecked(report);
            } else {
                permissionsCheckedListener.afterPermissionsDenied(report);
            }
        }
    }


    /**
     * An IllegalStateException, such as from requireActivity() when the fragment is detached, is
     * printed and the request is skipped; the listener is stored either way.
     */
    public void requestPermissions(PermissionsCheckedListener permissionsCheckedListener, String... permissions) {
        try {
            Dexter.withContext(requireActivity().getApplicationContext())
                    .withPermissions(permissions)
                    .withListener(this)
                    .check();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        this.permissionsCheckedListener = permissionsCheckedListener;
    }

    /**
     * Hook called for each granted permission; it does nothing here.
     */
    public void showPermissionGranted(String permissionName) {

    }

    /**
     * Hook called for each denied permission while showPermissionDenied is true; it does nothing
     * here.
     */
    public void showPermissionDenied(String permissionName, boolean permanentlyDenied) {

    }

    /**
     * Lists each denied permission on its own line inside the rationale message; the positive
     * button opens the app settings.
     */
    public void showPermissionDeniedDialog(MultiplePermissionsReport report) {

        StringBuilder permissions = new StringBuilder();
        for (PermissionDeniedResponse deniedPermission : report.getDeniedPermissionResponses()) {
            permissions.append("\n").append(deniedPermission.getPermissionName());

        }
        new AlertDialog.Builder(getActivity()).
                setTitle(R.string.permission_rationale_title).
                setMessage(String.format(getString(R.string.permission_rationale_message), permissions)).
                setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).
                setPositiveButton(R.string.app_settings, (dialog, which) -> {
                    dialog.dismiss();
                    LoginUtilsKt.navigateToSettings(getActivity());
                }).show();
    }
}
