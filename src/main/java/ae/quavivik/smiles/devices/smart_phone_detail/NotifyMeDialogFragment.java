/*
 * Dialog that collects an email and a mobile number, pre-filled from shared preferences, and shows
 * details of the device passed in the arguments under "SELECTED_DEVICE". The OK click handler
 * comes from onPositive, which has to be called before the view is created, because initUI
 * attaches it only then. Callers read the entered values through getEmail and getPhoneNumber. Live
 * validation marks invalid fields with errors and enables OK only while the phone is non-blank and
 * the email is valid.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.SkuCoreProperties;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jakewharton.rxbinding.widget.RxTextView;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;

public class NotifyMeDialogFragment extends DialogFragment {

    private View rootView;
    private EditText mEtEmail;
    private EditText mEtMobileNumber;
    private Button okButton;

    private Device selectedDevice;
    private View.OnClickListener onPositive;

    /**
     * Builds the model details text: the formatted model name, then one "display : value" line per
     * core property of the selected SKU. The details view is made visible only when that text is
     * non-empty.
     */
    private void initUI() {
        mEtEmail = rootView.findViewById(R.id.et_email);
        mEtMobileNumber = rootView.findViewById(R.id.et_phone);
        TextView modelDetails = rootView.findViewById(R.id.model_details);
        okButton = rootView.findViewById(R.id.okButton);
        Button cancelButton = rootView.findViewById(R.id.cancelButton);

        if (onPositive != null) {
            okButton.setOnClickListener(onPositive);
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(v -> dismiss());
        }

        if (selectedDevice != null) {
            StringBuilder details = new StringBuilder();

            if (!StringUtils.isEmpty(selectedDevice.getName())) {
                details.append(String.format(getString(R.string.model_name), selectedDevice.getName()));
            }

            if (selectedDevice.getSelectedSkuDetail() != null && selectedDevice.getSelectedSkuDetail().getSkuCoreProperties() != null) {
                for (SkuCoreProperties property : selectedDevice.getSelectedSkuDetail().getSkuCoreProperties()) {
                    // A separator goes only between entries, so the first line has no leading
                    // newline even when the name is missing.
                    if (!details.toString().isEmpty()) {
                        details.append("\n");
                    }
                    details.append(String.format("%s : %s", property.getDisplayText(), property.getValue()));
                }
            }

            if (!details.toString().isEmpty()) {
                modelDetails.setText(details.toString());
                modelDetails.setVisibility(View.VISIBLE);
            }
        }
    }

    public String getEmail() {
        // Returns an empty string when called before the view has been created.
        if (mEtEmail != null) {
            return mEtEmail.getText().toString();
        }
        return "";
    }

    public String getPhoneNumber() {
        if (mEtMobileNumber != null) {
            return mEtMobileNumber.getText().toString();
        }
        return "";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed here because requestFeature must be called before the dialog's
        // content is set.
        if (dialog.getWindow() != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_dialog_notify_me, container);

        // Arguments are read before initUI, which builds the details text from selectedDevice.
        if (getArguments() != null && getArguments().containsKey("SELECTED_DEVICE")) {
            selectedDevice = getArguments().getParcelable("SELECTED_DEVICE");
        }


        initUI();

        // Pre-filling happens after the views are found and before the observables subscribe. The
        // initial text emission therefore validates the stored values right away.
        mEtMobileNumber.setText(SharedPreferencesManager.getInstance().getMsisdn());
        mEtEmail.setText(SharedPreferencesManager.getInstance().getUserEmail());

        // Each subscribe attaches its own text-change listener. combineLatest waits for one value
        // from each field, which the initial emission supplies, so OK starts in the right state.
        Observable<Boolean> mobileObservable = RxTextView.textChanges(mEtMobileNumber).map(StringUtils::isNotBlank);
        Observable<Boolean> emailObservable = RxTextView.textChanges(mEtEmail)
                .map(charSequence -> (StringUtils.isNotBlank(charSequence) && ValidationHelper.isEmailValid(charSequence.toString())));

        emailObservable.subscribe(aBoolean -> mEtEmail.setError(!aBoolean ? getString(R.string.error_invalid_email) : null));
        mobileObservable.subscribe(aBoolean -> mEtMobileNumber.setError(!aBoolean ? getString(R.string.error_invalid_phone_number) : null));
        Observable.combineLatest(mobileObservable, emailObservable, (mobileValid, emailValid) -> (mobileValid && emailValid)).subscribe(aBoolean -> okButton.setEnabled(aBoolean));

        return rootView;
    }

    public void onPositive(View.OnClickListener onPositive) {
        this.onPositive = onPositive;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
