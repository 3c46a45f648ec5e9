/*
 * Shows the screen reached after a verification email is sent: the success layout and Done button
 * are shown, the expired layout is hidden, and the enroll and optional promo-code responses are
 * carried along from the launching intent or from saved state. Done and the system back press both
 * mark the user as logged in, leave guest mode and launch the home stack, with the touch-ID screen
 * on top when biometrics are supported and enabled for the stored MSISDN. Tapping the language
 * label flips the stored language and sends an ACTION_CHANGE_LANGUAGE broadcast. The receiver
 * registered in onCreate then restarts this activity with the same extras, so it redraws in the
 * new language.
 */
package ae.quavivik.smiles.login;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils;
import ae.quavivik.smiles.core.models.login.enroll.EnrollResponse;
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse;
import ae.quavivik.smiles.ixtatro.IxtaTroHelper;
import ae.quavivik.smiles.login.ui.touchidlogin.TouchIdActivityV2;
import ae.quavivik.smiles.newhome.NewHomeActivity;
import ae.quavivik.smiles.utils.LocaleHelper;
import ae.quavivik.smiles.utils.Utils;
import ae.quavivik.smiles.utils.biometric.BiometricHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class EmailVerificationActivity extends BaseActivity {

    /**
     * Made visible by onSendVerificationEmailSuccess once binding is done.
     */
    @BindView(R.id.done_button)
    Button donButton;
    private ValidatePromoCodeResponse validatePromoCodeResponse;
    /**
     * Always written to saved state and forwarded to the next screen, even when null.
     */
    private EnrollResponse enrollResponse;
    private LanguageChangedReceiver languageChangedReceiver;

    @BindView(R.id.sent_success_layout)
    LinearLayout sentSuccessLayout;
    @BindView(R.id.verification_expired_layout)
    LinearLayout verificationExpiredLayout;
    @BindView(R.id.language)
    TextView language;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The enroll response is saved unconditionally and the promo-code response only when set,
        // so reading either key after a restore gives null when nothing was stored.
        outState.putParcelable("ENROLL_MEMBER_OUTPUT_KEY", enrollResponse);
        if (validatePromoCodeResponse != null) {
            outState.putParcelable("KEY_VALIDATE_PROMO_CODE_OUTPUT", validatePromoCodeResponse);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_verification);
        if (getIntent() != null) {
            // Saved state takes priority over the intent, so a recreated activity keeps the values
            // it held rather than only the original launch extras.
            if (savedInstanceState != null) {
                enrollResponse = savedInstanceState.getParcelable("ENROLL_MEMBER_OUTPUT_KEY");
                validatePromoCodeResponse = savedInstanceState.getParcelable("KEY_VALIDATE_PROMO_CODE_OUTPUT");
            } else {
                enrollResponse = getIntent().getParcelableExtra("ENROLL_MEMBER_OUTPUT_KEY");
                validatePromoCodeResponse = getIntent().getParcelableExtra("KEY_VALIDATE_PROMO_CODE_OUTPUT");
            }
        }
        // Binding must come before initUI and onSendVerificationEmailSuccess, which both use the
        // bound views.
        ButterKnife.bind(this);
        initUI();
        onSendVerificationEmailSuccess();
        // The callback is enabled, so every back press goes to onBackButtonPressed instead of the
        // default finish.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        if (languageChangedReceiver == null) {
            languageChangedReceiver = new LanguageChangedReceiver();
        }
        // The filter requires the text/plain type, so only broadcasts carrying that type, like the
        // one changeLanguage sends, reach the receiver.
        registerReceiver(languageChangedReceiver, IntentFilter.create("ACTION_CHANGE_LANGUAGE", "text/plain"));
    }

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };

    /**
     * Back behaves like Done: finish only marks this activity to close, so onDoneButtonClick still
     * runs afterwards and launches home.
     */
    private void onBackButtonPressed() {
        finish();
        onDoneButtonClick();
    }

    private void initUI() {
        hideStatusBar();
        // The label names the language the user can switch to: English while Arabic is active,
        // Arabic otherwise.
        if (SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
            language.setText(R.string.english);
        } else {
            language.setText(R.string.arabic);
        }
    }

    @OnClick(R.id.done_button)
    void onDoneButtonClick() {
        logEvent("home_page", new Bundle());
        // Login and guest flags are written before any navigation, so they are already stored when
        // the next screens start.
        SharedPreferencesManager.getInstance().setLoggedIn(true);
        SharedPreferencesManager.getInstance().setUserSelectedGuestMode(false);
        ProcessorUtils.gotoHomeActivity(this, personalizationSource);
        final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        final Intent intent = new Intent(this, NewHomeActivity.class);
        intent.putExtra("ENROLL_MEMBER_OUTPUT_KEY", enrollResponse);
        // The promo-code response is attached only when the launching intent carried one.
        if (getIntent().getParcelableExtra("KEY_VALIDATE_PROMO_CODE_OUTPUT") != null) {
            intent.putExtra("KEY_VALIDATE_PROMO_CODE_OUTPUT", validatePromoCodeResponse);
        }
        // Intents are stacked in order, home first and then touch ID if added, so startActivities
        // shows the last one on top with home beneath it.
        taskStackBuilder.addNextIntent(intent);
        if (BiometricHelper.Companion.isBiometricSupported(this) && SharedPreferencesManager.getInstance().checkTouchIdEnabled(SharedPreferencesManager.getInstance().getMsisdn())) {
            final Intent touchIntent = new Intent(this, TouchIdActivityV2.class);
            taskStackBuilder.addNextIntent(touchIntent);
        }
        taskStackBuilder.startActivities();
    }

    @OnClick(R.id.call_101_change_email)
    void onCall101ChangeEmailClick() {
        Utils.callNumber(getString(R.string.number_101), this);
    }

    /**
     * Restarting with the same extras re-inflates the layout and strings in the new language; the
     * promo-code response is added only when present.
     */
    protected void onLanguageChanged() {
        finish();
        Intent intent = new Intent(this, EmailVerificationActivity.class);
        intent.putExtra("ENROLL_MEMBER_OUTPUT_KEY", enrollResponse);
        if (validatePromoCodeResponse != null) {
            intent.putExtra("KEY_VALIDATE_PROMO_CODE_OUTPUT", validatePromoCodeResponse);
        }
        startActivity(intent);
    }

    private void onSendVerificationEmailSuccess() {
        verificationExpiredLayout.setVisibility(View.GONE);
        sentSuccessLayout.setVisibility(View.VISIBLE);
        donButton.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles between "ar" and "en". A null or any other stored value switches to Arabic. IxtaTro
     * is updated unless "ixtatro_platform" is listed as non-eligible.
     */
    public void changeLanguage() {
        String appLanguage = SharedPreferencesManager.getInstance().getAppLanguage();
        Bundle bundle = new Bundle();

        if (appLanguage != null && appLanguage.equalsIgnoreCase("ar")) {
            logEvent("settings_lang_eng", bundle);
            SharedPreferencesManager.getInstance().setAppLanguage("en");
        } else {
            logEvent("settings_Lang_ar", bundle);
            SharedPreferencesManager.getInstance().setAppLanguage("ar");
        }
        FenraNexHelper.setFenraNexLanguage(LocaleHelper.getAppLanguage());
        if (!SharedPreferencesManager.getInstance().checkNonEligibleFeatures("ixtatro_platform")) {
            IxtaTroHelper.Companion.updateIxtaTroLanguage(this);
        }
        // The text/plain type is needed to match the IntentFilter registered in onCreate.
        Intent intent = new Intent("ACTION_CHANGE_LANGUAGE");
        intent.setType("text/plain");
        sendBroadcast(intent);
    }

    @OnClick(R.id.language)
    void onLanguageClick() {
        changeLanguage();
    }

    /**
     * Static entry point that runs the same handling as the system back press.
     */
    static void invokeBackButtonPressed(EmailVerificationActivity emailVerificationActivity) {
        emailVerificationActivity.onBackButtonPressed();
    }

    /**
     * Inner non-static class, so onReceive can call the enclosing activity's onLanguageChanged.
     */
    protected class LanguageChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onLanguageChanged();
        }
    }
}
