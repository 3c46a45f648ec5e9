/*
 * Screen where the user enters a membership number for a loyalty program and starts linking it.
 * onCreate injects the presenter, binds views and reads the selected and source programs from the
 * intent. The field is validated against the program's optional regex on every edit, on the
 * keyboard's done action and on the verify tap. A successful link request opens
 * AddMembershipOtpActivity for a result; when that returns OK, this screen finishes with OK too.
 * Failures appear in an error dialog.
 */
package ae.quavivik.smiles.blockchain.addmembership;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.blockchain.addmembership.component.DaggerAddMembershipComponent;
import ae.quavivik.smiles.blockchain.addmembership.module.AddMembershipMvpModule;
import ae.quavivik.smiles.blockchain.addmembership.mvp.AddMembershipContract$View;
import ae.quavivik.smiles.blockchain.addmembership.mvp.AddMembershipPresenter;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.blockchain.LinkConversionProgramAccountResponse;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.util.ImageUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import javax.inject.Inject;

import org.jsoup.internal.StringUtil;

public class AddMembershipActivity extends BaseActivity implements AddMembershipContract$View {
    @BindView(R.id.partner_image)
    ImageView partnerImage;
    @BindView(R.id.partner_name)
    TextView partnerName;
    @BindView(R.id.membership_number)
    EditText membershipNumber;
    @BindView(R.id.membership_input_layout)
    TextInputLayout membershipInputLayout;
    @BindView(R.id.verify_button)
    Button verifyButton;

    private LoyaltyProgram loyaltyProgram;
    private LoyaltyProgram sourceProgram;

    @Inject
    AddMembershipPresenter addMembershipPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before super.onCreate and setContentView, because
        // Android throws once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_membership);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection runs before ButterKnife binding, and the module receives this activity as the
        // view the presenter reports to.
        DaggerAddMembershipComponent.builder()
                .addMembershipMvpModule(new AddMembershipMvpModule(this))
                .appComponent(appComponent)
                .build().injectAddMembershipActivity(this);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            loyaltyProgram = getIntent().getParcelableExtra("KEY_SELECTED_PROGRAM");
            sourceProgram = getIntent().getParcelableExtra("KEY_SOURCE_PROGRAM");
        }
        initUI();
    }

    private void initUI() {
        hideStatusBar();
        if (loyaltyProgram != null) {
            if (loyaltyProgram.getLogo() != null && !loyaltyProgram.getLogo().isEmpty()) {
                ImageUtil.loadImage(this, loyaltyProgram.getLogo(), partnerImage);
            }
            if (loyaltyProgram.getTargetLoyaltyProgramCode() != null) {
                partnerName.setText(loyaltyProgram.getTargetLoyaltyProgramCodeLabel());
            }
            // The program's linking parameter fills the placeholder in the hint, and the same
            // value is reused in the invalid-number error.
            membershipNumber.setHint(String.format(getString(R.string.enter_membership_no), loyaltyProgram.getLinkingParam()));
        }
        membershipNumber.addTextChangedListener(textWatcher);
        // Returning false keeps the keyboard's default handling of the action. Verify is triggered
        // only for the done action with valid input.
        membershipNumber.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && isDataValid(true)) {
                onVerifyButtonClick();
            }
            return false;
        });
    }

    @OnClick(R.id.close_icon)
    void onCloseIconClick() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @OnClick(R.id.verify_button)
    void onVerifyButtonClick() {
        if (isDataValid(true)) {
            // The number is sent exactly as typed, untrimmed. Blank input never reaches this call
            // because isDataValid rejects it.
            addMembershipPresenter.linkConversionProgramAccount(loyaltyProgram, membershipNumber.getText().toString(), "A");
        }
    }

    /**
     * Returns true only for non-blank text that fully matches the program's regex, or for any
     * non-blank text when no regex is set; on success it clears the field error. The flag only
     * controls whether failures show an error. Example: with regex \d{8}, "1234567" fails with the
     * invalid-number message and "12345678" passes.
     */
    private boolean isDataValid(boolean isValid) {
        boolean valid = false;
        if (StringUtil.isBlank(membershipNumber.getText().toString())) {
            if (isValid) {
                membershipInputLayout.setError(getResources().getString(R.string.err_empty_field));
            }
        } else {
            if (loyaltyProgram.getValidationRegEx() != null) {
                Pattern pattern = Pattern.compile(loyaltyProgram.getValidationRegEx());
                if (!pattern.matcher(membershipNumber.getText().toString()).matches()) {
                    if (isValid) {
                        membershipInputLayout.setError(String.format(getResources().getString(R.string.invalid_membership_no), loyaltyProgram.getLinkingParam()));
                    }
                } else {
                    valid = true;
                    membershipInputLayout.setError(null);
                }
            } else {
                valid = true;
                membershipInputLayout.setError(null);
            }
        }
        return valid;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit re-validates, so the button is enabled only while the current text would
            // pass, and the error text updates as the user types.
            verifyButton.setEnabled(isDataValid(true));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 is the request code used when opening the OTP screen, so only a successful OTP step
        // closes this screen and passes OK back to its caller.
        if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onLinkConversionProgramAccountSuccess(LinkConversionProgramAccountResponse response) {
        // The OTP screen receives both programs, the number currently in the field, the server's
        // OTP timeout and two flags set to true.
        Intent intent = new Intent(this, AddMembershipOtpActivity.class);
        intent.putExtra("KEY_SELECTED_PROGRAM", loyaltyProgram);
        intent.putExtra("KEY_SOURCE_PROGRAM", sourceProgram);
        intent.putExtra("KEY_MEMBERSHIP_NUMBER", membershipNumber.getText().toString());
        intent.putExtra("KEY_TIME_OUT", response.getOtpTimeout());
        intent.putExtra("KEY_AUTOMATICALLY_VERIFY_OTP", true);
        intent.putExtra("KEY_REQUEST_OTP_ON_PRESSING_RESEND", true);
        startActivityForResult(intent, 1003);
    }

    @Override
    public void onLinkConversionProgramAccountFailure(String errorDescription) {
        showErrorDialog(errorDescription);
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void logOut() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addMembershipPresenter != null) {
            // Releases the presenter's work when the screen is torn down. The null check covers a
            // presenter that was never injected.
            addMembershipPresenter.dispose();
        }
    }
}
