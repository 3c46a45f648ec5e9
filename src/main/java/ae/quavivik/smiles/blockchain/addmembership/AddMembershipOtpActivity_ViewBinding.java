/*
 * Looks up each annotated view in the source view, stores it in the activity's fields and wires
 * the resend, confirm and close clicks to the activity's handlers. Every lookup is required: a
 * missing id or a wrong type throws, and the quoted field or method description names the culprit.
 * The listeners are debouncing, so quick repeat taps are dropped. The three clickable views are
 * kept in fields alongside the target.
 */
package ae.quavivik.smiles.blockchain.addmembership;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mukesh.OtpView;

public class AddMembershipOtpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddMembershipOtpActivity target;

  private View resendCodeView;

  private View confirmButtonView;

  private View closeIconView;

  @UiThread
  public AddMembershipOtpActivity_ViewBinding(final AddMembershipOtpActivity target, View source) {
    super(target, source);

    this.target = target;

    target.partnerImage = Utils.findRequiredViewAsType(source, R.id.partner_image, "field 'partnerImage'", ImageView.class);
    target.partnerName = Utils.findRequiredViewAsType(source, R.id.partner_name, "field 'partnerName'", TextView.class);
    target.otpEditText = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otpEditText'", OtpView.class);
    target.invalidCode = Utils.findRequiredViewAsType(source, R.id.invalid_code, "field 'invalidCode'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    // One lookup serves both the resend field and its click listener, and the same local is reused
    // for the confirm button.
    View view = Utils.findRequiredView(source, R.id.resend_code, "field 'resendCode' and method 'onResendCodeClick'");
    target.resendCode = Utils.castView(view, R.id.resend_code, "field 'resendCode'", TextView.class);
    resendCodeView = view;
    resendCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendCodeClick();
      }
    });
    target.addMembershipTextView = Utils.findRequiredViewAsType(source, R.id.add_membership_text, "field 'addMembershipTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onConfirmButtonClick'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    confirmButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmButtonClick();
      }
    });
    // The close icon has no field, only a handler, so it is looked up without a type cast.
    closeIconView = Utils.findRequiredView(source, R.id.close_icon, "method 'onCloseIconClick'");
    closeIconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseIconClick();
      }
    });
  }
}
