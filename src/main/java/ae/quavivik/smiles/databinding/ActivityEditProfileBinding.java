/*
 * Declares typed fields for each view of the edit profile layout. These include the name, birth
 * date and nationality inputs with their label and error texts, the email and phone rows, a
 * language spinner, and two nested layout bindings for the app bar and the verification email
 * banner. The protected constructor stores what a subclass resolves, and the inflate methods build
 * the layout through ViewDataBinding.inflateInternal with the default component or a given one.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
    /**
     * This is the binding of the included app bar layout, so its views are reached through it
     * rather than directly from this class.
     */
    @NonNull
    public final AppBarEditProfileBinding appBarEditProfile;
    @NonNull
    public final AutoCompleteTextView autoText;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Each of the three editable inputs has its own separate error text field: tvDateOfBirthError,
     * tvFullNameError and tvNationalityError.
     */
    @NonNull
    public final AppCompatEditText etDateOfBirth;
    @NonNull
    public final AppCompatEditText etFullName;
    @NonNull
    public final AppCompatEditText etNationality;
    @NonNull
    public final Spinner spLanguage;
    @NonNull
    public final AppCompatTextView tvChangeEmail;
    @NonNull
    public final AppCompatTextView tvChangeMobileNumber;
    @NonNull
    public final AppCompatTextView tvDateOfBirth;
    @NonNull
    public final AppCompatTextView tvDateOfBirthError;
    @NonNull
    public final AppCompatTextView tvEmail;
    @NonNull
    public final AppCompatTextView tvEmailError;
    @NonNull
    public final AppCompatTextView tvEmailLabel;
    @NonNull
    public final AppCompatTextView tvFullName;
    @NonNull
    public final AppCompatTextView tvFullNameError;
    @NonNull
    public final AppCompatTextView tvLanguage;
    @NonNull
    public final AppCompatTextView tvNationality;
    @NonNull
    public final AppCompatTextView tvNationalityError;
    @NonNull
    public final AppCompatTextView tvPhoneNumber;
    @NonNull
    public final AppCompatTextView tvPhoneNumberError;
    @NonNull
    public final AppCompatTextView tvPhoneNumberLabel;
    @NonNull
    public final AppCompatButton updateButton;
    /**
     * Typed as a plain View, so only generic View methods such as setVisibility can be used on it
     * without a cast.
     */
    @NonNull
    public final View vShadow;
    /**
     * Nested binding for the included verification email alert; it carries its own child views.
     */
    @NonNull
    public final VerifyEmailAlertViewBinding verificationEmailBanner;
    @NonNull
    public final AppCompatTextView verificationPendingText;

    /**
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The 26 view
     * and binding arguments that follow match the field declaration order, and each is stored once
     * as a final field.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarEditProfileBinding appBarEditProfile, AutoCompleteTextView autoText,
            CoordinatorLayout coordinatorLayout, AppCompatEditText etDateOfBirth,
            AppCompatEditText etFullName, AppCompatEditText etNationality, Spinner spLanguage,
            AppCompatTextView tvChangeEmail, AppCompatTextView tvChangeMobileNumber, AppCompatTextView tvDateOfBirth,
            AppCompatTextView tvDateOfBirthError, AppCompatTextView tvEmail, AppCompatTextView tvEmailError,
            AppCompatTextView tvEmailLabel, AppCompatTextView tvFullName, AppCompatTextView tvFullNameError,
            AppCompatTextView tvLanguage, AppCompatTextView tvNationality, AppCompatTextView tvNationalityError,
            AppCompatTextView tvPhoneNumber, AppCompatTextView tvPhoneNumberError, AppCompatTextView tvPhoneNumberLabel,
            AppCompatButton updateButton, View vShadow, VerifyEmailAlertViewBinding verificationEmailBanner,
            AppCompatTextView verificationPendingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarEditProfile = appBarEditProfile;
        this.autoText = autoText;
        this.coordinatorLayout = coordinatorLayout;
        this.etDateOfBirth = etDateOfBirth;
        this.etFullName = etFullName;
        this.etNationality = etNationality;
        this.spLanguage = spLanguage;
        this.tvChangeEmail = tvChangeEmail;
        this.tvChangeMobileNumber = tvChangeMobileNumber;
        this.tvDateOfBirth = tvDateOfBirth;
        this.tvDateOfBirthError = tvDateOfBirthError;
        this.tvEmail = tvEmail;
        this.tvEmailError = tvEmailError;
        this.tvEmailLabel = tvEmailLabel;
        this.tvFullName = tvFullName;
        this.tvFullNameError = tvFullNameError;
        this.tvLanguage = tvLanguage;
        this.tvNationality = tvNationality;
        this.tvNationalityError = tvNationalityError;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvPhoneNumberError = tvPhoneNumberError;
        this.tvPhoneNumberLabel = tvPhoneNumberLabel;
        this.updateButton = updateButton;
        this.vShadow = vShadow;
        this.verificationEmailBanner = verificationEmailBanner;
        this.verificationPendingText = verificationPendingText;
    }

    /**
     * Takes the component that DataBindingUtil holds as its default; only the deprecated overload
     * lets a caller supply a different one.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and attachToParent false leave the root unattached, so the caller must
        // add it, for example with setContentView(binding.getRoot()).
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, (ViewGroup) null, false, component);
    }
}
