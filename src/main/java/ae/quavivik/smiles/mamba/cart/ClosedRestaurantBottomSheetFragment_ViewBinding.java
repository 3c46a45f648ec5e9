/*
 * Connects the closed-restaurant sheet's four text fields and its OK button to views in the
 * inflated layout, and undoes this in unbind. The constructor looks up each view by id and throws
 * if one is missing or has the wrong type. unbind may run only once per binding.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClosedRestaurantBottomSheetFragment_ViewBinding implements Unbinder {
  private ClosedRestaurantBottomSheetFragment target;

  /**
   * Kept so unbind can remove the click listener it set on the OK button.
   */
  private View view7f0a0bfb;

  public ClosedRestaurantBottomSheetFragment_ViewBinding(
      final ClosedRestaurantBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.closeText = Utils.findRequiredViewAsType(source, R.id.close_text, "field 'closeText'", TextView.class);
    target.openText = Utils.findRequiredViewAsType(source, R.id.open_text, "field 'openText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkButtonClick'");
    view7f0a0bfb = view;
    // The debouncing listener drops a repeat click that arrives before the previous one was
    // handled, so OK does not dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClosedRestaurantBottomSheetFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.closeText = null;
    target.openText = null;

    view7f0a0bfb.setOnClickListener(null);
    view7f0a0bfb = null;
  }
}
