/*
 * Lets the user replace their stored email address. It shows the current address, validates the
 * new entry on every edit, and enables the done button only when the entry passes. Tapping done,
 * or the keyboard's done action, sends the text to the injected presenter, which answers through
 * the success or failure callback. On success the new address is saved locally, marked unverified,
 * and a dialog is shown whose positive button closes the screen. On failure the error message
 * appears under the field.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.settings.changeemailaddress.ChangeEmailAddressResponse;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.customviews.EditTextWithClear;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.settings.di.component.DaggerChangeEmailComponent;
import ae.quavivik.smiles.settings.di.module.ChangeEmailMvpModule;
import ae.quavivik.smiles.settings.mvp.ChangeEmailContract$View;
import ae.quavivik.smiles.settings.mvp.ChangeEmailPresenter;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

public class ChangeEmailActivity extends BaseActivity implements ChangeEmailContract$View {

    @BindView(R.id.old_email)
    TextView oldEmail;
    @BindView(R.id.email_text_input_layout)
    TextInputLayout emailTextInputLayout;
    @BindView(R.id.et_email)
    EditTextWithClear etEmail;
    @BindView(R.id.done_button)
    Button doneButton;
    @Inject
    ChangeEmailPresenter changeEmailPresenter;

    /**
     * Validation runs after each edit and also sets or clears the error text, so errors show while
     * the user types.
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
            doneButton.setEnabled(isDataValid());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // The component is built and used to inject at once, and no reference to it is kept.
        DaggerChangeEmailComponent.builder()
                .changeEmailMvpModule(new ChangeEmailMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectChangeEmailActivity(this);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.change_email);
        oldEmail.setText(SharedPreferencesManager.getInstance().getUserEmail());
        // The field starts with a transparent icon; a failure later swaps in the clear icon.
        etEmail.addIcon(R.color.transparent);
        etEmail.setOnEditorActionListener((v, actionId, event) -> {
            // Needs the done action, valid data and an enabled button. Returning false leaves the
            // editor's default handling of the action in place.
            if ((actionId == EditorInfo.IME_ACTION_DONE) && isDataValid() && doneButton.isEnabled())
                onDoneButtonClicked();
            return false;
        });
        etEmail.addTextChangedListener(textWatcher);
    }

    private boolean isDataValid() {

        // Emptiness is checked on the trimmed text, so "   " gets the empty-field error.
        String emailAddress = etEmail.getText().toString().trim();


        if (emailAddress.isEmpty()) {
            emailTextInputLayout.setError(getResources().getString(R.string.err_empty_field));
            return false;
        } else if (!ValidationHelper.isEmailValid(etEmail.getText().toString())) {
            emailTextInputLayout.setError(getResources().getString(R.string.err_invalid_email));
            return false;
        } else {
            emailTextInputLayout.setError(null);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (changeEmailPresenter != null) {
            changeEmailPresenter.dispose();
        }
    }


    @OnClick(R.id.done_button)
    public void onDoneButtonClicked() {
        // Resets the icon and the error before the request, so old failure state does not linger
        // while it is pending.
        etEmail.addIcon(R.color.transparent);
        emailTextInputLayout.setError(null);
        changeEmailPresenter.changeEmailAddress(etEmail.getText().toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem it) {
        switch (it.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(it);
    }

    @Override
    public void onChangeEmailAddressSuccess(ChangeEmailAddressResponse changeEmailAddressResponse) {
        emailTextInputLayout.setError(null);
        // Saves the text still in the field, not a value from the response. The message below then
        // reads the address back from preferences.
        SharedPreferencesManager.getInstance().setUserEmail(etEmail.getText().toString());
        SharedPreferencesManager.getInstance().setEmailVerified(false);
        CustomDialogModel customDialogModel = new CustomDialogModel(this);
        customDialogModel.setTitle(getString(R.string.verification_email));
        customDialogModel.showIcon();
        customDialogModel.setGravity(Gravity.CENTER);
        customDialogModel.setMessage(String.format(getString(R.string.verification_email_sent), SharedPreferencesManager.getInstance().getUserEmail()));
        customDialogModel.setHideNegativeButton(true);
        customDialogModel.setType("INTRO_ERROR_DIALOG");
        customDialogModel.show();
    }

    @Override
    public void onChangeEmailAddressFailure(String errorMessage, String returnCode) {
        etEmail.addIcon(R.drawable.icon_clear);
        emailTextInputLayout.setError(errorMessage);
        // The button is disabled only when the code is "1", ignoring case. A code of "0" or null
        // leaves it enabled, so the user can retry.
        doneButton.setEnabled(!"1".equalsIgnoreCase(returnCode));
    }

    @Override
    public void logOut() {

    }

    @Override
    public void cancelSwipeRefresh() {
        // Throws a NullPointerException when called
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        // Throws a NullPointerException when called
        throw null;
    }

    @Override
    public void loadSwipeRefresh() {
        // Throws a NullPointerException when called
        throw null;
    }

    @Override
    public void onPositive(Dialog dialog, View v, String type) {
        super.onPositive(dialog, v, type);
        // Only a dialog of this type, the one shown after a successful change, closes the screen.
        if ("INTRO_ERROR_DIALOG".equalsIgnoreCase(type)) {
            finish();
        }
    }
}
