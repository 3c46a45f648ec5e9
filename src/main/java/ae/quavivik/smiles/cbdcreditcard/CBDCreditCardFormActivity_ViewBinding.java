/*
 * Connects the form activity's fields and click handlers to its layout. The constructor first lets
 * the base binding handle the base activity's views. It then looks up each id in the source view,
 * casts the view to the field's type and stores it on the activity. Three views also get click
 * listeners, which call onNationalityClick, onSubmitButtonClick and onBackClick.
 */
package ae.quavivik.smiles.cbdcreditcard;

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

public class CBDCreditCardFormActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CBDCreditCardFormActivity target;

  private View nationalityClickView;

  private View submitClickView;

  private View backClickView;

  public CBDCreditCardFormActivity_ViewBinding(final CBDCreditCardFormActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups: a missing id or a wrong view type fails here with an error naming the
    // field, rather than causing a null pointer later.
    target.cbdCreditCardImage = Utils.findRequiredViewAsType(source, R.id.cbd_credit_card_image, "field 'cbdCreditCardImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.nameInputLayout = Utils.findRequiredViewAsType(source, R.id.name_input_layout, "field 'nameInputLayout'", TextInputLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.contactNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.contact_number_input_layout, "field 'contactNumberInputLayout'", TextInputLayout.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumber'", EditText.class);
    // The nationality and submit views are each looked up once and serve as both the field and the
    // click source, so the listener and the field refer to the same view.
    view = Utils.findRequiredView(source, R.id.et_nationality, "field 'etNationality' and method 'onNationalityClick'");
    target.etNationality = Utils.castView(view, R.id.et_nationality, "field 'etNationality'", EditText.class);
    nationalityClickView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap acts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNationalityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onSubmitButtonClick'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitButtonClick();
      }
    });
    // The back button has only a click binding and no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }
}
