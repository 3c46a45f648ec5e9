/*
 * Shows a bottom sheet that collects a recipient mobile number with a country code and posts it to
 * the parent fragment manager under the "CHANGE_RECIPIENT" result key. onCreateView binds the
 * views, and initUI fills in defaults from the cached country list and the fragment arguments
 * before attaching the listeners. Tapping the country code field opens CountryCodeActivity.
 * Tapping the contact icon opens the system contact picker once READ_CONTACTS is granted through
 * Dexter. Both pickers report back in onActivityResult, which updates selectedCountryId, the two
 * fields and the Continue button. isDataValid reads selectedCountryId, and its extra number rules
 * apply only while it is "971".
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

import org.apache.commons.lang3.StringUtils;
import org.jsoup.internal.StringUtil;

/**
 * Acts as both Dexter's MultiplePermissionsListener and its own follow-up
 * PermissionsCheckedListener, so a granted READ_CONTACTS request comes back through
 * onPermissionsChecked into afterPermissionsChecked and reopens the contact picker.
 */
public final class BottomSheetEnterMobileNumber extends BottomSheetDialogFragment implements PermissionsCheckedListener,
        MultiplePermissionsListener {

    /**
     * Request code for the contact picker. It separates picker results from the country picker's
     * request code 22 in onActivityResult.
     */
    public final int PICK_CONTACT = 2019;
    @BindView(R.id.view_bg_mobile_number)
    View viewBgMobileNumber;
    @BindView(R.id.country_code)
    EditText etCountryCode;
    @BindView(R.id.etNumber)
    ClearableEditText etMobileNum;
    @BindView(R.id.button_continue)
    Button btnContinue;
    @BindView(R.id.tv_number_error)
    TextView tvNumberError;
    @BindView(R.id.constraint_parent)
    ConstraintLayout constraintParent;

    /**
     * IDD code without '+', used by isDataValid. It is replaced by onCountrySelected, by a passed
     * country code argument, and by a country matched from a picked contact.
     */
    private String selectedCountryId = "971";
    /**
     * Stays null until the first requestPermissions call. onPermissionsChecked only forwards
     * results when it is set.
     */
    private PermissionsCheckedListener permissionsCheckedListener;
    /**
     * When false, onPermissionsChecked skips the per-permission showPermissionDenied calls but
     * still forwards the report.
     */
    protected boolean showPermissionDenied = true;

    /**
     * Static bridge so the anonymous TextWatcher can reach the private isDataValid of its
     * enclosing fragment.
     */
    static boolean checkDataValid(BottomSheetEnterMobileNumber fragment, boolean showError) {
        return fragment.isDataValid(showError);
    }

    /**
     * Linear scan of the cached country list that returns the first country whose trimmed IDD code
     * equals the argument, ignoring case. Returns null for a null or empty list or when nothing
     * matches. The contact-number prefix loop uses it.
     */
    private Country getCountry(String special_country) {
        ArrayList<Country> list = SharedPreferencesManager.getInstance().getCountryList();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIddCode() != null && list.get(i).getIddCode().trim().equalsIgnoreCase(special_country)) {
                    return list.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Stores both values as arguments for initUI, which applies only the non-blank ones. The
     * country code is shown as given but stored with '+' removed, so "+971" displays as "+971" and
     * sets selectedCountryId to "971".
     */
    public static BottomSheetEnterMobileNumber getInstance(String recipientNumber, String recipientNumberCountryCode) {
        BottomSheetEnterMobileNumber bottomSheetEnterMobileNumber = new BottomSheetEnterMobileNumber();
        Bundle args = new Bundle();
        args.putString("recipient_number", recipientNumber);
        args.putString("recipient_number_country_code", recipientNumberCountryCode);
        bottomSheetEnterMobileNumber.setArguments(args);
        return bottomSheetEnterMobileNumber;
    }

    private void initUI() {
        // Runs before the arguments are applied, so a passed country code replaces the "+%s" text
        // set here. selectedCountryId is also taken from that code, without the '+'.
        setDefaultCountry();
        if (getArguments() != null) {
            if (!StringUtil.isBlank(getArguments().getString("recipient_number"))) {
                etMobileNum.setText(getArguments().getString("recipient_number"));
            }
            if (!StringUtil.isBlank(getArguments().getString("recipient_number_country_code"))) {
                etCountryCode.setText(getArguments().getString("recipient_number_country_code"));
                selectedCountryId = getArguments().getString("recipient_number_country_code").replace("+", "").trim();
            }
        }
        // Request code 22 is the value onActivityResult checks to read the chosen Country.
        etCountryCode.setOnClickListener(v -> startActivityForResult(new Intent(requireActivity(), CountryCodeActivity.class), 22));

        etMobileNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Valid input enables the button. Invalid input changes the outline and disables
                // the button.
                if (checkDataValid(BottomSheetEnterMobileNumber.this, true)) {
                    viewBgMobileNumber.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.round_grey_with_stroke));
                    handleContinueBtnVisibility(true);
                } else {
                    viewBgMobileNumber.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.round_grey_with_red_stroke));
                    handleContinueBtnVisibility(false);
                }
            }
        });

        // The Done action re-validates with errors shown. Returning false leaves the event
        // unconsumed, so default editor handling still runs.
        etMobileNum.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                boolean dataValid = isDataValid(true);
                handleContinueBtnVisibility(dataValid);
            }
            return false;
        });
        // Must run after views are bound, since it attaches a listener to etMobileNum.
        focusChangeListener();
    }

    /**
     * Runs its checks in order and stops at the first failure: country code text non-blank, number
     * non-blank, then, only for "971", a 9-character number starting with 5 whose two-digit prefix
     * is 50, 52, 54, 55, 56 or 58. showError only controls whether a failure message appears.
     * Steps that pass hide the error text either way. For any other country, any non-blank number
     * is accepted.
     */
    private boolean isDataValid(boolean showError) {
        if (StringUtil.isBlank(etCountryCode.getText().toString())) {
            if (showError)
                handleMobNumErrorState(true, getResources().getString(R.string.err_empty_field));
            return false;
        } else {
            tvNumberError.setVisibility(View.GONE);
        }
        if (StringUtil.isBlank(etMobileNum.getText().toString())) {
            if (showError)
                handleMobNumErrorState(true, getResources().getString(R.string.err_empty_field));
            return false;
        } else {
            handleMobNumErrorState(false, "");
        }
        // Example: "551234567" starts with 5, has 9 characters and its prefix 55 is listed, so it
        // returns true. "5512345" fails the length check.
        if (selectedCountryId.equalsIgnoreCase("971")) {
            if (!etMobileNum.getText().toString().startsWith("5") || etMobileNum.getText().toString().length() != 9) {
                if (showError)
                    handleMobNumErrorState(true, getResources().getString(R.string.error_invalid_mobile_number));
                return false;
            } else {
                tvNumberError.setVisibility(View.GONE);
            }
            // Example: "531234567" passes the start-with-5 and length checks but 53 is not a
            // listed prefix, so it returns false here.
            if (selectedCountryId.equalsIgnoreCase("971") && (!etMobileNum.getText().toString().startsWith("50") && !etMobileNum.getText().toString().startsWith("52")
                    && !etMobileNum.getText().toString().startsWith("54") && !etMobileNum.getText().toString().startsWith("55") && !etMobileNum.getText().toString().startsWith("56") &&
                    !etMobileNum.getText().toString().startsWith("58"))) {
                if (showError)
                    handleMobNumErrorState(true, getResources().getString(R.string.error_invalid_mobile_number));
                return false;
            } else {
                handleMobNumErrorState(false, "");
            }
        }
        return true;
    }

    /**
     * Applies a chosen Country to the sheet. It updates selectedCountryId, caps the number length,
     * shows "+code" and loads the flag. The context is captured once before the asynchronous flag
     * load, so the Glide callbacks reuse it.
     */
    private void onCountrySelected(final Country country) {
        selectedCountryId = country.getIddCode();
        final Context context = requireActivity().getApplicationContext();

        if (selectedCountryId != null) {
            InputFilter[] filters = new InputFilter[1];
            // Example: for code "971" the cap is 15 - 3 = 12 characters. setFilters replaces any
            // earlier filter, so reselecting a country resets the cap.
            filters[0] = new InputFilter.LengthFilter(15 - selectedCountryId.length()); //here you provide max digits prefixed by country code(example +91)
            etMobileNum.setFilters(filters);
        }

        etCountryCode.setText(String.format("+%s", country.getIddCode()));
        if (country.getFlagIconUrl() != null && !country.getFlagIconUrl().isEmpty()) {
            // Loads the flag with both disk and memory caching off. The RequestListener sets the
            // drawables itself and returns false so Glide continues to the target, whose callbacks
            // do nothing.
            GlideApp.with(this)
                    .load(country.getFlagIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure only the dropdown arrow is shown, which also removes a
                            // flag left by an earlier country.
                            etCountryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.arrow_down_dark), null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            etCountryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, null, AppCompatResources.getDrawable(context, R.drawable.arrow_down_dark), null);
                            return false;
                        }
                    })
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            // With no flag URL, only the arrow is shown, which clears any previous flag.
            etCountryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.arrow_down_dark), null);
        }
    }

    /**
     * Selects the first cached country whose IDD code is exactly "971", with no trimming, unlike
     * getCountry. If the list is null or has no match, the fields keep their layout defaults and
     * selectedCountryId stays "971".
     */
    private void setDefaultCountry() {
        ArrayList<Country> list = SharedPreferencesManager.getInstance().getCountryList();
        if (list != null) {
            for (Country c : list) {
                if ("971".equals(c.getIddCode())) {
                    onCountrySelected(c);
                    break;
                }
            }
        }
    }

    /**
     * Reached only when no permission in the report was denied. Calling the click handler again
     * now passes its permission check and opens the picker.
     */
    @Override
    public void afterPermissionsChecked(final MultiplePermissionsReport report) {
        onChooseContactBtnClick();
    }

    @Override
    public void afterPermissionsDenied(final MultiplePermissionsReport report) {
        showPermissionDeniedDialog(report);
    }

    /**
     * When the number field loses focus, the outline returns to the plain grey background,
     * whatever the validity.
     */
    public void focusChangeListener() {
        etMobileNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                viewBgMobileNumber.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.round_grey));
            }
        });
    }

    @Override
    public int getTheme() {
        return R.style.EmailVerifyBottomSheetDialogTheme;
    }

    /**
     * Sets both the enabled state and the colours of Continue. It does nothing while the fragment
     * has no activity, so calls after detach are ignored.
     */
    public void handleContinueBtnVisibility(boolean valid) {
        if (getActivity() != null) {
            if (valid) {
                btnContinue.setEnabled(true);
                btnContinue.setBackground(getActivity().getResources().getDrawable(R.drawable.button_rounded_purple_filled));
                btnContinue.setTextColor(getActivity().getResources().getColor(R.color.white));
            } else {
                btnContinue.setEnabled(false);
                btnContinue.setBackground(getActivity().getResources().getDrawable(R.drawable.button_rounded_disabled));
                btnContinue.setTextColor(getActivity().getResources().getColor(R.color.text_disable_color));
            }
        }
    }

    /**
     * The message is used only when isError is true. Otherwise the error text is just hidden.
     */
    public void handleMobNumErrorState(boolean isError, String mobNumErrorMsg) {
        if (isError) {
            tvNumberError.setVisibility(View.VISIBLE);
            tvNumberError.setText(mobNumErrorMsg);
        } else {
            tvNumberError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Country picker result: the Country arrives in the extra keyed "12". It is applied, then
        // validated without showing errors, so picking a country alone does not show a message.
        if (requestCode == 22) {
            if (resultCode == Activity.RESULT_OK) {
                final Country country = data.getParcelableExtra("12");
                onCountrySelected(country);
                boolean valid = isDataValid(false);
                handleContinueBtnVisibility(valid);
            }
        } else if (requestCode == PICK_CONTACT) {
            // Contact picker result: reads the picked contact's _ID and HAS_PHONE_NUMBER. Only
            // when the contact has a phone does it fill in the country and number.
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                Objects.requireNonNull(data);
                Uri contactData = data.getData();
                ContentResolver cr = requireActivity().getContentResolver();
                Objects.requireNonNull(contactData);
                Cursor cur = cr.query(contactData, null, null, null, null);
                Objects.requireNonNull(cur);
                cur.moveToFirst();
                String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                String hasPhone = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                if ("1".equals(hasPhone)) {
                    // Queries the phone rows for that contact id and keeps the first non-blank
                    // NUMBER.
                    Cursor phones = requireActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone
                            .CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    String phoneNumber = "";
                    String countryCode = "";
                    Country country = null;
                    while (phones != null && phones.moveToNext()) {
                        phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        if (!(StringUtil.isBlank(phoneNumber))) {
                            break;
                        }
                    }
                    Objects.requireNonNull(phones);
                    phones.close();
                    if (!StringUtil.isBlank(phoneNumber)) {
                        // Normalises the number. Example: "+971 (50) 123-4567" becomes
                        // "971501234567". A leading "00" is then removed once, so "00971..." also
                        // starts with "971".
                        phoneNumber = phoneNumber.replaceAll("\\+", "").replaceAll(" ", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("-", "");
                        if (phoneNumber.startsWith("00")) {
                            phoneNumber = phoneNumber.replaceFirst("00", "");
                        }
                        // Tries a 1-, 2- then 3-digit prefix as the IDD code. If "9" and "97" have
                        // no match, "971" matches, and stripping it leaves "501234567".
                        for (int i = 1; i < 4 && i <= phoneNumber.length(); i++) {
                            countryCode = phoneNumber.substring(0, i);
                            country = getCountry(countryCode);
                            if (country != null)
                                break;
                        }
                        // Example: "9710501234567" matches "971", leaving "0501234567", and
                        // stripping zeros gives "501234567".
                        if (country != null) {
                            onCountrySelected(country);
                            phoneNumber = phoneNumber.substring(countryCode.length());
                            phoneNumber = stripLeadingZeros(phoneNumber);
                        } else {
                            // No matching country: use the number as is
                            phoneNumber = stripLeadingZeros(phoneNumber);
                        }
                    }

                    // Overwrites the id set by onCountrySelected with the matched prefix.
                    // getCountry compares trimmed codes, so this is the country's code without
                    // surrounding spaces.
                    if (!StringUtil.isBlank(countryCode) && country != null) {
                        selectedCountryId = countryCode;
                    }
                    // Setting the text triggers the TextWatcher, which re-validates with errors
                    // shown.
                    if (!StringUtil.isBlank(phoneNumber)) {
                        etMobileNum.setText(phoneNumber);
                    } else {
                        etMobileNum.setText("");
                    }
                }
                cur.getString(cur.getColumnIndex
                        (ContactsContract.Contacts.DISPLAY_NAME));
                cur.close();

                // Now lastly figure out the email address
                String emailAddress = "";
                Cursor emails = requireActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Email
                        .CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);
                while (emails != null && emails.moveToNext()) {
                    emailAddress = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    if (!(StringUtil.isBlank(emailAddress)))
                        break;
                }
                Objects.requireNonNull(emails);
                emails.close();
                // Final validation after the fields are filled, with errors shown, so Continue
                // reflects the picked number.
                boolean valid = isDataValid(true);
                handleContinueBtnVisibility(valid);
            }
        }
    }

    /**
     * Reports a cancelled change with SUCCESS false. dismissAllowingStateLoss avoids an exception
     * if the host state has already been saved.
     */
    @OnClick(R.id.button_cancel)
    public void onCancelClick() {
        Bundle result = new Bundle();
        result.putBoolean("SUCCESS", false);
        getParentFragmentManager().setFragmentResult("CHANGE_RECIPIENT", result);
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.img_pick_contact)
    void onChooseContactBtnClick() {
        // Open the contact picker if READ_CONTACTS is granted, otherwise request it first.
        if (ContextCompat.checkSelfPermission(requireActivity().getApplicationContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, PICK_CONTACT);
        } else {
            // Passes this fragment as the follow-up listener, so the Dexter result is routed to
            // afterPermissionsChecked or afterPermissionsDenied.
            requestPermissions(this, Manifest.permission.READ_CONTACTS);
        }
    }

    /**
     * Reports the number text as typed and the country code as displayed, including '+'. It also
     * sends the stored user name as recipient_name and recipient_number_fixed_line as true. The
     * keys match those read by getInstance.
     */
    @OnClick(R.id.button_continue)
    public void onContinueClick() {
        Bundle result = new Bundle();
        result.putBoolean("SUCCESS", true);
        result.putString("recipient_number", etMobileNum.getText().toString());
        result.putString("recipient_name", SharedPreferencesManager.getInstance().getUserName());
        result.putBoolean("recipient_number_fixed_line", true);
        result.putString("recipient_number_country_code", etCountryCode.getText().toString());
        getParentFragmentManager().setFragmentResult("CHANGE_RECIPIENT", result);
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before initUI, because initUI uses the bound fields.
        View view = inflater.inflate(R.layout.bottom_sheet_mamba_enter_mobile_number, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionRequests, PermissionToken permissionToken) {
        // Continues the request without showing any rationale first.
        permissionToken.continuePermissionRequest();
    }

    /**
     * Calls the hooks for each granted and, if enabled, each denied permission. It then forwards
     * the whole report: afterPermissionsChecked only when nothing was denied, otherwise
     * afterPermissionsDenied.
     */
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        for (final PermissionGrantedResponse response : report.getGrantedPermissionResponses()) {
            showPermissionGranted(response.getPermissionName());

        }
        if (showPermissionDenied) {
            for (final PermissionDeniedResponse response : report.getDeniedPermissionResponses()) {
                showPermissionDenied(response.getPermissionName(), response.isPermanentlyDenied());
            }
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
     * Starts a Dexter check with this fragment as the listener. requireActivity throws
     * IllegalStateException when the fragment is detached, and that exception is caught and
     * printed here. The follow-up listener is stored whether or not the check started.
     */
    public void requestPermissions(@NonNull PermissionsCheckedListener listener, String... rqPermissions) {
        try {
            Dexter.withContext(requireActivity().getApplicationContext())
                    .withPermissions(rqPermissions)
                    .withListener(this)
                    .check();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        this.permissionsCheckedListener = listener;
    }

    public void showPermissionGranted(String permissionName) {
    }

    public void showPermissionDenied(String permissionName, boolean isPermanentlyDenied) {
    }

    /**
     * Joins the denied permission names, each on a new line, into the rationale message. The
     * positive button dismisses the dialog and opens settings through navigateToSettings.
     */
    public void showPermissionDeniedDialog(MultiplePermissionsReport report) {
        StringBuilder permissions = new StringBuilder();
        for (final PermissionDeniedResponse response : report.getDeniedPermissionResponses()) {
            permissions.append("\n").append(response.getPermissionName());
        }

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.permission_rationale_title)
                .setMessage(String.format(getString(R.string.permission_rationale_message), permissions))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.app_settings, (dialog, which) -> {
                    dialog.dismiss();
                    LoginUtilsKt.navigateToSettings(getActivity());
                })
                .show();
    }

    /**
     * Removes all leading '0' characters. "0050" gives "50" and "000" gives "". The "0" default
     * applies only when the input is null.
     */
    public String stripLeadingZeros(final String str) {
        final String strStipped = StringUtils.stripStart(str, "0");
        return StringUtils.defaultString(strStipped, "0");
    }
}
