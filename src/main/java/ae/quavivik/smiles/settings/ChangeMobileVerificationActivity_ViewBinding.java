/*
 * Connects ChangeMobileVerificationActivity's annotated fields to views in the source hierarchy
 * after the base binding has done the parent's views, and wires the two click handlers. Each
 * lookup is required, so a layout lacking one of these ids, or holding a view of the wrong type,
 * fails when binding rather than later. The send-again and verify views are kept in fields
 * alongside the target.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mukesh.OtpView;

public class ChangeMobileVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeMobileVerificationActivity target;

  private View sendOtpAgainView;

  private View verifyButtonView;

  public ChangeMobileVerificationActivity_ViewBinding(final ChangeMobileVerificationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", TextInputLayout.class);
    target.otpEditText = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otpEditText'", OtpView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    // One lookup serves both the field and the click method; the description string names both for
    // the failure message.
    view = Utils.findRequiredView(source, R.id.send_otp_again, "field 'sendOtpAgain' and method 'onSendOtpAgainClick'");
    target.sendOtpAgain = Utils.castView(view, R.id.send_otp_again, "field 'sendOtpAgain'", TextView.class);
    sendOtpAgainView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap sends one resend
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendOtpAgainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_button, "field 'verifyButton' and method 'onVerifyButtonClick'");
    target.verifyButton = Utils.castView(view, R.id.verify_button, "field 'verifyButton'", Button.class);
    verifyButtonView = view;
    // Forwards verify taps, debounced the same way, to onVerifyButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVerifyButtonClick();
      }
    });
  }
}
