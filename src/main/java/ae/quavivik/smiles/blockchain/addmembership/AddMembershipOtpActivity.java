/*
 * Shows a one-time-code screen for linking a loyalty program membership. The code comes from the
 * user or from an incoming SMS, and verification and resend requests go to an injected presenter.
 * onCreate reads the timer and program data from the intent, or from saved state after recreation,
 * then injects, binds views and, when a code already exists, starts SMS retrieval and the
 * countdown. A runnable posted on the end-time view ticks once a second until the timeout elapses,
 * and then resend appears. Presenter callbacks either open the summary screen for a verified code
 * or restart the countdown, and the summary's OK result is passed back to this screen's caller.
 */
package ae.quavivik.smiles.blockchain.addmembership;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.blockchain.addmembership.component.DaggerAddMembershipOtpComponent;
import ae.quavivik.smiles.blockchain.addmembership.module.AddMembershipOtpMvpModule;
import ae.quavivik.smiles.blockchain.addmembership.mvp.AddMembershipOtpContract;
import ae.quavivik.smiles.blockchain.addmembership.mvp.AddMembershipOtpPresenter;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.blockchain.ConvertTransactionResponse;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;
import ae.quavivik.smiles.core.models.blockchain.StampOTPHashResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.PermissionsCheckedListener;
import ae.quavivik.smiles.login.SMSActivity;
import ae.quavivik.smiles.util.ImageUtil;
import ae.quavivik.smiles.utils.DateValidator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.MultiplePermissionsReport;
import com.mukesh.OtpView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.jsoup.internal.StringUtil;

public class AddMembershipOtpActivity extends SMSActivity implements AddMembershipOtpContract.View, PermissionsCheckedListener {

    @Inject
    AddMembershipOtpPresenter addMembershipOtpPresenter;

    /**
     * When true at start, a code is treated as already sent: resend is hidden, SMS retrieval
     * starts, and the countdown runs if timeOut is positive.
     */
    boolean otpCreated = true;
    /**
     * timeOut and timePassed are in seconds, and the time left is their difference; for example,
     * 120 and 30 leave 90 seconds.
     */
    private long timeOut;
    private long timePassed;
    /**
     * Kept so updateEndTime can cancel the running countdown before posting a new one; otherwise
     * two loops would each add to timePassed every second.
     */
    private Runnable countdownRunnable;

