/*
 * ButterKnife binding for the help screen. After the base binding, it looks up the contact and FAQ
 * layouts and attaches debounced click listeners to five views. Each listener forwards to the
 * matching handler on the activity. The FAQ layout serves as both a bound field and a click
 * target. Both write-to-us views call the same email handler.
 */
package ae.quavivik.smiles.helpandsupport;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelpAndSupportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpAndSupportActivity target;

  /**
   * A reference to each view that received a click listener.
   */
  private View faqLayoutClickView;

  private View liveChatClickView;

  private View writeToUsClickView;

  private View writeToUsEmailClickView;

  private View callClickView;

  public HelpAndSupportActivity_ViewBinding(HelpAndSupportActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a ConstraintLayout; the quoted text names the
    // field in the error.
    target.contactUsLayout = Utils.findRequiredViewAsType(source, R.id.contact_us_layout, "field 'contactUsLayout'", ConstraintLayout.class);
    View view;
    // One lookup serves both the faqLayout field and its click handler, so the error description
    // mentions both.
    view = Utils.findRequiredView(source, R.id.faq_layout, "field 'faqLayout' and method 'onFAQTextViewClick'");
    target.faqLayout = Utils.castView(view, R.id.faq_layout, "field 'faqLayout'", ConstraintLayout.class);
    faqLayoutClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous click is
    // still being handled, so rapid taps start one screen, not several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFAQTextViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.liveChat, "method 'onLiveChatTextViewClick'");
    liveChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLiveChatTextViewClick();
      }
    });
    // write_to_us and write_to_us_email each get their own listener, and both call
    // onWriteToUsEmailTextViewClick.
    view = Utils.findRequiredView(source, R.id.write_to_us, "method 'onWriteToUsEmailTextViewClick'");
    writeToUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWriteToUsEmailTextViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.write_to_us_email, "method 'onWriteToUsEmailTextViewClick'");
    writeToUsEmailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWriteToUsEmailTextViewClick();
      }
    });
    // The call view has no bound field; it exists here only as a click target.
    view = Utils.findRequiredView(source, R.id.call, "method 'onCallTextViewClick'");
    callClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCallTextViewClick();
      }
    });
  }
}
