/*
 * Connects ChangeEmailActivity's layout to its four fields and its done-button handler after the
 * base binding has run. Each required lookup throws if the id is missing or the view has another
 * type, so the layout must contain old_email, email_text_input_layout, et_email and done_button.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;
import ae.quavivik.smiles.customviews.EditTextWithClear;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class ChangeEmailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeEmailActivity target;

  private View doneButtonView;

  public ChangeEmailActivity_ViewBinding(final ChangeEmailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.oldEmail = Utils.findRequiredViewAsType(source, R.id.old_email, "field 'oldEmail'", TextView.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_text_input_layout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditTextWithClear.class);
    View view;
    // One lookup serves both the field and the click listener, and the message names both so that
    // a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.done_button, "field 'doneButton' and method 'onDoneButtonClicked'");
    target.doneButton = Utils.castView(view, R.id.done_button, "field 'doneButton'", Button.class);
    doneButtonView = view;
    // The debouncing listener filters rapid repeated taps, so quick double taps do not send
    // several change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneButtonClicked();
      }
    });
  }
}