    @BindView(R.id.partner_image)
    ImageView partnerImage;
    @BindView(R.id.partner_name)
    TextView partnerName;
    @BindView(R.id.otp)
    OtpView otpEditText;
    @BindView(R.id.invalid_code)
    TextView invalidCode;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.resend_code)
    TextView resendCode;
    @BindView(R.id.add_membership_text)
    TextView addMembershipTextView;
    @BindView(R.id.confirm_button)
    Button confirmButton;

    private LoyaltyProgram loyaltyProgram;
    private LoyaltyProgram sourceProgram;
    /**
     * When false, confirming skips the presenter's verification and returns the entered code to
     * the caller instead.
     */
    private boolean automaticallyVerifyOTPHash;
    /**
     * Chooses what resend does: ask for a new code through requestOtp, or call the presenter's
     * convert with both programs.
     */
    private boolean requestStampOtpOnResend;
    private String authParamValue;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs on every edit so the confirm button follows the field; isDataValid also toggles
            // the error text and the line colour.
            confirmButton.setEnabled(isDataValid());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this comes ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_membership_otp);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();

        DaggerAddMembershipOtpComponent.builder()
                .addMembershipOtpMvpModule(new AddMembershipOtpMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectAddMembershipOtpActivity(this);

        // Binding happens after injection but before initUI, which needs the bound views.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // After recreation the saved timer values take precedence over the intent's, so the
            // countdown resumes rather than restarting. A missing saved flag defaults to false,
            // while a missing intent flag defaults to true.
            if (savedInstanceState != null) {
                otpCreated = savedInstanceState.getBoolean("KEY_OTP_CREATED", false);
                timeOut = savedInstanceState.getLong("KEY_TIME_OUT", 0);
                timePassed = savedInstanceState.getLong("KEY_TIME_PASSED", 0);
            } else {
                otpCreated = getIntent().getBooleanExtra("KEY_OTP_CREATED", true);
                timeOut = getIntent().getLongExtra("KEY_TIME_OUT", 0);
                timePassed = getIntent().getLongExtra("KEY_TIME_PASSED", 0);
            }

            // The programs and the other flags are always read from the intent, even after
            // recreation.
            loyaltyProgram = getIntent().getParcelableExtra("KEY_SELECTED_PROGRAM");
            sourceProgram = getIntent().getParcelableExtra("KEY_SOURCE_PROGRAM");
            automaticallyVerifyOTPHash = getIntent().getBooleanExtra("KEY_AUTOMATICALLY_VERIFY_OTP", true);
            requestStampOtpOnResend = getIntent().getBooleanExtra("KEY_REQUEST_OTP_ON_PRESSING_RESEND", true);
            authParamValue = getIntent().getStringExtra("KEY_MEMBERSHIP_NUMBER");
        }

        if (otpCreated){
            resendCode.setVisibility(View.GONE);
            startSMSRetriever();
            // With a timeout of zero or less, the end time is not updated and resend stays hidden.
            if (timeOut > 0) {
                updateEndTime();
            }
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
        }

        if (loyaltyProgram != null) {
            // The program's code length sets both the prompt text and the number of boxes in the
            // code view.
            addMembershipTextView.setText(getString(R.string.enter_4_digit_verification_code, loyaltyProgram.getOtplength(), loyaltyProgram.getPreferedChannel()));
            otpEditText.setItemCount(loyaltyProgram.getOtplength());
        }

        otpEditText.setOnEditorActionListener((view, actionId, keyEvent) -> {
            // Done only confirms a non-blank code while the button is enabled. Returning false
            // leaves the default editor handling in place.
            if (actionId == EditorInfo.IME_ACTION_DONE && isDataValid() && confirmButton.isEnabled()) {
                onConfirmButtonClick();
            }
            return false;
        });

        otpEditText.addTextChangedListener(textWatcher);
        // Verification starts as soon as the code view reports completion, without a press of
        // confirm.
        otpEditText.setOtpCompletionListener(this::verifyOTP);
    }

    @Override
    protected void otpReceived(String OTP) {
        // Confirm is enabled directly here rather than through isDataValid.
        otpEditText.setText(OTP);
        confirmButton.setEnabled(true);
    }

    private boolean isDataValid() {
        // Only blankness is checked, not length. requireNonNull throws if the view has no text.
        if (StringUtil.isBlank(Objects.requireNonNull(otpEditText.getText()).toString())) {
            invalidCode.setVisibility(View.VISIBLE);
            otpEditText.setLineColor(ContextCompat.getColor(this, R.color.fadedRed));
            return false;
        } else {
            invalidCode.setVisibility(View.GONE);
            otpEditText.setLineColor(ContextCompat.getColor(this, R.color.colorSecondary));
            return true;
        }
    }

    private void requestOtp() {
        // Requesting a new code needs the phone-state permission. Without it, the permission is
        // requested first, and afterPermissionsChecked sends the same "RS" request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            addMembershipOtpPresenter.stampOTPHash(loyaltyProgram, authParamValue, null, "RS");
        } else {
            requestPermissions(this, Manifest.permission.READ_PHONE_STATE);
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void updateEndTime() {
        // Cancels any running countdown before a new deadline replaces it.
        if (countdownRunnable != null) {
            endTime.removeCallbacks(countdownRunnable);
            countdownRunnable = null;
        }
        // The deadline is computed once from the seconds left and compared on every tick; for
        // example, timeOut 120 and timePassed 30 put it 90,000 ms from now.
        Date date = new Date(System.currentTimeMillis() + (timeOut - timePassed) * 1000);
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int[] timesLeft = DateValidator.getInstance().getTimeDifference(originalFormat.format(date));

        // A positive value in any of the first three entries counts as time remaining, but only
        // entries 1 and 2 are displayed, as zero-padded pairs joined by a colon.
        if (timesLeft[0] > 0 || timesLeft[1] > 0 || timesLeft[2] > 0) {
            endTime.post(countdownRunnable = new Runnable() {
                @Override
                public void run() {
                    int[] timesLeft = DateValidator.getInstance().getTimeDifference(originalFormat.format(date));

                    if (timesLeft[0] > 0 || timesLeft[1] > 0 || timesLeft[2] > 0) {
                        // An English locale keeps the digits Latin whatever the device locale is.
                        Locale locale = new Locale("en");
                        endTime.setTextColor(ContextCompat.getColor(AddMembershipOtpActivity.this, R.color.warmGrey));
                        endTime.setText(getString(R.string.resend_code_in, String.format("%s:%s", String.format(locale, "%02d", timesLeft[1]), String.format(locale, "%02d", timesLeft[2]))));
                        // This is the only place timePassed grows, one step per tick, so that
                        // saved state can resume the countdown.
                        timePassed++;

                        // Reposts itself each second until no time is left, when enableResendCode
                        // ends the loop.
                        endTime.postDelayed(this, 1000);
                    } else {
                        enableResendCode();
                    }
                }
            });
        } else {
            enableResendCode();
        }

        endTime.setVisibility(View.VISIBLE);
    }

    private void enableResendCode() {
        endTime.setTextColor(ContextCompat.getColor(this, R.color.fadedRed));
        // The expiry message text comes from shared preferences.
        endTime.setText(SharedPreferencesManager.getInstance().getOTPExpiryMessage());
        resendCode.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the error state first so a failure callback can set it again. With automatic
     * verification off, nothing is sent to the presenter.
     */
    private void verifyOTP(String otp) {
        hideKeyBoard();

        invalidCode.setVisibility(View.GONE);
        otpEditText.setLineColor(ContextCompat.getColor(AddMembershipOtpActivity.this, R.color.colorSecondary));
        if (automaticallyVerifyOTPHash) {
            addMembershipOtpPresenter.stampOTPHash(loyaltyProgram, authParamValue, otp, "V");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1003 is the request code used for the summary screen. Its OK result also closes this
        // screen with OK.
        if (resultCode == RESULT_OK && requestCode == 1003) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.close_icon)
    void onCloseIconClick() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @OnClick(R.id.resend_code)
    void onResendCodeClick() {
        // Clearing the field fires the text watcher, which disables confirm and shows the invalid
        // message; the next two lines hide that message again.
        otpEditText.setText("");
        invalidCode.setVisibility(View.GONE);
        otpEditText.setLineColor(ContextCompat.getColor(AddMembershipOtpActivity.this, R.color.colorSecondary));
        if (requestStampOtpOnResend) {
            requestOtp();
        } else {
            addMembershipOtpPresenter.convert(loyaltyProgram, sourceProgram);
        }
    }

    @OnClick(R.id.confirm_button)
    void onConfirmButtonClick() {
        // Records an analytics event before the code is handled.
        AdjustHelper.trackEvent("d73ali");
        if (otpEditText.getText() != null) {
            verifyOTP(otpEditText.getText().toString());
            // On the manual path, the entered code is returned under KEY_ENTERED_OTP_HASH and the
            // screen closes; verifyOTP above has only cleared the error state.
            if (!automaticallyVerifyOTPHash) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("KEY_ENTERED_OTP_HASH", otpEditText.getText().toString());
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    @Override
    public void logOut() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is stored as true, so a recreated screen restarts SMS retrieval and resumes the
        // countdown.
        outState.putBoolean("KEY_OTP_CREATED", true);
        outState.putLong("KEY_TIME_OUT", timeOut);
        outState.putLong("KEY_TIME_PASSED", timePassed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addMembershipOtpPresenter != null) {
            addMembershipOtpPresenter.dispose();
        }
    }

    @Override
    public void disableSwipeRefresh() {
        //not used
        throw null;
    }

    @Override
    public void loadSwipeRefresh() {
        //not used
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        //not used
        throw null;
    }

    @Override
    public void afterPermissionsChecked(MultiplePermissionsReport report) {
        // Reached once permission is granted, and repeats the "RS" request that requestOtp could
        // not send.
        addMembershipOtpPresenter.stampOTPHash(loyaltyProgram, authParamValue, null, "RS");
    }

    @Override
    public void afterPermissionsDenied(MultiplePermissionsReport report) {
        showPermissionDeniedDialog(report);
    }

    @Override
    public void onConversionSuccess(ConvertTransactionResponse response) {
        resendCode.setVisibility(View.GONE);
        startSMSRetriever();
        timePassed = 0;
        // After a conversion, the countdown restarts from the intent's original timeout, not from
        // a value in the response.
        timeOut = getIntent().getLongExtra("KEY_TIME_OUT", 0);
        updateEndTime();
    }

    @Override
    public void onConversionFailure(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onStampOTPHashSuccess(StampOTPHashResponse response, String requestType) {
        // Only a "V" request whose status is "verified" (case-insensitive) opens the summary. Any
        // other success, including an unverified "V", restarts the countdown with the response's
        // timeout. The response's linked partner replaces loyaltyProgram before it is forwarded.
        if (requestType.equalsIgnoreCase("V") && response.getOtpStatus() != null && response.getOtpStatus().equalsIgnoreCase("verified")) {
            loyaltyProgram = response.getLinkedPartner();
            Intent intent = new Intent(this, AddMembershipSummaryActivity.class);
            intent.putExtra("KEY_MESSAGE", response.getMessage());
            intent.putExtra("KEY_MESSAGE_DETAILS", response.getMessageDetails());
            intent.putExtra("KEY_SELECTED_PROGRAM", loyaltyProgram);
            intent.putExtra("KEY_SOURCE_PROGRAM", sourceProgram);
            if (otpEditText.getText() != null) {
                intent.putExtra("KEY_ENTERED_OTP_HASH", otpEditText.getText().toString());
            }
            startActivityForResult(intent, 1003);
        } else {
            resendCode.setVisibility(View.GONE);
            startSMSRetriever();
            timePassed = 0;
            timeOut = response.getOtpTimeout();
            updateEndTime();
        }
    }

    @Override
    public void onStampOTPHashFailure(String message, String requestType) {
        // A failed "V" request marks the code as invalid and disables confirm until the next edit.
        // Other request types show the message in a dialog.
        if (requestType.equalsIgnoreCase("V")) {
            invalidCode.setVisibility(View.VISIBLE);
            otpEditText.setLineColor(ContextCompat.getColor(AddMembershipOtpActivity.this, R.color.fadedRed));
            confirmButton.setEnabled(false);
        } else {
            showErrorDialog(message);
        }
    }
}
