/*
 * Binds the fragment's views and click handlers for ButterKnife. ButterKnife.bind in the
 * fragment's onCreateView builds this class, and its constructor looks up each view id in the
 * inflated layout and writes the view into the fragment's package-private field. Both the send and
 * the resend buttons call onSendLinkButtonClicked. unbind reverses this work, and the three button
 * views are kept in fields only so their listeners can be removed there.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class VerifyEmailBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind is detected.
   */
  private VerifyEmailBottomSheetFragment target;

  private View cancelButtonView;

  private View sendLinkButtonView;

  private View resendLinkButtonView;

  @UiThread
  public VerifyEmailBottomSheetFragment_ViewBinding(final VerifyEmailBottomSheetFragment target,
      View source) {
    this.target = target;

    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // and the typed variants also check the view's class.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelButtonClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", AppCompatButton.class);
    cancelButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a fast
    // double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_link_button, "field 'sendLinkbutton' and method 'onSendLinkButtonClicked'");
    target.sendLinkbutton = Utils.castView(view, R.id.send_link_button, "field 'sendLinkbutton'", AppCompatButton.class);
    sendLinkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendLinkButtonClicked();
      }
    });
    // The resend button shares the send handler, and the fragment decides what to do from the send
    // button's enabled state and the countdown flag.
    view = Utils.findRequiredView(source, R.id.resend_link_button, "field 'resendLinkbutton' and method 'onSendLinkButtonClicked'");
    target.resendLinkbutton = Utils.castView(view, R.id.resend_link_button, "field 'resendLinkbutton'", AppCompatButton.class);
    resendLinkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendLinkButtonClicked();
      }
    });
    target.verifyEmailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.verify_email_layout, "field 'verifyEmailTextInputLayout'", TextInputLayout.class);
    target.verifyEmailEditText = Utils.findRequiredViewAsType(source, R.id.verify_email_edit_text, "field 'verifyEmailEditText'", TextInputEditText.class);
    target.verifyEmailSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_subtitle, "field 'verifyEmailSubtitleTextView'", AppCompatTextView.class);
    target.bottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_title, "field 'bottomSheetTitle'", AppCompatTextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.email_text_view, "field 'emailTextView'", AppCompatTextView.class);
    target.bottomSheetDescription = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_description, "field 'bottomSheetDescription'", AppCompatTextView.class);
    // The divider is kept as a plain View, so no cast is needed.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyEmailBottomSheetFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.cancelButton = null;
    target.sendLinkbutton = null;
    target.resendLinkbutton = null;
    target.verifyEmailTextInputLayout = null;
    target.verifyEmailEditText = null;
    target.verifyEmailSubtitleTextView = null;
    target.bottomSheetTitle = null;
    target.emailTextView = null;
    target.bottomSheetDescription = null;
    target.viewDivider = null;

    // Removing the listeners drops their references to the fragment.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sendLinkButtonView.setOnClickListener(null);
    sendLinkButtonView = null;
    resendLinkButtonView.setOnClickListener(null);
    resendLinkButtonView = null;
  }
}
