/*
 * Settings screen where the signed-in user switches the app language, toggles push notifications
 * and biometric login, resends a verification email, logs out and opens related account screens.
 * onCreate first builds the Dagger component that supplies the presenter, then binds the views
 * with ButterKnife, then initUI reads stored preferences into them. Each onResume asks the
 * presenter for the eligibility matrix, and its success handler stores the flags and calls
 * updateUI again. Clicks build request objects and pass them to the presenter, which answers
 * through the SettingsContract.View success and failure callbacks. languageChangeCount travels in
 * and out through intent extras and saved state, so the caller can tell whether the language ended
 * up changed.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils;
import ae.quavivik.smiles.core.models.home.geteligibilitymatrix.GetEligibilityMatrixResponse;
import ae.quavivik.smiles.core.models.login.enabletouchid.EnableTouchIdRequest;
import ae.quavivik.smiles.core.models.settings.sendverificationemail.SendVerificationEmailRequest;
import ae.quavivik.smiles.core.models.settings.updatenotificationflag.UpdateNotificationFlagRequest;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.PermissionsCheckedListener;
import ae.quavivik.smiles.kt.presentation.deleteaccount.DeleteAccountFistActivity;
import ae.quavivik.smiles.kt.presentation.settings.ManageCardsActivity;
import ae.quavivik.smiles.kt.presentation.smilescard.SmilesCardActivity;
import ae.quavivik.smiles.settings.di.component.DaggerSettingsComponent;
import ae.quavivik.smiles.settings.di.component.SettingsComponent;
import ae.quavivik.smiles.settings.di.module.SettingsMvpModule;
import ae.quavivik.smiles.settings.mvp.SettingsContract;
import ae.quavivik.smiles.settings.mvp.SettingsPresenter;
import ae.quavivik.smiles.util.Util;
import ae.quavivik.smiles.utils.biometric.BiometricHelper;
import ae.quavivik.smiles.utils.biometric.BiometricPromptInterface;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.MultiplePermissionsReport;

public class SettingsActivity extends BaseActivity implements PermissionsCheckedListener
        , SettingsContract.View {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so any code that touches
     * them must run after that call.
     */
    @BindView(R.id.touch_id_toggle)
    ToggleButton touchIdToggle;
    @BindView(R.id.arabic_button)
    Button arabicButton;
    @BindView(R.id.arabic_layout)
    LinearLayout arabicLayout;
    @BindView(R.id.english_button)
    Button englishButton;
    @BindView(R.id.english_layout)
    LinearLayout englishLayout;
    @BindView(R.id.manage_cards)
    TextView manageCards;
    @BindView(R.id.manage_cards_separator)
    View manageCardsSeparator;
    @BindView(R.id.linked_layout)
    LinearLayout linkedLayout;
    @BindView(R.id.linked_accounts_separator)
    View linedAccountsSeparator;
    @BindView(R.id.delete_account)
    View deleteAccount;
    @BindView(R.id.delete_account_separator)
    View deleteAccountSeparator;
    @BindView(R.id.not_linked_yet)
    TextView notLinkedYet;
    @BindView(R.id.change_email)
    TextView changeEmail;
    @BindView(R.id.change_email_separator)
    View changeEmailSeparator;
    @BindView(R.id.notifications_toggle)
    ToggleButton notificationsToggle;
    @BindView(R.id.enable_touch_id_layout)
    LinearLayout enableTouchIdLayout;
    @BindView(R.id.enable_touch_id_separator)
    View enableTouchIdSeparator;
    @BindView(R.id.resend_email_layout)
    LinearLayout resendEmailLayout;

    /**
     * Set by the Dagger members injector during injectSettingsActivity in onCreate; every method
     * that calls it assumes onCreate has already run.
     */
    SettingsPresenter settingsPresenter;
    /**
     * Language code the user last picked, "ar" or "en" after a button click; initUI seeds it from
     * preferences and saveLanguage compares it with the stored value.
     */
    private String language;

    /**
     * Counts language switches across restarts of this screen: it is read from the launching
     * intent, bumped in saveLanguage, sent back in the result and kept across recreation through
     * the saved state.
     */
    private int languageChangeCount;

    SettingsComponent settingsComponent;

    /**
     * Last server-confirmed touch id state; the request asks for its inverse,
     * onEnableTouchIdSuccess flips it, and a failure restores the toggle from it.
     */
    boolean touchIdEnabled;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), (Boolean isGranted) -> {
                // Granted: flip the switch and send the new flag to the server.
                if (isGranted) {
                    toggleNotification();
                } else {
                    // Denied: keep the switch off, since notifications cannot be posted.
                    notificationsToggle.setChecked(false);
                }
            });

    /**
     * Enabled from the start, so system back always goes through onBackButtonPressed, which sets
     * the result before finishing.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            runBackButtonPressed(SettingsActivity.this);
        }
    };

    // An odd number of language changes means the language differs from the one the caller started with
    private void getResult() {
        // For example, a count of 1 or 3 gives RESULT_OK, while 0 or 2 gives RESULT_CANCELED.
        if (languageChangeCount > 0 && languageChangeCount % 2 != 0) {
            setResult(RESULT_OK, new Intent());
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * Writes to the bound views, so it must run after ButterKnife.bind; it ends with updateUI for
     * the rows that depend on eligibility.
     */
    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.settings);

        language = SharedPreferencesManager.getInstance().getAppLanguage();

        // Any stored value other than "ar" (case ignored) shows English as selected.
        if (language.equalsIgnoreCase("ar"))
            selectArabic();
        else
            selectEnglish();

        notificationsToggle.setChecked(SharedPreferencesManager.getInstance().isNotificationsEnabled());
        // The biometric row and its separator are hidden when the helper reports no biometric
        // support on the device.
        enableTouchIdLayout.setVisibility(BiometricHelper.Companion.isBiometricSupported(this) ? View.VISIBLE : View.GONE);
        enableTouchIdSeparator.setVisibility(BiometricHelper.Companion.isBiometricSupported(this) ? View.VISIBLE : View.GONE);


        touchIdEnabled = !SharedPreferencesManager.getInstance().checkTouchIdEnabled(SharedPreferencesManager.getInstance().getMsisdn());
        touchIdToggle.setChecked(touchIdEnabled);

        // Cards are hidden when the manage-card flag is off, or when both the international and
        // the local card payment features are non-eligible; only one of them being non-eligible
        // keeps the row visible.
        boolean isManageCardsNonEligible = !SharedPreferencesManager.getInstance().isManageCardEnabled() ||
                (SharedPreferencesManager.getInstance().checkNonEligibleFeatures("pay_international_cc") &&
                        SharedPreferencesManager.getInstance().checkNonEligibleFeatures("pay_local_cc"));

        manageCards.setVisibility(isManageCardsNonEligible ? View.GONE : View.VISIBLE);
        manageCardsSeparator.setVisibility(isManageCardsNonEligible ? View.GONE : View.VISIBLE);
        // Delete account is only ever shown here, never hidden, so its starting visibility comes
        // from the layout.
        if (!SharedPreferencesManager.getInstance().checkNonEligibleFeatures("accountCancellation")) {
            deleteAccount.setVisibility(View.VISIBLE);
            deleteAccountSeparator.setVisibility(View.VISIBLE);
        }

        updateUI();
    }

    /**
     * Sets the result from the change count before finishing, so the caller receives it.
     */
    private void onBackButtonPressed() {
        getResult();
        finish();
    }

    /**
     * Sends the request only when READ_PHONE_STATE is granted; otherwise it asks for it, and
     * afterPermissionsChecked calls this method again.
     */
    private void onConsumeEnableTouchId() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

            getDeviceID(() -> {
                EnableTouchIdRequest request = new EnableTouchIdRequest();
                request.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
                request.setTouchIdToken(Util.getUUID(this));
                // Asks for the opposite of the confirmed state; touchIdEnabled itself changes only
                // in onEnableTouchIdSuccess.
                request.setEnabled(!touchIdEnabled);

                settingsPresenter.enableTouchId(request);
            });

        } else {
            requestPermissions(this, Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * Only the app language is sent; the outcome arrives in onSendVerificationEmailSuccess or
     * onSendVerificationEmailFailure.
     */
    private void onConsumeSendVerificationEmail() {
        SendVerificationEmailRequest request = new SendVerificationEmailRequest();
        request.setLang(SharedPreferencesManager.getInstance().getAppLanguage());

        settingsPresenter.sendVerificationEmail(request);
    }

    /**
     * Does nothing when the picked code equals the stored one (case ignored), so tapping the
     * already selected button neither counts nor finishes. Otherwise it stores the code, bumps the
     * count (0 becomes 1 on a first switch) and finishes with RESULT_OK, a restart flag and the
     * count.
     */
    private void saveLanguage() {
        if (!SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase(language)) {
            SharedPreferencesManager.getInstance().setAppLanguage(language);
            languageChangeCount++;
            Intent intent = new Intent();
            intent.putExtra("RESTART_FLAG", true);
            intent.putExtra("LANGUAGE_CHANGE_COUNT_KEY", languageChangeCount);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The selected button gets the primary background with white text and the other button the
     * reverse; each wrapping layout takes the colour opposite to its own button.
     */
    private void selectArabic() {
        englishButton.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        englishButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        arabicButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        arabicButton.setTextColor(ContextCompat.getColor(this, android.R.color.white));

        englishLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        arabicLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
    }

    /**
     * Mirror of selectArabic with the two languages swapped.
     */
    private void selectEnglish() {
        arabicButton.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        arabicButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        englishButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        englishButton.setTextColor(ContextCompat.getColor(this, android.R.color.white));

        arabicLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        englishLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
    }

    /**
     * Only a successful match goes on to the touch id request, and a failed match shows an error
     * dialog. Errors such as a cancelled prompt do nothing. An exception while showing the prompt
     * is printed and the toggle stays as it was.
     */
    private void showBiometricPrompt() {
        try {
            BiometricHelper.showBiometricPrompt(
                    this,
                    getString(R.string.biometric_title),
                    getString(R.string.biometric_sub_title),
                    getString(R.string.cancel),
                    new BiometricPromptInterface() {
                        @Override
                        public void onAuthenticationFailed() {
                            showErrorDialog(getString(R.string.fingerprint_not_recognized_title), getString(R.string.touch_auth_failed));
                        }

                        @Override
                        public void onAuthenticationSucceeded() {
                            onConsumeEnableTouchId();
                        }

                        @Override
                        public void onAuthenticationError(int i, String s) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the switch to the opposite of the stored preference, not of its own current state, then
     * sends that value; the preference itself changes only after the server confirms.
     */
    private void toggleNotification() {
        notificationsToggle.setChecked(!SharedPreferencesManager.getInstance().isNotificationsEnabled());
        updateNotificationFlag();
    }

    /**
     * The desired flag is read from the switch, so it must be set before this call.
     */
    private void updateNotificationFlag() {
        UpdateNotificationFlagRequest request = new UpdateNotificationFlagRequest();
        request.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        request.setSendNotificationFlag(notificationsToggle.isChecked());

        settingsPresenter.updateNotificationFlag(request);
    }

    @Override
    public void logOut() {

    }

    /**
     * This screen has no swipe refresh, so these contract hooks have no work to do.
     */
    @Override
    public void loadSwipeRefresh() {

    }

    @Override
    public void cancelSwipeRefresh() {

    }

    @Override
    public void disableSwipeRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: injection first so settingsPresenter exists, then the incoming count,
        // then view binding, then initUI, which needs both the views and the preferences.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        settingsComponent = DaggerSettingsComponent.builder()
                .settingsMvpModule(new SettingsMvpModule(this))
                .appComponent(appComponent)
                .build();
        settingsComponent.injectSettingsActivity(this);
        // With no extras the count stays 0; with extras but no such key, the default 0 is used.
        if (getIntent().getExtras() != null)
            languageChangeCount = getIntent().getIntExtra("LANGUAGE_CHANGE_COUNT_KEY", 0);

        ButterKnife.bind(this);

        initUI();
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    /**
     * The linked-accounts row follows a stored user flag, change email is always shown, and the
     * resend row is shown only while the email is unverified; this runs again after each
     * eligibility refresh.
     */
    private void updateUI() {
        linkedLayout.setVisibility(SharedPreferencesManager.getInstance().isEtisalatUser() ? View.VISIBLE : View.GONE);
        linedAccountsSeparator.setVisibility(SharedPreferencesManager.getInstance().isEtisalatUser() ? View.VISIBLE : View.GONE);
        changeEmailSeparator.setVisibility(View.VISIBLE);
        changeEmail.setVisibility(View.VISIBLE);
        resendEmailLayout.setVisibility(SharedPreferencesManager.getInstance().isEmailVerified() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.account_interests_text)
    void onInterestsTextClick() {
        logEvent("select_Interest", new Bundle());

        Intent intent = new Intent(this, AccountInterestsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.linked_layout)
    void onLinkedLayoutClick() {
        Intent intent = new Intent(this, LinkedAccountsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.delete_account)
    void onDeleteAccountClick() {
        Intent intent = new Intent(this, DeleteAccountFistActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.smiles_card_text)
    void onSmilesCardTextClick() {
        Intent intent = new Intent(this, SmilesCardActivity.class);
        startActivity(intent);
    }

    /**
     * Sets the code, recolours the buttons, then saveLanguage may finish the activity; picking the
     * current language only recolours.
     */
    @OnClick(R.id.english_button)
    void onEnglishButtonClick() {
        logEvent("settings_lang_eng", new Bundle());

        language = "en";
        selectEnglish();
        saveLanguage();
    }

    @OnClick(R.id.arabic_button)
    void onArabicButtonClick() {
        logEvent("settings_Lang_ar", new Bundle());

        language = "ar";
        selectArabic();
        saveLanguage();
    }

    @OnClick(R.id.change_email)
    void onChangeEmailClick() {
        Intent intent = new Intent(this, ChangeEmailActivity.class);
        startActivity(intent);
    }

    /**
     * Turning notifications on with Android 13 or later and no POST_NOTIFICATIONS grant first asks
     * the system, and the launcher callback continues. Turning them off, or turning them on with
     * the permission already granted or on an older version, flips the switch at once.
     */
    @OnClick(R.id.notifications_text)
    void onAppNotificationsTextClick() {
        if (!SharedPreferencesManager.getInstance().isNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                            != PackageManager.PERMISSION_GRANTED) {
                notificationsToggle.setChecked(false);
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                toggleNotification();
            }
        } else {
            toggleNotification();
        }
    }

    @OnClick(R.id.enable_touch_id_text)
    void onEnableTouchIdClick() {
        // A checked switch sends the request straight away; an unchecked one must first pass the
        // biometric prompt, which is skipped while the activity is finishing or destroyed.
        if (touchIdToggle.isChecked()) {
            onConsumeEnableTouchId();
        } else {
            if (!isFinishing() && !isDestroyed()) {
                showBiometricPrompt();
            }
        }
    }

    @OnClick(R.id.logout)
    void onLogout() {
        CustomDialogModel mCustomDialogModel = new CustomDialogModel(this);
        mCustomDialogModel.setTitle(getString(R.string.logout));
        mCustomDialogModel.setMessage(getString(R.string.logout_txt));
        mCustomDialogModel.setHideNegativeButton(false);
        mCustomDialogModel.setType("LOG_OUT_DIALOG");
        mCustomDialogModel.show();
    }

    @OnClick(R.id.touch_id_toggle)
    void onTouchIdToggleClick() {
        // The click has already flipped the toggle, so checked means the user is turning it on. It
        // is flipped back until the prompt succeeds and the server confirms, while turning it off
        // sends the request with no prompt.
        if (touchIdToggle.isChecked()) {
            touchIdToggle.toggle();
            if (!isFinishing() && !isDestroyed()) {
                showBiometricPrompt();
            }
        } else {
            onConsumeEnableTouchId();
        }
    }

    @OnClick(R.id.manage_cards)
    void onManageCardsClick() {
        Intent intent = new Intent(this, ManageCardsActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before injection has set the presenter.
        if (settingsPresenter != null) {
            settingsPresenter.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Uses the same key as the intent extra, so the count survives recreation.
        outState.putInt("LANGUAGE_CHANGE_COUNT_KEY", languageChangeCount);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, replacing the value read from the intent with the saved one.
        languageChangeCount = savedInstanceState.getInt("LANGUAGE_CHANGE_COUNT_KEY");
    }

    @Override
    public void onLogoutSuccess() {
        // Calls the preferences logout, reports the event to the analytics helper, then opens the
        // home screen with the flag true.
        SharedPreferencesManager.getInstance().logout();
        FenraNexHelper.logEventLogout();
        ProcessorUtils.gotoHomeActivity(this, true);
    }

    @Override
    public void onLogoutFailure(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onUpdateNotificationFlagSuccess() {
        // The switch was set before the request, so its state becomes both the analytics
        // notification setting and the stored preference.
        FenraNexHelper.enableFenraNexNotifications(notificationsToggle.isChecked());
        SharedPreferencesManager.getInstance().setNotificationsEnabled(notificationsToggle.isChecked());
    }

    @Override
    public void onUpdateNotificationFlagFailure(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onEnableTouchIdSuccess() {
        // Flips the confirmed state and the switch together.
        touchIdEnabled = !touchIdEnabled;
        touchIdToggle.setChecked(touchIdEnabled);
        // ORed, so the global flag stays set once it was set before, and is set when touch id is
        // now on; it is never cleared here.
        SharedPreferencesManager.getInstance().setTouchIdEnabled(
                SharedPreferencesManager.getInstance().checkTouchIdEnabled()
                        || touchIdEnabled
        );
        // The per-msisdn entry is added with this device's UUID when enabling and removed when
        // disabling.
        if (touchIdEnabled) {
            SharedPreferencesManager.getInstance()
                    .addTouchID(SharedPreferencesManager.getInstance().getMsisdn(),
                            Util.getUUID(this));
        } else {
            SharedPreferencesManager.getInstance()
                    .removeTouchId(SharedPreferencesManager.getInstance().getMsisdn());
        }
    }

    @Override
    public void onEnableTouchIdFailure(String errorMessage) {
        // Puts the switch back to the confirmed state, undoing the flip made by the click.
        touchIdToggle.setChecked(touchIdEnabled);
        showErrorDialog(errorMessage);
    }

    @Override
    public void afterPermissionsChecked(MultiplePermissionsReport report) {
        // Permission outcome for READ_PHONE_STATE: granted retries the touch id request, denied
        // shows a dialog.
        onConsumeEnableTouchId();
    }

    @Override
    public void afterPermissionsDenied(MultiplePermissionsReport report) {
        showPermissionDeniedDialog(report);
    }

    @OnClick(R.id.resend_email)
    void onResendEmailClick() {
        onConsumeSendVerificationEmail();
    }

    @Override
    public void onSendVerificationEmailSuccess() {
        // One-button dialog with the stored user email formatted into the message.
        CustomDialogModel mCustomDialogModel = new CustomDialogModel(this);
        mCustomDialogModel.setTitle(getString(R.string.verification_email));
        mCustomDialogModel.showIcon();
        mCustomDialogModel.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
        mCustomDialogModel.setMessage(String.format(getString(R.string.verification_email_sent),
                SharedPreferencesManager.getInstance().getUserEmail()));
        mCustomDialogModel.setHideNegativeButton(true);
        mCustomDialogModel.setType("INTRO_ERROR_DIALOG");
        mCustomDialogModel.show();
    }

    @Override
    public void onSendVerificationEmailFailure(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onGetEligibilityMatrixSuccess(GetEligibilityMatrixResponse response) {
        // Nullable parts are stored only when present, so earlier values survive; the two boolean
        // flags are always overwritten.
        if (response.getAccountType() != null)
            SharedPreferencesManager.getInstance().setAccountType(response.getAccountType());
        SharedPreferencesManager.getInstance().setEtisalatUser(response.isEtisalatUser());
        SharedPreferencesManager.getInstance().setEmailVerified(response.isEmailVerified());

        if (response.getEligibleFeatures() != null)
            SharedPreferencesManager.getInstance().setEligibleFeatures(response.getEligibleFeatures());

        if (response.getNonEligibleFeatures() != null)
            SharedPreferencesManager.getInstance().setNonEligibleFeatures(response.getNonEligibleFeatures());

        // Only the updateUI rows refresh; the cards and delete-account rows keep the visibility
        // set in initUI.
        updateUI();
    }

    @Override
    public void onGetEligibilityMatrixFailure(String errorMessage) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first start after onCreate.
        settingsPresenter.getEligibilityMatrix();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like back: set the result, then finish.
            case android.R.id.home:
                getResult();
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPositive(Dialog dialog, View view, String type) {
        super.onPositive(dialog, view, type);
        // Only the logout dialog logs the event and starts presenter logout; other types get just
        // the base handling.
        if ("LOG_OUT_DIALOG".equalsIgnoreCase(type)) {
            logEvent("select_logout", new Bundle());
            settingsPresenter.logout();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the screen launched with request code 100 returns OK with the mobile-number-changed
        // extra, its data goes straight on to the caller and this screen closes; every other
        // result is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null && data.getBooleanExtra("MOBILE_NUMBER_CHANGED_FLAG", false)) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * Static package entry points that let other code run the private back and touch id handlers.
     */
    static void runBackButtonPressed(SettingsActivity settingsActivity) {
        settingsActivity.onBackButtonPressed();
    }

    static void runEnableTouchId(SettingsActivity settingsActivity) {
        settingsActivity.onConsumeEnableTouchId();
    }
}
