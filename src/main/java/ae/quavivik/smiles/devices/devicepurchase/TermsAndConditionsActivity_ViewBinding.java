/*
 * Binds the terms screen's four views after the base class has bound its own views from the same
 * source. The how_it_works view becomes the howItWorks field and also forwards debounced clicks to
 * onHowItWorksTextClick.
 */
package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TermsAndConditionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TermsAndConditionsActivity target;

  /**
   * Holds the view that has the click listener attached.
   */
  private View view7f0a06b5;

  public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target, View source) {
    // The base binding runs first, so the views it binds are set before this class's fields.
    super(target, source);

    this.target = target;

    target.termsTitle = Utils.findRequiredViewAsType(source, R.id.terms_title, "field 'termsTitle'", TextView.class);
    target.terms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'terms'", TextView.class);
    target.howItWorksSeparator = Utils.findRequiredView(source, R.id.how_it_works_separator, "field 'howItWorksSeparator'");
    View view;
    view = Utils.findRequiredView(source, R.id.how_it_works, "field 'howItWorks' and method 'onHowItWorksTextClick'");
    target.howItWorks = Utils.castView(view, R.id.how_it_works, "field 'howItWorks'", TextView.class);
    view7f0a06b5 = view;
    // The debounced listener drops rapid repeat taps, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowItWorksTextClick();
      }
    });
  }
}
