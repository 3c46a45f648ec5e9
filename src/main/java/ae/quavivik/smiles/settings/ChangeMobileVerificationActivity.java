/*
 * Verifies a one-time code sent to a new mobile number, reusing the parent change-mobile flow to
 * send the request. The code can be typed and confirmed, can complete the OtpView, or can be
 * filled in by otpReceived; each path stores it in otpS before onConsumeChangeMobileNumber runs.
 * The parent's callbacks come back here: success either restarts the countdown after a resend or
 * saves the new number and opens the success screen, and failure shows the error. resendOtpFlag
 * and responseCode carry state from a request to its callback. A countdown on endTime, derived
 * from timeOut seconds, shows the resend link once it runs out.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.changemobilenumber.ChangeMobileNumberResponse;
import ae.quavivik.smiles.utils.DateValidator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.mukesh.OtpView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class ChangeMobileVerificationActivity extends ChangeMobileActivity {

    @BindView(R.id.end_time)
    TextView endTime;

    @BindView(R.id.input_layout)
    TextInputLayout inputLayout;

    @BindView(R.id.otp)
    OtpView otpEditText;

    @BindView(R.id.send_otp_again)
    TextView sendOtpAgain;

    @BindView(R.id.verify_button)
    Button verifyButton;

    /**
     * True only between a resend click and the next verification; onChangeMobileNumberSuccess
     * reads it to tell a successful resend from a successful verification.
     */
    private boolean resendOtpFlag = false;

    /**
     * Response code of the last failure, cleared on success; "1" makes the verify button close the
     * screen instead of verifying.
     */
    private String responseCode = "";

    /**
     * Revalidates after every edit, so the empty-field error and line colour follow the current
     * text.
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
            isDataValid();
        }
    };

    /**
     * Lifetime of the code in seconds, read from KEY_TIME_OUT with a default of 300 when the extra
     * is absent.
     */
    private long timeOut;

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.verification);
        // Done on the keyboard verifies only a non-empty code; returning false leaves the default
        // editor action handling in place.
        otpEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE)
                if (isDataValid())
                    onVerifyButtonClick();
            return false;
        });
        otpEditText.addTextChangedListener(textWatcher);

        // Verifies as soon as the OtpView reports it is full, with no button press needed.
        otpEditText.setOtpCompletionListener(otp -> verifyOTP(otp));

        // Starts the countdown, so timeOut must already be read from the intent before initUI
        // runs.
        updateEndTime();
    }

    /**
     * Returns false, shows the empty-field error and turns the line red when the trimmed text is
     * empty; otherwise clears the error and restores the grey line. requireNonNull throws if the
     * view returns null text.
     */
    private boolean isDataValid() {
        if (Objects.requireNonNull(otpEditText.getText()).toString().trim().isEmpty()) {
            inputLayout.setError(getResources().getString(R.string.err_empty_field));
            otpEditText.setLineColor(ContextCompat.getColor(this, R.color.fadedRed));
            return false;
        } else {
            inputLayout.setError(null);
            otpEditText.setLineColor(ContextCompat.getColor(this, R.color.warmGrey));
        }
        return true;
    }

    @SuppressLint("SimpleDateFormat")
    private void updateEndTime() {
        // The deadline is fixed when this method runs: with timeOut 300 it lies five minutes
        // ahead, so each call starts a fresh full countdown.
        Date date = new Date(System.currentTimeMillis() + (timeOut * 1000));
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int[] time = DateValidator.getInstance().getTimeDifference(sdf.format(date));
        // With all three returned values at or below zero the code counts as expired (for example
        // when timeOut is 0), so the expiry message and resend link appear at once and no ticking
        // runnable is posted.
        if (time[0] <= 0 && time[1] <= 0 && time[2] <= 0) {
            endTime.setTextColor(ContextCompat.getColor(this, R.color.rouge));
            endTime.setText(SharedPreferencesManager.getInstance().getOTPExpiryMessage());
            sendOtpAgain.setVisibility(View.VISIBLE);
        } else {
            // Countdown refreshed every second until the OTP expires
            endTime.post(new Runnable() {
                @Override
                public void run() {
                    // Recomputed against the same fixed deadline on every tick, so late ticks do
                    // not make the countdown drift.
                    int[] time = DateValidator.getInstance().getTimeDifference(sdf.format(date));
                    if (time[0] <= 0 && time[1] <= 0 && time[2] <= 0) {
                        endTime.setTextColor(ContextCompat.getColor(ChangeMobileVerificationActivity.this, R.color.fadedRed));
                        endTime.setText(SharedPreferencesManager.getInstance().getOTPExpiryMessage());
                        sendOtpAgain.setVisibility(View.VISIBLE);
                    } else {
                        Locale locale = new Locale("en");
                        endTime.setTextColor(ContextCompat.getColor(ChangeMobileVerificationActivity.this, R.color.warmGrey));
                        // Pads time[1] and time[2] to two digits and joins them with a colon, e.g.
                        // 4 and 7 give "04:07"; the English locale keeps the digits Western
                        // whatever the app language is.
                        endTime.setText(String.format("%s:%s", String.format(locale, "%02d", time[1]), String.format(locale, "%02d", time[2])));
                        // Reposts itself each second, so the chain stops only when the deadline
                        // has passed.
                        endTime.postDelayed(this, 1000);
                    }
                }
            });

        }
        endTime.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the resend flag so the coming success counts as a verification, then hands the code
     * to the parent request through otpS.
     */
    private void verifyOTP(final String otp) {
        resendOtpFlag = false;
        otpS = otp;
        inputLayout.setError(null);
        otpEditText.setLineColor(ContextCompat.getColor(this, R.color.warmGrey));
        onConsumeChangeMobileNumber();
    }

    @Override
    public void onChangeMobileNumberFailure(String errorMessage, String responseCode) {
        inputLayout.setError(errorMessage);
        this.responseCode = responseCode;
        otpEditText.setLineColor(ContextCompat.getColor(this, R.color.fadedRed));
        // Code "1" locks the screen: it hides the resend link and timer, disables input and
        // relabels the button OK, after which onVerifyButtonClick only closes the screen.
        if ("1".equalsIgnoreCase(responseCode)) {
            sendOtpAgain.setVisibility(View.GONE);
            endTime.setVisibility(View.INVISIBLE);
            otpEditText.setEnabled(false);
            verifyButton.setText(R.string.ok);
        }
    }

    @Override
    public void onChangeMobileNumberOtpLimitExceeded(ChangeMobileNumberResponse changeMobileNumberResponse) {
        showLimitExceededDialog(changeMobileNumberResponse.getLimitExceededTitle(), changeMobileNumberResponse.getLimitExceededMsg());
    }

    @Override
    public void onChangeMobileNumberSuccess(ChangeMobileNumberResponse changeMobileNumberResponse) {
        // Cleared so a locked state from an earlier failure no longer turns the button into a
        // close action.
        responseCode = "";
        // After a successful resend, the link is hidden and the countdown restarts from the full
        // timeOut.
        if (resendOtpFlag) {
            sendOtpAgain.setVisibility(View.GONE);
            updateEndTime();
        } else {
            // A leading 971 becomes 0, e.g. "971501234567" turns into "0501234567"; startsWith
            // ensures replaceFirst hits that leading prefix.
            if (newMobileNumberS.startsWith("971"))
                newMobileNumberS = newMobileNumberS.replaceFirst("971", "0");
            // Runs before setMsisdn because it reads the old number: when checkTouchIdEnabled is
            // false for it, the touch-id entry keyed by the old number is removed and re-added
            // under the new one.
            if (!SharedPreferencesManager.getInstance().checkTouchIdEnabled(SharedPreferencesManager.getInstance().getMsisdn())) {
                SharedPreferencesManager.getInstance().removeTouchId(SharedPreferencesManager.getInstance().getMsisdn());
                SharedPreferencesManager.getInstance().addTouchID(newMobileNumberS, SharedPreferencesManager.getInstance().getTouchId());
            }
            SharedPreferencesManager.getInstance().setMsisdn(newMobileNumberS);
            Intent intent = new Intent();
            intent.putExtra("MOBILE_NUMBER_CHANGED_FLAG", true);
            // Tells the calling screen the number changed, then opens the success screen with the
            // normalised number.
            setResult(RESULT_OK, intent);
            finish();
            Intent newIntent = new Intent(ChangeMobileVerificationActivity.this, ChangeMobileSuccessActivity.class);
            newIntent.putExtra("NEW_MOBILE_NUMBER", newMobileNumberS);
            startActivity(newIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_verification);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            newMobileNumberS = getIntent().getStringExtra("NEW_MOBILE_NUMBER");
            timeOut = getIntent().getLongExtra("KEY_TIME_OUT", 300);
        }
        initUI();
        // Called after initUI so the views and listeners exist before any retrieved code is
        // written into the field.
        startSMSRetriever();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.send_otp_again)
    void onSendOtpAgainClick() {
        resendOtpFlag = true;
        // A null otpS lets the same parent request go out without a code, as a resend.
        otpS = null;
        inputLayout.setError(null);
        otpEditText.setLineColor(ContextCompat.getColor(this, R.color.warmGrey));
        onConsumeChangeMobileNumber();
    }

    @OnClick(R.id.verify_button)
    void onVerifyButtonClick() {
        // In the locked state set by response code "1", the button only closes the screen.
        if ("1".equalsIgnoreCase(responseCode))
            finish();
        else {
            if (isDataValid())
                verifyOTP(Objects.requireNonNull(otpEditText.getText()).toString());
        }
    }

    @Override
    protected void otpReceived(String otp) {
        // setText runs the text watcher, and when it fills the OtpView the completion listener
        // then verifies the code.
        otpS = otp;
        inputLayout.setError(null);
        otpEditText.setLineColor(ContextCompat.getColor(this, R.color.warmGrey));
        otpEditText.setText(otp);
    }

    // ChangeMobileActivity declares the swipe-refresh callbacks abstract again; this screen drives
    // BaseActivity's refresh layout, when the layout has one, the way BaseActivity does.
    @Override
    public void disableSwipeRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void loadSwipeRefresh() {
        // Skips the call while a refresh is already showing, so a running indicator is not
        // restarted.
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void cancelSwipeRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
