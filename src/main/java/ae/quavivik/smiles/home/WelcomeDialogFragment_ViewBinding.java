/*
 * Binds every @BindView field of WelcomeDialogFragment from the root view, wires the click
 * handling, and clears it all in unbind. Each Utils lookup names the field in its message, so a
 * missing or wrongly typed view reports which field failed. The checkbox row and the terms text
 * both call onCheckedTextClick through debouncing listeners. The two clicked views are kept in
 * fields so unbind can remove their listeners.
 */
package ae.quavivik.smiles.home;

import ae.quavivik.smiles.home.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeDialogFragment_ViewBinding implements Unbinder {
  private WelcomeDialogFragment target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View checkedTextClickView;

  private View termsConditionsClickView;

  public WelcomeDialogFragment_ViewBinding(WelcomeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.layoutWelcome = Utils.findRequiredViewAsType(source, R.id.layout_welcome, "field 'layoutWelcome'", LinearLayout.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.welcome_top_image, "field 'topImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.welcome_subtitle, "field 'subtitle'", TextView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'footerText'", TextView.class);
    target.layoutBogoWelcome = Utils.findRequiredViewAsType(source, R.id.layout_bogo_welcome, "field 'layoutBogoWelcome'", LinearLayout.class);
    target.bogotopImage = Utils.findRequiredViewAsType(source, R.id.bogo_welcome_top_image, "field 'bogotopImage'", ImageView.class);
    target.bogotitle = Utils.findRequiredViewAsType(source, R.id.bogo_welcome_title, "field 'bogotitle'", TextView.class);
    target.bogoSubtitle = Utils.findRequiredViewAsType(source, R.id.bogo_welcome_subtitle, "field 'bogoSubtitle'", TextView.class);
    target.bogoDescription = Utils.findRequiredViewAsType(source, R.id.bogo_welcome_description, "field 'bogoDescription'", TextView.class);
    target.termsLayout = Utils.findRequiredView(source, R.id.terms_layout, "field 'termsLayout'");
    // The view is fetched once as a plain View, so the same object is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.checked_text, "field 'checkedText' and method 'onCheckedTextClick'");
    target.checkedText = Utils.castView(view, R.id.checked_text, "field 'checkedText'", CheckedTextView.class);
    checkedTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedTextClick();
      }
    });
    // The terms text shares the checkbox handler, so a tap on either toggles the same state; for
    // example, one tap on each leaves the box unchecked.
    view = Utils.findRequiredView(source, R.id.terms_conditions, "field 'termsConditions' and method 'onCheckedTextClick'");
    target.termsConditions = Utils.castView(view, R.id.terms_conditions, "field 'termsConditions'", TextView.class);
    termsConditionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedTextClick();
      }
    });
    target.bogoFooterText = Utils.findRequiredViewAsType(source, R.id.bogo_footer_text, "field 'bogoFooterText'", TextView.class);
    target.expiryDate = Utils.findRequiredViewAsType(source, R.id.expiry_date, "field 'expiryDate'", TextView.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
    target.notNowButton = Utils.findRequiredViewAsType(source, R.id.not_now_button, "field 'notNowButton'", Button.class);
  }

  @Override
  public void unbind() {
    WelcomeDialogFragment target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind sees null and stops; the assignments below drop
    // the fragment's references to its views.
    this.target = null;

    target.layoutWelcome = null;
    target.topImage = null;
    target.title = null;
    target.subtitle = null;
    target.footerText = null;
    target.layoutBogoWelcome = null;
    target.bogotopImage = null;
    target.bogotitle = null;
    target.bogoSubtitle = null;
    target.bogoDescription = null;
    target.termsLayout = null;
    target.checkedText = null;
    target.termsConditions = null;
    target.bogoFooterText = null;
    target.expiryDate = null;
    target.okButton = null;
    target.notNowButton = null;

    // Listeners are removed through the kept views, because the fragment's fields are already null
    // and can no longer reach them.
    checkedTextClickView.setOnClickListener(null);
    checkedTextClickView = null;
    termsConditionsClickView.setOnClickListener(null);
    termsConditionsClickView = null;
  }
}
