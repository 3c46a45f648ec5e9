/*
 * Shows a live chat form with the user's name, email, mobile number and a question, enables the
 * start button only when the required fields are filled, and hands off to LiveChatWebViewActivity.
 * onCreate builds a Dagger component from the app component, injects the presenter and binds the
 * views. The start button asks the presenter for chat details, and the result comes back through
 * onLiveChatDetailsSuccess or onLiveChatDetailsFailure. The DOB_VERIFICATION_FLAG extra switches
 * between name and email fields the user types in and values stored in SharedPreferencesManager.
 */
package ae.quavivik.smiles.livechat;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.livechat.di.component.DaggerLiveChatComponent;
import ae.quavivik.smiles.livechat.di.component.LiveChatComponent;
import ae.quavivik.smiles.livechat.di.module.LiveChatMvpModule;
import ae.quavivik.smiles.livechat.mvp.LiveChatContract$View;
import ae.quavivik.smiles.livechat.mvp.LiveChatPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

public class LiveChatActivity extends BaseActivity implements LiveChatContract$View {
    LiveChatComponent liveChatComponent;
    @Inject
    LiveChatPresenter liveChatPresenter;

    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.full_name_text_input_layout)
    TextInputLayout fullNameTextInputLayout;
    @BindView(R.id.et_full_name)
    TextView etFullName;
    @BindView(R.id.email_text_input_layout)
    TextInputLayout emailTextInputLayout;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.question_edit_text)
    EditText questionEditText;

    @BindView(R.id.startChatButton)
    Button startChatButton;

    /**
     * Read once from the intent in onCreate; when true the user must type a name and email, and
     * these are saved on success.
     */
    private boolean datOfBirthVerificationFlag;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after each edit of the question field, and of the name and email fields when
            // they are shown, so the button's enabled state follows every change.
            startChatButton.setEnabled(isDataValid());
        }
    };

    @OnClick
    void onStartChatButtonClick() {
        liveChatPresenter.getLiveChatDetails();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat);
        liveChatComponent = DaggerLiveChatComponent.builder()
                .liveChatMvpModule(new LiveChatMvpModule(this))
                .appComponent(AppControlKt.appControl(this).getAppComponent())
                .build();
        // Injection must come before the next line, which would otherwise dereference a null
        // presenter.
        liveChatComponent.injectLiveChatActivity(this);
        liveChatPresenter.setPersonalizationSource(personalizationSource);
        // Binding after setContentView lets the views be found; it must also come before initUI,
        // which uses the bound fields.
        ButterKnife.bind(this);
        datOfBirthVerificationFlag = getIntent().getBooleanExtra("DOB_VERIFICATION_FLAG", false);
        initUI();
    }


    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.liveChat);

        questionEditText.addTextChangedListener(textWatcher);

        //Ask for Name and Email when date of birth verification is required
        if (datOfBirthVerificationFlag) {
            userName.setText("");
            email.setText("");

            fullNameTextInputLayout.setVisibility(View.VISIBLE);
            emailTextInputLayout.setVisibility(View.VISIBLE);
            etFullName.addTextChangedListener(textWatcher);
            etEmail.addTextChangedListener(textWatcher);

        }
        //Otherwise show previously entered Name and Email
        else {
            // Falls back to the stored email as the displayed name when no non-empty name is
            // stored. The email check only rejects null, so an empty stored email is still shown.
            if (SharedPreferencesManager.getInstance().getUserName() != null && !SharedPreferencesManager.getInstance().getUserName().isEmpty()) {
                userName.setText(SharedPreferencesManager.getInstance().getUserName());

            } else {
                if (SharedPreferencesManager.getInstance().getUserEmail() != null) {
                    userName.setText(SharedPreferencesManager.getInstance().getUserEmail());
                }
            }
            if (SharedPreferencesManager.getInstance().getUserEmail() != null) {
                email.setText(SharedPreferencesManager.getInstance().getUserEmail());
            }
        }
        if (SharedPreferencesManager.getInstance().getMsisdn() != null) {
            mobile.setText(SharedPreferencesManager.getInstance().getMsisdn());
        }
    }


    private boolean isDataValid() {
        // An empty or whitespace-only question fails first, so in that case the name and email
        // errors are neither set nor cleared.
        if (questionEditText.getText().toString().trim().isEmpty()) return false;
        if (datOfBirthVerificationFlag) {
            if (etFullName.getText().toString().trim().isEmpty()) {
                fullNameTextInputLayout.setError(getResources().getString(R.string.err_empty_field));
                return false;
            }
            if (etEmail.getText().toString().trim().isEmpty()) {
                emailTextInputLayout.setError(getResources().getString(R.string.err_empty_field));
                return false;
            }
            // Errors are cleared only when both fields pass. For example, with the name filled and
            // the email blank, the call returns at the email check and leaves any earlier name
            // error in place.
            fullNameTextInputLayout.setError(null);
            emailTextInputLayout.setError(null);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate did not reach injection.
        if (liveChatPresenter != null) liveChatPresenter.dispose();
    }

    @Override
    public void onLiveChatDetailsSuccess(LiveChatResponse liveChatResponse) {
        // A null or empty URL ends here silently: no dialog is shown and the screen stays open.
        if (liveChatResponse.getLiveChatUrl() != null && !liveChatResponse.getLiveChatUrl().isEmpty()) {
            if (datOfBirthVerificationFlag) {
                // Only typed values are persisted, so later visits without the flag show them from
                // SharedPreferencesManager.
                SharedPreferencesManager.getInstance().setUserName(etFullName.getText().toString());
                SharedPreferencesManager.getInstance().setUserEmail(etEmail.getText().toString());
            }
            Intent openLiveChatWebViewActivityIntent = new Intent(this, LiveChatWebViewActivity.class);
            openLiveChatWebViewActivityIntent.putExtra("LIVE_CHAT_OUTPUT_KEY", liveChatResponse);
            openLiveChatWebViewActivityIntent.putExtra("QUESTION_KEY", questionEditText.getText().toString());
            // finish only schedules the close, so the web view still starts afterwards and this
            // form leaves the back stack.
            finish();
            startActivity(openLiveChatWebViewActivityIntent);

        }
    }

    @Override
    public void onLiveChatDetailsFailure(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void logOut() {

    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }
}
