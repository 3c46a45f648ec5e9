/*
 * Binds AddMembershipActivity's fields and click handlers to views in the inflated layout, after
 * the base binding runs. Every lookup is required, so a missing id or a wrong view type throws
 * during binding rather than later. The verify button and close icon get debounced listeners that
 * call the activity's handlers, and their views are kept in fields.
 */
package ae.quavivik.smiles.blockchain.addmembership;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class AddMembershipActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddMembershipActivity target;

  private View closeIconView;

  private View verifyButtonView;

  public AddMembershipActivity_ViewBinding(final AddMembershipActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.partnerImage = Utils.findRequiredViewAsType(source, R.id.partner_image, "field 'partnerImage'", ImageView.class);
    target.partnerName = Utils.findRequiredViewAsType(source, R.id.partner_name, "field 'partnerName'", TextView.class);
    target.membershipInputLayout = Utils.findRequiredViewAsType(source, R.id.membership_input_layout, "field 'membershipInputLayout'", TextInputLayout.class);
    target.membershipNumber = Utils.findRequiredViewAsType(source, R.id.membership_number, "field 'membershipNumber'", EditText.class);
    // The verify button is looked up once and used as both the field and the click target. Its
    // cast is checked separately so that any error names the field.
    view = Utils.findRequiredView(source, R.id.verify_button, "field 'verifyButton' and method 'onVerifyButtonClick'");
    target.verifyButton = Utils.castView(view, R.id.verify_button, "field 'verifyButton'", Button.class);
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVerifyButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'onCloseIconClick'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseIconClick();
      }
    });
  }
}
