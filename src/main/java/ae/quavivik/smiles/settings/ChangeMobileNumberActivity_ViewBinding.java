/*
 * Binds each view of ChangeMobileNumberActivity by id after the base bindings. It routes clicks on
 * the country code field to onCountryCodeClick and on the Next button to onNextButtonClick. The
 * required lookups throw if a view is missing or has another type, so layout ids and field types
 * must stay in step with the annotations.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class ChangeMobileNumberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeMobileNumberActivity target;

  private View countryCodeView;

  private View nextButtonView;

  public ChangeMobileNumberActivity_ViewBinding(ChangeMobileNumberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.currentMobileNumber = Utils.findRequiredViewAsType(source, R.id.current_mobile_number, "field 'currentMobileNumber'", TextView.class);
    target.inputLayout1 = Utils.findRequiredViewAsType(source, R.id.input_layout1, "field 'inputLayout1'", TextInputLayout.class);
    // One lookup serves both the field and the click handler, and the description names both in
    // any failure message.
    view = Utils.findRequiredView(source, R.id.country_code, "field 'countryCode' and method 'onCountryCodeClick'");
    target.countryCode = Utils.castView(view, R.id.country_code, "field 'countryCode'", EditText.class);
    countryCodeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryCodeClick();
      }
    });
    target.newMobileNumber = Utils.findRequiredViewAsType(source, R.id.new_mobile_number, "field 'newMobileNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextButtonClick'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextButtonView = view;
    // The same debouncing keeps a double tap from starting the change request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonClick();
      }
    });
  }
}
