/*
 * Looks up each view that BecomePartnerActivity needs by id and stores it in the activity's
 * fields. It also routes clicks on the category field and the submit button to onCategoryClick and
 * onSubmitButtonClick. The superclass constructor runs first, so any bindings of the base activity
 * are in place before these.
 */
package ae.quavivik.smiles.becomepartner;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public final class BecomePartnerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BecomePartnerActivity target;

  private View editTextCategoryClickView;

  private View submitButtonClickView;

  @UiThread
  public BecomePartnerActivity_ViewBinding(BecomePartnerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and uses the quoted
    // text to name the field in that error.
    target.inputCompanyName = Utils.findRequiredViewAsType(source, R.id.input_company_name, "field 'inputCompanyName'", TextInputLayout.class);
    target.editTextCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'editTextCompanyName'", EditText.class);
    target.inputCategory = Utils.findRequiredViewAsType(source, R.id.input_category, "field 'inputCategory'", TextInputLayout.class);
    // The category field is both a bound field and a click target. It is found once as a plain
    // View, cast for the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.et_category, "field 'editTextCategory' and method 'onCategoryClick'");
    target.editTextCategory = Utils.castView(view, R.id.et_category, "field 'editTextCategory'", EditText.class);
    editTextCategoryClickView = view;
    // The debouncing listener ignores extra clicks that arrive before it re-arms on the main
    // thread, so a quick double tap opens the category path once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick();
      }
    });
    target.inputPersonName = Utils.findRequiredViewAsType(source, R.id.input_person_name, "field 'inputPersonName'", TextInputLayout.class);
    target.editTextPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'editTextPersonName'", EditText.class);
    target.inputContactNumber = Utils.findRequiredViewAsType(source, R.id.input_contact_number, "field 'inputContactNumber'", TextInputLayout.class);
    target.editTextContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'editTextContactNumber'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'editTextEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onSubmitButtonClick'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonClickView = view;
    // The same debouncing applies to submit, so a double tap calls onSubmitButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClick();
      }
    });
  }
}
