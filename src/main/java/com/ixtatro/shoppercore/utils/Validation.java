/*
 * Validates EditText contents for forms and shows error messages on the fields, using message
 * strings resolved once from the context in the constructor. The email and password checks run
 * hasText first, which clears any old error and, when showError is set, flags an empty field. The
 * phone checks clear the error themselves. When they fail, hasName and the one-argument phone
 * check also move the cursor to the end of the field and take focus.
 */
package com.ixtatro.shoppercore.utils;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.widget.EditText;

import com.ixtatro.shoppercore.R;

public class Validation {

    private final String REQUIRED_MSG;
    private final String INVALID_EMAIL;
    private final String PASSWORD_LENGTH;
    private final String ENTER_NAME;
    private final String ENTER_APARTMENT;
    private final String ENTER_OFFICE;
    private final String ENTER_FLOOR;
    private final String ENTER_HOUSE;
    private final String ENTER_BUILDING;
    private final String ENTER_YOUR_BUILDING;
    private final String ENTER_LOCATION;
    private final String ENTER_STREET;
    private final String ENTER_VALID_MOBILE;
    private final String ENTER_APARTMENT_OFFICE_VILLA_NO;

    public Validation(Context context){
        REQUIRED_MSG = context.getString(R.string.eg_message_field_required);
        INVALID_EMAIL = context.getString(R.string.eg_message_invalid_email);
        PASSWORD_LENGTH = context.getString(R.string.eg_message_password_length);
        ENTER_NAME = context.getString(R.string.eg_message_enter_name);
        ENTER_APARTMENT = context.getString(R.string.eg_message_enter_apartment_number);
        ENTER_OFFICE = context.getString(R.string.eg_message_enter_office_number);
        ENTER_FLOOR = context.getString(R.string.eg_message_enter_floor);
        ENTER_HOUSE = context.getString(R.string.eg_message_enter_house);
        ENTER_BUILDING = context.getString(R.string.eg_message_enter_building);
        ENTER_YOUR_BUILDING = context.getString(R.string.eg_error_msg_enter_your_building_name);
        ENTER_LOCATION = context.getString(R.string.eg_message_enter_location);
        ENTER_STREET = context.getString(R.string.eg_message_enter_street);
        ENTER_VALID_MOBILE = context.getString(R.string.eg_message_enter_mobile_number);
        ENTER_APARTMENT_OFFICE_VILLA_NO = context.getString(R.string.eg_error_msg_enter_apartment_office_villa_no);
    }

    // check the input field has any text or not
    // return true if it contains text otherwise false
    private boolean hasText(EditText editText, boolean showError) {

        // length 0 means there is no text
        String text = editText.getText().toString().trim();
        editText.setError(null);

        // With showError false, an empty field still returns true here, so callers depend on their
        // own later check; both the email pattern and the six-character password minimum reject an
        // empty string.
        if (text.length() == 0 && showError) {
            editText.setError(REQUIRED_MSG);
            return false;
        }

        return true;
    }

    public boolean hasName(EditText editText){
        // Whitespace-only input counts as empty because of the trim.
        String text = editText.getText().toString().trim();
        if (text.length() == 0) {
            editText.setError(ENTER_NAME);
            editText.setSelection(editText.length());
            editText.requestFocus();
            return false;
        }

        return true;

    }

    public boolean isPassword(EditText editText){
        return this.isPassword(editText, false);
    }
    public boolean isValidEmail(EditText editText, boolean showError)
    {
        boolean isValid = true;
        editText.setError(null);

        if(!this.hasText(editText, showError))
            return false;

        String email = editText.getText().toString().trim();

        if(!email.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"))
        {
            isValid = false;
            if(showError)
                editText.setError(INVALID_EMAIL);
        }

        return isValid;
    }
    public boolean isValidEmail(EditText editText){
        return this.isValidEmail(editText, false);
    }
    public boolean phnNumber(String countryCode, EditText etPhn){
        // Joins the trimmed country code to the untrimmed field text, so "+971" and "50123" give a
        // nine-character string that fails the length test. This overload clears the field's error
        // but never sets one.
        String txtPhn = countryCode.trim() + etPhn.getText().toString();

        etPhn.setError(null);
        if (txtPhn.length()<10 || !PhoneNumberUtils.isGlobalPhoneNumber(txtPhn)) {
            return false;
        }
        return true;
    }
    public boolean isPassword(EditText editText, boolean showError){
        final int PASSWORD_MINIMUM_LEN = 6;
        if(!this.hasText(editText, showError))
            return false;

        String txtPassword = editText.getText().toString().trim();

        int passworkLength = txtPassword.length();

        // Length is counted after trimming, so "  abc12 " counts as five characters and fails the
        // six-character minimum.
        boolean isPasswordValid = (passworkLength < PASSWORD_MINIMUM_LEN ? false : true);

        if(!isPasswordValid) {
            if(showError)
                editText.setError(PASSWORD_LENGTH);

            return false;
        }
        return true;
    }

    public boolean phnNumber(EditText editText){
        String txtPhnNo = editText.getText().toString();
        editText.setError(null);
        // Only text longer than seven characters is checked; an empty or shorter entry passes
        // without any check.
        if(txtPhnNo.length() > 7 && !PhoneNumberUtils.isGlobalPhoneNumber(txtPhnNo)){
            editText.setError(ENTER_VALID_MOBILE);
            editText.setSelection(editText.length());
            editText.requestFocus();
            return false;
        }
        return true;
    }
}
