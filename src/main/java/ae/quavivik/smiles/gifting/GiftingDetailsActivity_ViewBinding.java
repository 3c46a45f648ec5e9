/*
 * Binds the gifting recipient form's views into a GiftingDetailsActivity and wires four click
 * targets to its handler methods. The constructor hands the same target and source to the base
 * binding first. It then looks up each view by id in the source view, casts it to its declared
 * type and stores it in the activity's field. Each clickable view gets a debouncing listener that
 * forwards to one activity method.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class GiftingDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GiftingDetailsActivity target;

  /**
   * Each of these four fields holds a view that received a click listener, so the binding keeps a
   * reference to every clickable view it set up.
   */
  private View view7f0a0393;

  private View view7f0a0eb9;

  private View view7f0a0ba9;

  private View view7f0a02c3;

  @UiThread
  public GiftingDetailsActivity_ViewBinding(final GiftingDetailsActivity target, View source) {
    // Passes the same target and source to the base binding before any of this class's own lookups
    // run.
    super(target, source);

    this.target = target;

    // A lookup whose id is absent from the source view throws, and the quoted description names
    // the field in the error message.
    target.recipientDetailsText = Utils.findRequiredViewAsType(source, R.id.recipient_details_text, "field 'recipientDetailsText'", TextView.class);
    target.nameInputLayout = Utils.findRequiredViewAsType(source, R.id.name_input_layout, "field 'nameInputLayout'", TextInputLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    View view;
    // The view is found as a plain View first so the same reference can be cast into the field and
    // also receive the listener. The description names both uses.
    view = Utils.findRequiredView(source, R.id.country_code, "field 'countryCode' and method 'onCountryCodeClick'");
    target.countryCode = Utils.castView(view, R.id.country_code, "field 'countryCode'", EditText.class);
    view7f0a0393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryCodeClick();
      }
    });
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", EditText.class);
    target.numberInputLayout = Utils.findRequiredViewAsType(source, R.id.number_input_layout, "field 'numberInputLayout'", TextInputLayout.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.same_number_error_view, "field 'sameNumberErrorView' and method 'onSameNumberErrorViewClick'");
    // Stored without a cast, because the field accepts any View.
    target.sameNumberErrorView = view;
    view7f0a0eb9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSameNumberErrorViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextButtonClick'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    view7f0a0ba9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonClick();
      }
    });
    // This view fills no activity field. It is kept only in this binding and is used just for its
    // click handler.
    view = Utils.findRequiredView(source, R.id.choose_different_contact, "method 'onChooseDifferentContactButtonClick'");
    view7f0a02c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseDifferentContactButtonClick();
      }
    });
  }
}
